/*
 * A GridLayoutManager that keeps focus in place when the down key is pressed on an item in the
 * grid's final row, so the focus search does not leave the list. It keeps the span count from the
 * constructor for the row arithmetic.
 */
package com.garlarel.pms.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/**
 * 取消了最后一行的焦点处理
 */

public class FocusGridLayoutManager extends GridLayoutManager {
    private int mSpanCount;

    public FocusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        mSpanCount = spanCount;
    }


    @Override
    public View onInterceptFocusSearch(View focused, int direction) {

        if (direction == View.FOCUS_DOWN) {
            int current = 0;
            // If the focused view is not an item of this layout, getPosition throws and the
            // default search runs instead.
            try {
                 current = getPosition(focused);
            }catch (Exception e){
                e.printStackTrace();
                return super.onInterceptFocusSearch(focused, direction);
            }
            int childCount = this.getChildCount();
            int itemCount = getItemCount();
            // With no attached children, focus stays where it is.
            if (childCount <= 0) {
                return focused;
            }
            // Only the last mSpanCount attached children are scanned, since only those can sit in
            // the bottom visible row.
            int i = 0;
            if (childCount >= mSpanCount) {
                i = childCount - mSpanCount;
            }
            for (; i < childCount; i++) {
                View targetView = getChildAt(i);
                if (targetView != null && focused == targetView) {
                    // An item past the last fully visible position also keeps focus.
                    if (current > findLastCompletelyVisibleItemPosition()) {
                        return focused;
                    }
                    // temp is the adapter position where the last row starts. With 10 items and 3
                    // spans, 10 % 3 = 1, so temp = 9. With 9 items the remainder is 0, so a full
                    // row is taken off and temp = 6. Fewer items than spans leaves temp at 0.
                    int temp = 0;
                    if (itemCount >= mSpanCount) {
                        int odd = itemCount % mSpanCount;
                        temp = itemCount - (odd != 0 ? odd : mSpanCount);
                    }
                    if (current >= temp && current < itemCount) {
                        return focused;
                    }
                    break;
                }
            }
        }

        return super.onInterceptFocusSearch(focused, direction);
    }
}
