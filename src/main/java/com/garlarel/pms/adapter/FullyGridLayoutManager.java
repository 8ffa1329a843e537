package com.garlarel.pms.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在ScrollView中的图片网格：网格按内容全部展开，自身不再竖向滚动，由外层ScrollView滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // False lets vertical drags reach the outer ScrollView. The grid then lays out every row
        // instead of scrolling.
        return false;
    }
}
