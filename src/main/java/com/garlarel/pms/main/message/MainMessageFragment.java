/*
 * Hosts the message screen as a tab strip over a ViewPager with four MessageFragment pages, each
 * created with a different type code. After the views are bound, it builds the tab titles from
 * string resources, fills the adapter with pages and titles, links the tabs to the pager and gives
 * each tab a custom view showing its title. It uses no presenter.
 */
package com.garlarel.pms.main.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.TabAdapter;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息Fragment
 */
public class MainMessageFragment extends BaseFragment {

    @BindView(R.id.message_top_tab)
    public TabLayout mTopTab;
    @BindView(R.id.message_viewpager)
    public ViewPager mViewPager;

    private TabAdapter<Fragment> mTabAdapter;
    private List<Fragment> fragments;
    private String[] tabTitles;
    private String TAG = MainMessageFragment.class.getSimpleName();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Titles are listed in the same order as the pages created in initTabItemData, so tab i
        // labels page i.
        tabTitles = new String[]{
                getString(R.string.netroom_exception_handle_type_all),
                getString(R.string.netroom_exception_handle_type_record),
                getString(R.string.netroom_exception_handle_type_foreigner_fail),
                getString(R.string.netroom_exception_handle_type_confirm)};
        initTabItemData();
    }

    private void initTabItemData() {
        fragments = new ArrayList<>(tabTitles.length);
        // 消息类型：全部、备案、外宾核验失败、人员确认
        fragments.add(MessageFragment.newInstance(String.valueOf(0)));
        fragments.add(MessageFragment.newInstance(String.valueOf(3)));
        fragments.add(MessageFragment.newInstance(String.valueOf(6)));
        fragments.add(MessageFragment.newInstance(String.valueOf(5)));

        mTabAdapter = new TabAdapter<>(getContext(), getChildFragmentManager());
        mTabAdapter.setData(fragments, tabTitles);
        // A limit of 4 with four pages keeps every page alive, so all four fragments are created
        // at once and keep their state when tabs are switched.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(mTabAdapter);
        // setupWithViewPager creates one tab per adapter page; the loop below assumes the adapter
        // yields tabTitles.length pages, otherwise getTabAt returns null.
        mTopTab.setupWithViewPager(mViewPager);

        for (int i = 0; i < tabTitles.length; i++) {
            mTopTab.getTabAt(i).setCustomView(R.layout.msg_top_tab_item);
            TextView textView = mTopTab.getTabAt(i).getCustomView().findViewById(R.id.item_text);
            textView.setText(tabTitles[i]);
        }
        mViewPager.setCurrentItem(0);
        // The indicator uses the current theme's primary colour.
        mTopTab.setSelectedTabIndicatorColor(ThemeUtil.getColorPrimary());
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_message_fragment;
    }

    @Nullable
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    /**
     * Left empty because initPresenter returns null and this screen has no presenter.
     */
    @Override
    public void setPresenter(IPresenter presenter) {

    }
}
