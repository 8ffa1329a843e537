package com.garlarel.pms.roomstatus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * @Description: RecyclerView的适配器，适用于每一个房间在panel中都有唯一位置的情况
 */
public abstract class BasePanelAdapter {

    /**
     * @return 总行数
     */
    public abstract int getRowCount();

    /**
     * @return 总列数
     */
    public abstract int getColumnCount();

    /**
     * @param holder  该位置复用的ViewHolder。onBindViewHolder 会被调用在每一行每一列中(ViewHolder抽象类中的一个)。
     * @param xPosition  行
     * @param yPosition  列
     */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder,  int xPosition, int yPosition);

    /**
     * 在调用 {@link #onBindViewHolder} 前调用，需要创建一个新的ViewHolder并且初始化里面的 View
     */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);


    /**
     * Default puts every cell in view type 0; override only when cells need different layouts, and
     * return the same type that onCreateViewHolder expects.
     */
    public int getItemViewType(int row, int column) {
        return 0;
    }
}
