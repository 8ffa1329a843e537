/*
 * Connects VerifiedFragment's view fields and click handlers to an inflated layout and undoes the
 * connection on unbind. The constructor looks up each required view in source and casts it to the
 * field's type. For the three clickable views it installs a debouncing listener that calls the
 * fragment's handler, and keeps each view in a field so unbind can detach it. unbind nulls the
 * target first, so a second call throws.
 */
package com.garlarel.pms.main.housemanage.verified;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class VerifiedFragment_ViewBinding implements Unbinder {
    private VerifiedFragment target;

    /**
     * Views that hold click listeners, kept so unbind can remove them; they are null after unbind.
     */
    private View view2131297205;
    private View view2131296422;
    private View view2131296496;

    @UiThread
    public VerifiedFragment_ViewBinding(final VerifiedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view has another type, so a layout change fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vf_recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vf_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.content_empty_go, "field 'content_empty_go' and method 'toHouseEditActivity'");
        target.content_empty_go = Utils.castView(view, R.id.content_empty_go, "field 'content_empty_go'", TextView.class);
        view2131296422 = view;
        // The debouncing listener ignores clicks that arrive too soon after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHouseEditActivity();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.search_icon, "field 'mSearchIcon' and method 'toSearchHouse'");
        target.mSearchIcon = Utils.castView(view1, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        view2131297205 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearchHouse();
            }
        });
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'mSearchEditText'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.filter_icon_ll, "field 'mHourseFilter' and method 'filterHourse'");
        // mHourseFilter is typed as a plain View, so no cast is needed.
        target.mHourseFilter = view2;
        view2131296496 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterHourse();
            }
        });
        target.mFilterType = Utils.findRequiredViewAsType(source, R.id.filter_type, "field 'mFilterType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedFragment target = this.target;
        // A second unbind throws instead of quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.contentEmpty = null;
        target.content_empty_go = null;
        target.mSearchIcon = null;
        target.mSearchEditText = null;
        target.mHourseFilter = null;
        target.mFilterType = null;

        // Removing the listeners stops these views from referencing the handlers that call into
        // the fragment.
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131297205.setOnClickListener(null);
        view2131297205 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
    }
}
