// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView touch listener that turns a tap
// on a data row (not on a child registered with addOnClickListener, nor on the empty view) into
// onSimpleItemClick(adapter, rowView, position).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private float mDownX, mDownY;
    private boolean mTapping;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mTapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getX() - mDownX) > slop || Math.abs(e.getY() - mDownY) > slop) mTapping = false;
                break;
            case MotionEvent.ACTION_UP:
                if (mTapping && Math.abs(e.getX() - mDownX) <= slop && Math.abs(e.getY() - mDownY) <= slop) {
                    tap(rv, e.getX(), e.getY());
                }
                mTapping = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTapping = false;
                break;
        }
        return false;
    }

    private void tap(RecyclerView rv, float x, float y) {
        View child = rv.findChildViewUnder(x, y);
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getLayoutPosition();
        if (!(holder instanceof BaseViewHolder) || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW
                || position < 0 || position >= adapter.getData().size()) return;
        if (((BaseViewHolder) holder).isChildClickAt(x - child.getLeft() - child.getTranslationX(), y - child.getTop() - child.getTranslationY())) return;
        // Passes the layout position unchanged; BRVAH's listener subtracts the adapter's header
        // count first, so with headers the positions differ.
        onSimpleItemClick(adapter, child, position);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
