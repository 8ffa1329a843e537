/*
 * Shows the warning-handling messages in a tab strip with a swipeable pager. After the view is
 * created, the tab titles are built from a string resource and one WarnHandleMessageFragment page
 * is made for them. Titles and page go to a TabAdapter that uses the child fragment manager. The
 * TabLayout is then linked to the ViewPager so tabs and pages stay in step. No presenter is used.
 */
package com.garlarel.pms.warnhandle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeWarnHandleFragment extends BaseFragment {

    private String TAG = "HomeWarnHandleFragment";

    @BindView(R.id.message_top_tab)
    public TabLayout mTopTab;

    @BindView(R.id.message_viewpager)
    public ViewPager mViewPager;

    private List<Fragment> fragments;
    private TabAdapter<Fragment> mTabAdapter;

    private String[] tabTitles;

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_message_fragment;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The titles must be set before initTabItemData runs, because that method sizes the page
        // list and the offscreen limit from this array's length.
        tabTitles = new String[]{
                getString(R.string.netroom_exception_handle_type_all)
        };

        initTabItemData();
    }

    @Override
    public void setPresenter(IPresenter presenter) {

    }

    private void initTabItemData() {
        fragments = new ArrayList<>(tabTitles.length);
        // Pages and titles pair up by index, so each title added above needs a page added here in
        // the same position.
        fragments.add(WarnHandleMessageFragment.newInstance("0"));

        // 初始化Adapter
        mTabAdapter = new TabAdapter<>(getContext(), getChildFragmentManager());
        mTabAdapter.setData(fragments, tabTitles);

        // Setting the limit to the tab count keeps every page alive while the user switches tabs;
        // with the single tab here the limit is 1.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(mTabAdapter);

        // This call comes after setAdapter so the tab strip can build its tabs from the adapter's
        // page titles.
        mTopTab.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }
}
