/*
 * Binds home menu entries to item_home_meu rows, showing each entry's icon and name.
 */
package com.garlarel.pms.main.homepage;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlarel.pms.R;

public class MenuItemAdapter extends BaseQuickAdapter<HomeMenuItem, BaseViewHolder> {
    private Context mContext;

    public MenuItemAdapter(Context context) {
        super(R.layout.item_home_meu, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuItem item) {
        helper.setImageResource(R.id.iv_menu_icon, item.getmMenuIcon());
        // The name is stored as a string resource id, so it is turned into text through the
        // context passed to the constructor.
        helper.setText(R.id.tv_menu_name, mContext.getResources().getString(item.getmMenuName()));
    }
}
