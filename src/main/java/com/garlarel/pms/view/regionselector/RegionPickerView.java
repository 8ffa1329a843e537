/*
 * A dialog pinned to the bottom of the screen lets the user pick a region in up to four levels:
 * province, city, area and street. Each level has its own list page in a ViewPager, and the tab
 * titles come from tabStrs. Picking an item marks it, clears the lower levels, asks the remote API
 * for that item's children, rebuilds the tabs with a trailing prompt tab and moves to the next
 * page. A street pick collects the chosen beans, hands them to RegionPickerViewCallback and closes
 * the dialog. setSelect restores an earlier choice by chaining selections through beanCallback,
 * and it defers through dialogCreate when onCreate has not yet built the views.
 */
package com.garlarel.pms.view.regionselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.region.RegionBean;
import com.syvonex.sdk.remote.netroom.region.RegionRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.garlarel.pms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器
 */
public class RegionPickerView extends Dialog {
    /**
     * Value of the filler bean that a level gets when its child query returns no data;
     * setStreetSelected leaves any bean with this value out of the result.
     */
    private static final String DEFAULT_KEY = "99999999";
    /**
     * Label of that filler bean, so an empty level still shows one row the user can tap.
     */
    private static final String DEFAULT_TEXT = "其他";
    /**
     * Tab titles, with one entry per chosen level plus a trailing prompt;
     * ViewPagerAdapter.getCount returns its size, so its length is also the number of reachable
     * pages.
     */
    private List<String> tabStrs = new ArrayList<>();
    /**
     * The province list comes from the caller and is never reloaded; the city, area and street
     * lists are replaced by query replies.
     */
    private List<RegionBean> provinceBeans = new ArrayList<>();
    private List<RegionBean> cityBeans = new ArrayList<>();
    private List<RegionBean> areaBeans = new ArrayList<>();
    private List<RegionBean> streetBeans = new ArrayList<>();
    /**
     * Current selection index per level, where -1 means nothing is chosen.
     */
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int areaSelected = -1;
    private int streetSelected = -1;
    /**
     * Index last applied at each level: it is used to unmark the previous item and to scroll back
     * when a page is shown, and choosing a level resets every lower one to -1.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldAreaSelected = -1;
    private int oldStreetSelected = -1;

    private RecyclerView provinceRecyclerView;
    private RecyclerView cityRecyclerView;
    private RecyclerView areaRecyclerView;
    private RecyclerView streetRecyclerView;
    private RegionAdapter provinceAdapter;
    private RegionAdapter cityAdapter;
    private RegionAdapter areaAdapter;
    private RegionAdapter streetAdapter;

    /**
     * The four inflated pages in level order; the pager adapter serves them by position.
     */
    private List<View> views;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    private Context context;

    private RegionPickerViewCallback areaPickerViewCallback;
    private ImageView ivBtn;
    private static final String TAG = "RegionPickerView";
    /**
     * Set at the end of onCreate; setSelect checks it to decide whether the views exist to act on
     * now.
     */
    private boolean isCreated;

