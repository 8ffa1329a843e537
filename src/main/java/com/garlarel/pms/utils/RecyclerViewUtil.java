/*
 * Creates RecyclerView layout managers bound to the context given at construction: a vertical
 * list, a horizontal list, a plain grid in a chosen orientation, or the focus-keeping grid.
 */
package com.garlarel.pms.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

public class RecyclerViewUtil {

    private Context context;

    public RecyclerViewUtil(Context context) {
        this.context = context;
    }

    /**
     * 纵向布局
     */
    public LinearLayoutManager getVerticalLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    /**
     * 横向布局
     */
    public LinearLayoutManager getHorizontalLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    /**
     * GridLayout
     */
    public GridLayoutManager getGridLayout(int spanCount, int orientation) {
        // Items are laid out in normal, not reversed, order, and auto-measure lets the grid size
        // itself to its content when wrapped.
        GridLayoutManager manager = new GridLayoutManager(context, spanCount, orientation, false);
        manager.setAutoMeasureEnabled(true);
        return manager;
    }

    /**
     * GridLayout
     */
    public FocusGridLayoutManager getGridLayout(int spanCount) {
        // Returns a vertical grid that holds down-key focus on its last row.
        return new FocusGridLayoutManager(context, spanCount);
    }
}
