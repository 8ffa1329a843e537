// Stand-in for Android-PickerView 4.x: a dialog with a wheel for each shown column (year, month,
// day, hour, minute, second), kept inside the range; confirm hands the chosen Date to the
// OnTimeSelectListener, cancel hands nothing. Hidden columns keep the initial date's values.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final String[] mLabels;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mDate = Calendar.getInstance();
    private final String mTitle;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private AlertDialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar start, Calendar end, String title) {
        mContext = context;
        mListener = listener;
        mType = type;
        mLabels = labels;
        mTitle = title;
        if (start != null) mStart.setTimeInMillis(start.getTimeInMillis());
        else mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (end != null) mEnd.setTimeInMillis(end.getTimeInMillis());
        else mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }

    public void setDate(Calendar date) {
        if (date != null) mDate.setTimeInMillis(date.getTimeInMillis());
        clamp();
        sync();
    }

    public void show() {
        if (mDialog == null) create();
        mDialog.show();
    }

    private void create() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (FIELDS[i] == Calendar.MONTH) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.valueOf(value + 1);
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(index, newVal);
                    clamp();
                    sync();
                }
            });
            TextView label = new TextView(mContext);
            label.setText(mLabels == null || mLabels[i] == null ? "" : mLabels[i]);
            int visibility = mType != null && i < mType.length && mType[i] ? View.VISIBLE : View.GONE;
            wheel.setVisibility(visibility);
            label.setVisibility(visibility);
            mWheels[i] = wheel;
            row.addView(wheel);
            row.addView(label);
        }
        sync();
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onTimeSelect(mDate.getTime(), ((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** Sets one column, keeping the day of month valid when the year or month changes. */
    private void set(int index, int value) {
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            int day = mDate.get(Calendar.DAY_OF_MONTH);
            mDate.set(Calendar.DAY_OF_MONTH, 1);
            mDate.set(FIELDS[index], value);
            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mDate.set(FIELDS[index], value);
        }
    }

    private void clamp() {
        if (mDate.before(mStart)) mDate.setTimeInMillis(mStart.getTimeInMillis());
        if (mDate.after(mEnd)) mDate.setTimeInMillis(mEnd.getTimeInMillis());
    }

    /** Gives each wheel the range allowed by the columns above it and the date's value. */
    private void sync() {
        if (mWheels[0] == null) return;
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : mDate.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mDate.getActualMaximum(field);
            NumberPicker wheel = mWheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(mDate.get(field));
            atStart = atStart && mDate.get(field) == mStart.get(field);
            atEnd = atEnd && mDate.get(field) == mEnd.get(field);
        }
    }
}
