/*
 * Renders DictionaryBean rows for the picker list: the value goes in the left text view, the text
 * in the right one, and every row but the first shows a divider. Each row registers item_view for
 * child clicks, which the activity handles to return the chosen entry.
 */
package com.garlarel.pms.foreigner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.garlarel.pms.R;

public class ForeignerDataListAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    private String TAG = ForeignerDataListAdapter.class.getSimpleName();
    private Context mContext;


    public ForeignerDataListAdapter(Context context) {
        super(R.layout.item_foreigner_data, null);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        // Holders are marked non-recyclable, so each row keeps its own views; the divider is
        // decided from the adapter position at bind time.
        helper.setIsRecyclable(false);
        View lineView = helper.getView(R.id.line_h_1);
        TextView leftTextView = helper.getView(R.id.item_title);
        TextView rightTextView = helper.getView(R.id.item_content);
        int position = helper.getAdapterPosition();
        // The first row, position 0, is the only one without a divider.
        if (position == 0) {
            lineView.setVisibility(View.GONE);//无分割线
        } else {
            lineView.setVisibility(View.VISIBLE);//有分割线
        }
        leftTextView.setText(item.getValue());
        rightTextView.setText(item.getText());

        helper.addOnClickListener(R.id.item_view);
    }

    @Nullable
    @Override
    public DictionaryBean getItem(int position) {
        return super.getItem(position);
    }
}