    public RegionPickerView(@NonNull Context context, int theme, List<RegionBean> provinceBeans) {
        super(context, theme);
        // Kept by reference, so the status and index flags set later are written onto the caller's
        // beans.
        this.provinceBeans = provinceBeans;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ivBtn = (ImageView) findViewById(R.id.iv_btn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each level inflates the same layout separately, so there are four distinct recycler
        // views.
        View layoutProvinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View layoutCityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View layoutAreaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View layoutStreetView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        provinceRecyclerView = (RecyclerView) layoutProvinceView.findViewById(R.id.recyclerview);
        cityRecyclerView = (RecyclerView) layoutCityView.findViewById(R.id.recyclerview);
        areaRecyclerView = (RecyclerView) layoutAreaView.findViewById(R.id.recyclerview);
        streetRecyclerView = (RecyclerView) layoutStreetView.findViewById(R.id.recyclerview);
        views = new ArrayList<>();
        views.add(layoutProvinceView);
        views.add(layoutCityView);
        views.add(layoutAreaView);
        views.add(layoutStreetView);
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // The tabs take their titles from getPageTitle; until setSelect or a pick fills tabStrs,
        // the count is zero and no page shows.
        tabLayout.setupWithViewPager(viewPager);
        provinceAdapter = new RegionAdapter(R.layout.item_address, provinceBeans);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Taps go through setProvinceSelected with notClick false, so the restore chain never runs
        // from a click.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, oldProvinceSelected + "~~~" + oldCitySelected + "~~~" + oldAreaSelected);
                //点击省列表
                setProvinceSelected(position, false);
            }
        });

        // A fresh list is created here; the query reply later replaces both this field and the
        // adapter's data.
        cityBeans = new ArrayList<>();
        cityAdapter = new RegionAdapter(R.layout.item_address, cityBeans);
        LinearLayoutManager cityManager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(cityManager);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击市列表
                setCitySelected(position, false);
            }
        });

        areaBeans = new ArrayList<>();
        areaAdapter = new RegionAdapter(R.layout.item_address, areaBeans);
        LinearLayoutManager areaManager = new LinearLayoutManager(context);
        areaRecyclerView.setLayoutManager(areaManager);
        areaRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击区列表
                setAreaSelected(position, false);
            }
        });

        streetBeans = new ArrayList<>();
        streetAdapter = new RegionAdapter(R.layout.item_address, areaBeans);
        LinearLayoutManager streetManager = new LinearLayoutManager(context);
        streetRecyclerView.setLayoutManager(streetManager);
        streetRecyclerView.setAdapter(streetAdapter);
        streetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击街道列表
                setStreetSelected(position, false);
            }
        });

        // When a page becomes visible, its list scrolls to the item last chosen at that level, or
        // to the top when that index is -1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        provinceRecyclerView.scrollToPosition(oldProvinceSelected != -1 ? oldProvinceSelected : 0);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected != -1 ? oldCitySelected : 0);
                        break;
                    case 2:
                        areaRecyclerView.scrollToPosition(oldAreaSelected != -1 ? oldAreaSelected : 0);
                        break;
                    case 3:
                        streetRecyclerView.scrollToPosition(oldStreetSelected != -1 ? oldStreetSelected : 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The flag is set before the pending setSelect job runs, so any later setSelect acts at
        // once instead of deferring.
        isCreated = true;
        if (dialogCreate != null) {
            dialogCreate.onCreated();
        }
    }

    /**
     * Selects a province by its position in provinceBeans. notClick true marks a restore from
     * setSelect, which lets a successful reply continue the chain through
     * beanCallback.getCityBeansSuccess.
     */
    private void setProvinceSelected(int position, boolean notClick) {
        // The old item is unmarked only if its index is still inside the list and differs from the
        // new one; picking the same row again simply keeps it marked.
        if (oldProvinceSelected != -1 && provinceBeans.size() > oldProvinceSelected) {
            if (oldProvinceSelected != position) {
                provinceBeans.get(oldProvinceSelected).setStatus(false);
            }
        }
        provinceBeans.get(position).setStatus(true);
        // Storing the position lets getIndex return it later without searching by value.
        provinceBeans.get(position).setIndex(position);
        provinceSelected = position;
        String pId = provinceBeans.get(position).getValue();
        // The reply arrives asynchronously and replaces cityBeans and the city adapter's data;
        // when there is no data, a single filler entry keeps the level choosable.
        NetRoomApi.getApi().queryCityList(new BaseSimpleObserver<CommonResponse<RegionBean>>() {
            @Override
            public void onNext(CommonResponse<RegionBean> response) {
                if (response.hasSuccessData()) {
                    cityBeans = response.getData();
                    cityAdapter.setNewData(response.getData());
                    // Only a restore continues to the next level, so a user tap stops on the city
                    // page.
                    if (beanCallback != null && notClick) {
                        beanCallback.getCityBeansSuccess();
                    }

                } else {
                    RegionBean regionBean = new RegionBean();
                    regionBean.setText(DEFAULT_TEXT);
                    regionBean.setValue(DEFAULT_KEY);
                    List<RegionBean> beans = new ArrayList<>();
                    beans.add(regionBean);
                    cityBeans = beans;
                    cityAdapter.setNewData(beans);
                }
            }
        }, new RegionRequest(pId));
        // The lower lists are cleared right away; the city list is filled again when the
        // asynchronous reply arrives.
        cityBeans.clear();
        areaBeans.clear();
        streetBeans.clear();
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
        // Example: picking province index 3 gives tabStrs = [text of item 3, "请选择"], so two pages
        // exist and tab 1 is the prompt.
        tabStrs.clear();
        tabStrs.add(provinceBeans.get(provinceSelected).getText());
        tabStrs.add("请选择");
        // Setting up again makes the tabs read the new titles; the notify call updates the page
        // count.
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        // Tab 1 exists because tabStrs was just given two entries.
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        tab.select();
        // The lower indexes are reset so their pages scroll to the top and no stale index unmarks
        // a row in the newly loaded lists.
        oldProvinceSelected = provinceSelected;


        oldCitySelected = -1;
        oldAreaSelected = -1;
        oldStreetSelected = -1;
    }

    /**
     * Works one level below setProvinceSelected. It reads cityBeans, which must already hold the
     * reply, so it runs from a tap on the filled list or from getCityBeansSuccess.
     */
    private void setCitySelected(int position, boolean notClick) {
        if (oldCitySelected != -1 && cityBeans.size() > oldCitySelected) {
            if (oldCitySelected != position) {
                cityBeans.get(oldCitySelected).setStatus(false);
            }
        }
        cityBeans.get(position).setStatus(true);
        cityBeans.get(position).setIndex(position);
        citySelected = position;
        String pId = cityBeans.get(position).getValue();
        NetRoomApi.getApi().queryAreaList(new BaseSimpleObserver<CommonResponse<RegionBean>>() {
            @Override
            public void onNext(CommonResponse<RegionBean> response) {
                if (response.hasSuccessData()) {
                    areaBeans = response.getData();
                    areaAdapter.setNewData(response.getData());
                    if (beanCallback != null && notClick) {
                        beanCallback.getAreaBeansSuccess();
                    }
                } else {
                    RegionBean regionBean = new RegionBean();
                    regionBean.setText(DEFAULT_TEXT);
                    regionBean.setValue(DEFAULT_KEY);
                    List<RegionBean> beans = new ArrayList<>();
                    beans.add(regionBean);
                    areaBeans = beans;
                    areaAdapter.setNewData(beans);
                }
            }
        }, new RegionRequest(pId));
        // Only the street list is cleared here; the area list is replaced when the reply arrives.
        streetBeans.clear();
        cityAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
        // Three titles: province, city and the prompt, which opens the area page at tab 2.
        tabStrs.clear();
        tabStrs.add(provinceBeans.get(provinceSelected).getText());
        tabStrs.add(cityBeans.get(citySelected).getText());
        tabStrs.add("请选择");
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        tab.select();
        oldCitySelected = citySelected;
        oldAreaSelected = -1;
        oldStreetSelected = -1;

    }

    /**
     * Works the same way for the area level; it leaves the street list as it is until the reply
     * replaces it.
     */
    private void setAreaSelected(int position, boolean notClick) {
        if (oldAreaSelected != -1 && areaBeans.size() > oldAreaSelected) {
            if (oldAreaSelected != position) {
                areaBeans.get(oldAreaSelected).setStatus(false);
            }
        }
        areaBeans.get(position).setStatus(true);
        areaBeans.get(position).setIndex(position);
        areaSelected = position;
        String pId = areaBeans.get(position).getValue();
        NetRoomApi.getApi().queryStreetList(new BaseSimpleObserver<CommonResponse<RegionBean>>() {
            @Override
            public void onNext(CommonResponse<RegionBean> response) {
                if (response.hasSuccessData()) {
                    streetBeans = response.getData();
                    streetAdapter.setNewData(response.getData());
                    if (beanCallback != null && notClick) {
                        beanCallback.getStreetBeansSuccess();
                    }
                } else {
                    RegionBean regionBean = new RegionBean();
                    regionBean.setText(DEFAULT_TEXT);
                    regionBean.setValue(DEFAULT_KEY);
                    List<RegionBean> beans = new ArrayList<>();
                    beans.add(regionBean);
                    streetBeans = beans;
                    streetAdapter.setNewData(beans);
                }
            }
        }, new RegionRequest(pId));
        // Four titles; setStreetSelected later overwrites the prompt at index 3.
        tabStrs.clear();
        tabStrs.add(provinceBeans.get(provinceSelected).getText());
        tabStrs.add(cityBeans.get(citySelected).getText());
        tabStrs.add(areaBeans.get(areaSelected).getText());
        tabStrs.add("请选择");
        areaAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        TabLayout.Tab tab = tabLayout.getTabAt(3);
        tab.select();
        oldAreaSelected = areaSelected;
        oldStreetSelected = -1;

    }

    /**
     * Last level, so no query is sent. tabStrs.set(3, ...) needs the four entries that
     * setAreaSelected creates.
     */
    private void setStreetSelected(int position, boolean notClick) {
        if (oldStreetSelected != -1 && streetBeans.size() > oldStreetSelected) {
            if (oldStreetSelected != position) {
                streetBeans.get(oldStreetSelected).setStatus(false);
            }
        }
        streetBeans.get(position).setStatus(true);
        streetBeans.get(position).setIndex(position);
        streetSelected = position;
        streetAdapter.notifyDataSetChanged();
        tabStrs.set(3, streetBeans.get(streetSelected).getText());
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        oldStreetSelected = streetSelected;
        // The result always starts with the province, and each lower level is added only when it
        // is not the filler. Example: province P, filler city, area A and street S give [P, A, S].
        ArrayList<RegionBean> regionBeans = new ArrayList<>();
        regionBeans.add(provinceBeans.get(provinceSelected));
        if (!DEFAULT_KEY.equals(cityBeans.get(citySelected).getValue())) {
            regionBeans.add(cityBeans.get(citySelected));
        }
        if (!DEFAULT_KEY.equals(areaBeans.get(areaSelected).getValue())) {
            regionBeans.add(areaBeans.get(areaSelected));
        }
        if (!DEFAULT_KEY.equals(streetBeans.get(streetSelected).getValue())) {
            regionBeans.add(streetBeans.get(streetSelected));
        }
        // A restore leaves the dialog open and fires no callback; a tap delivers the list and
        // closes. A callback must be registered before a tap reaches this line.
        if (!notClick) {
            areaPickerViewCallback.callback(regionBeans);
            dismiss();
        }

    }

    public void setRegionPickerViewCallback(RegionPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Restores a saved choice list whose entries run from province to street, or resets the picker
     * when the list is null or empty. Nothing happens while provinceBeans is empty. The hooks from
     * any earlier call are dropped first.
     */
    public void setSelect(ArrayList<RegionBean> oldRegionBeans) {//选中之前选中过的
        if (provinceBeans != null && provinceBeans.size() > 0) {
            tabStrs.clear();
            beanCallback = null;
            dialogCreate = null;
            tabStrs.add("请选择");
            if (oldRegionBeans != null && oldRegionBeans.size() > 0) {//有值走这里
                //对话框尚未创建时，推迟到 onCreate 之后再选中
                if (!isCreated) {
                    dialogCreate = new DialogCreate() {
                        @Override
                        public void onCreated() {
                            // getIndex returns Integer.MAX_VALUE for a value it cannot find, which
                            // makes the size check fail and skips the selection.
                            int index = getIndex(provinceBeans, oldRegionBeans.get(0));
                            if (provinceBeans.size() > index) {//判断选择过的地址在列表里面是否存在
                                setProvinceSelected(index, true);
                            }
                        }
                    };
                } else {
                    int index = getIndex(provinceBeans, oldRegionBeans.get(0));
                    if (provinceBeans.size() > index) {//判断选择过的地址在列表里面是否存在
                        setProvinceSelected(index, true);
                    } else {
                        // The saved province is missing, so only the single prompt tab is shown.
                        tabLayout.setupWithViewPager(viewPager);
                        viewPagerAdapter.notifyDataSetChanged();
                    }
                }
                // Each hook selects the next saved level when the saved list is long enough and
                // the value is found. That selection sends its own query, whose reply fires the
                // next hook, so the chain ends at the saved list's length or at the first value
                // that is missing.
                beanCallback = new RegionBeanCallback() {
                    @Override
                    public void getCityBeansSuccess() {
                        if (oldRegionBeans.size() > 1) {
                            int index = getIndex(cityBeans, oldRegionBeans.get(1));
                            if (cityBeans.size() > index) {//判断选择过的地址在列表里面是否存在
                                setCitySelected(index, true);
                            }
                        }
                    }

                    @Override
                    public void getAreaBeansSuccess() {
                        if (oldRegionBeans.size() > 2) {
                            int index = getIndex(areaBeans, oldRegionBeans.get(2));
                            if (areaBeans.size() > index) {//判断选择过的地址在列表里面是否存在
                                setAreaSelected(index, true);
                            }
                        }
                    }

                    @Override
                    public void getStreetBeansSuccess() {
                        if (oldRegionBeans.size() > 3) {
                            int index = getIndex(streetBeans, oldRegionBeans.get(3));
                            if (streetBeans.size() > index) {//判断选择过的地址在列表里面是否存在
                                setStreetSelected(index, true);
                            }
                        }
                    }
                };

            } else {//为空走这里
                // Clears the lower selections and lists and returns to the province page, which
                // shows a single prompt tab. oldProvinceSelected is kept, so that page scrolls
                // back to the last province.
                if (isCreated) {
                    oldCitySelected = -1;
                    oldAreaSelected = -1;
                    oldStreetSelected = -1;
                    tabLayout.setupWithViewPager(viewPager);
                    viewPagerAdapter.notifyDataSetChanged();
                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    tab.select();
                    cityBeans.clear();
                    areaBeans.clear();
                    streetBeans.clear();
                    provinceAdapter.notifyDataSetChanged();
                    cityAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();
                    streetAdapter.notifyDataSetChanged();
                } else {
                    // Before creation, a bean carrying a fixed value code is looked up, and the
                    // matching province is selected once onCreate runs.
                    dialogCreate = new DialogCreate() {
                        @Override
                        public void onCreated() {
                            RegionBean regionBean = new RegionBean();
                            regionBean.setValue("33");
                            int index = getIndex(provinceBeans, regionBean);
                            if (provinceBeans.size() > index) {//判断默认省份在列表里面是否存在
                                setProvinceSelected(index, true);
                            }

                        }
                    };
                }
            }
        }

    }

    /**
     * Returns the index stored by an earlier selection when there is one. Otherwise it searches
     * linearly by value, for example returning 2 for value c in [a, b, c], and returns
     * Integer.MAX_VALUE when the value is absent so the callers' size checks fail.
     */
    private int getIndex(List<RegionBean> list, RegionBean bean) {
        if (bean.getIndex() == null) {
            for (int i = 0; i < list.size(); i++) {
                if (bean.getValue().equals(list.get(i).getValue())) {
                    return i;
                }
            }
            return Integer.MAX_VALUE;
        } else {
            return bean.getIndex();
        }
    }

    /**
     * The page count follows tabStrs, while each page view is taken from views by its position.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return tabStrs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page views themselves serve as the keys, so the identity comparison is enough.
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabStrs.get(position);
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view object is reused each time; destroyItem detaches it, so it can be
            // added again later.
            container.addView(views.get(position));
            Log.e(TAG, "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
            Log.e(TAG, "------------destroyItem");
        }
    }

    public interface RegionPickerViewCallback {
        /**
         * Receives the chosen beans in level order, with filler levels left out.
         */
        void callback(ArrayList<RegionBean> areaBeans);
    }

    /**
     * Pending restore job: setSelect sets it while the dialog is not yet created, and onCreate
     * runs it at its end. Each setSelect call clears it.
     */
    DialogCreate dialogCreate;

    private interface DialogCreate {
        void onCreated();
    }

    /**
     * Hooks for the restore chain; the reply handlers call them only when notClick is true.
     */
    RegionBeanCallback beanCallback;

    private interface RegionBeanCallback {
        void getCityBeansSuccess();

        void getAreaBeansSuccess();

        void getStreetBeansSuccess();
    }
}
