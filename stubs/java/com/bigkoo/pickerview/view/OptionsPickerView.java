// Stand-in for Android-PickerView 4.x: a dialog with one wheel per level (1 to 3, linked, as
// setPicker is called) showing each item's toString(); confirm hands the chosen indexes to the
// OnOptionsSelectListener, cancel hands nothing.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private final int[] mSelected = new int[3];
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private AlertDialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        mContext = context;
        mListener = listener;
        mTitle = title;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mDialog = null;
    }

    public void setSelectOptions(int option1) {
        mSelected[0] = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        mSelected[0] = option1;
        mSelected[1] = option2;
    }

    public void show() {
        if (mDialog == null) create();
        mDialog.show();
    }

    private int levels() {
        return mItems3 != null ? 3 : mItems2 != null ? 2 : 1;
    }

    private List<?> itemsOf(int level) {
        List<?> items = null;
        if (level == 0) items = mItems1;
        else if (level == 1) items = get(mItems2, mSelected[0]);
        else items = get(get(mItems3, mSelected[0]), mSelected[1]);
        return items == null ? Collections.emptyList() : items;
    }

    private static <E> E get(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void create() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < levels(); i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mSelected[level] = newVal;
                    fill(level + 1, true);
                }
            });
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, false);
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemsOf(0).isEmpty() || mListener == null) return;
                        mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2],
                                ((AlertDialog) dialog).getButton(which));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** Fills the wheels from this level down, keeping (or with reset, zeroing) each selection. */
    private void fill(int level, boolean reset) {
        for (int i = level; i < levels(); i++) {
            List<?> items = itemsOf(i);
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            // Always toString() here; the library shows getPickerViewText() for items that
            // implement IPickerViewData.
            for (int j = 0; j < items.size(); j++) labels[j] = String.valueOf(items.get(j));
            if (reset) mSelected[i] = 0;
            mSelected[i] = Math.max(0, Math.min(mSelected[i], labels.length - 1));
            NumberPicker wheel = mWheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(mSelected[i]);
            wheel.setWrapSelectorWheel(false);
        }
    }
}
