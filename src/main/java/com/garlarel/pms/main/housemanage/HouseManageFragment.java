/*
 * Shows a two-page tab screen: a TabLayout over a ViewPager whose pages are a verified and a
 * not-verified house list. After the view is created, the titles are read from a string array and
 * the page fragments and adapter are built. Each tab then gets a custom view carrying its title,
 * and the indicator and text colours are themed. The screen has no presenter of its own; each page
 * fragment loads its own data.
 */
package com.garlarel.pms.main.housemanage;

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
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.TabAdapter;
import com.garlarel.pms.main.housemanage.noverified.NoVerifiedFragment;
import com.garlarel.pms.main.housemanage.verified.VerifiedFragment;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseManageFragment extends BaseFragment {

    @BindView(R.id.house_manage_top_tab)
    public TabLayout mTopTab;
    @BindView(R.id.house_manage_viewpager)
    public ViewPager mViewPager;

    private String[] tabTitles;
    private List<Fragment> fragments;
    private TabAdapter<Fragment> mTabAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.setUserVisibleHint(true);
        initTabItemData();
    }

    /**
     * 初始化数据
     */
    private void initTabItemData() {
        //tabs 初始化
        tabTitles = ResUtil.getStringArray(R.array.house_manage_tab_item);
        //添加frag
        fragments = new ArrayList<>(tabTitles.length);
        // Page order must match the order of the titles in house_manage_tab_item, because the
        // adapter pairs fragments and titles by index.
        fragments.add(new VerifiedFragment());
        fragments.add(new NoVerifiedFragment());

        //适配器
        mTabAdapter = new TabAdapter<>(getContext(), getChildFragmentManager());
        mTabAdapter.setData(fragments, tabTitles);
        mViewPager.setAdapter(mTabAdapter);
        //顶部tab与ViewPager关联，并设置自定义tab视图
        mTopTab.setupWithViewPager(mViewPager);
        // This runs after setupWithViewPager, which creates the tabs the loop decorates. Each
        // title index is expected to have a tab, since getTabAt returns null past the last one.
        for (int i = 0; i < tabTitles.length; i++) {
            mTopTab.getTabAt(i).setCustomView(R.layout.msg_top_tab_item);
            TextView itemText = mTopTab.getTabAt(i)
                    .getCustomView()
                    .findViewById(R.id.item_text);
            itemText.setText(tabTitles[i]);
        }
        mViewPager.setCurrentItem(0);

        //顶部导航栏样式修改
        mTopTab.setSelectedTabIndicatorColor(ThemeUtil.getColorPrimary());
        mTopTab.setSelectedTabIndicatorColor(ThemeUtil.getColorPrimary());
        // Unselected tabs use the grey color_888888 and the selected tab uses the theme's primary
        // colour.
        mTopTab.setTabTextColors(getResources().getColor(R.color.color_888888), ThemeUtil.getColorPrimary());
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_house_manage_fragment;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    //------------------------------MvpView------------------------------

    @Override
    public void setPresenter(IPresenter presenter) {

    }
}
