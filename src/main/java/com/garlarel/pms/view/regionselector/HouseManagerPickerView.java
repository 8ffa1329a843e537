/*
 * Shows a bottom-sheet dialog where the user picks a region in four levels: province, city, area
 * and police unit. Each level has its own RecyclerView page in a ViewPager whose tab titles come
 * from tabStrs. Tapping a row marks it, loads the next level from NetRoomApi, clears the lower
 * levels and moves to the next tab. The fourth pick returns the chosen beans through
 * RegionPickerViewCallback. setSelect can replay an earlier selection level by level, and it
 * defers that replay through DialogCreate when onCreate has not yet run.
 */
package com.garlarel.pms.view.regionselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.remote.netroom.region.RegionManagerRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.garlarel.pms.R;

import java.util.ArrayList;
import java.util.List;

public class HouseManagerPickerView extends Dialog {

    private static final String TAG = "RegionPickerView";
    /**
     * Key stored on the single placeholder row shown when a level loads no data; setStreetSelected
     * uses it to leave placeholder levels out of the result.
     */
    private static final String DEFAULT_KEY = "99999999";
    private static final String DEFAULT_TEXT = "其他";

    private Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles, whose size is also the pager's page count. The list starts empty, so no page
     * shows until setSelect adds "请选择" or a pick adds entries. Each setter rebuilds it so it holds
     * one entry per chosen level plus one trailing prompt.
     */
    private List<String> tabStrs = new ArrayList<>();
    private ImageView ivBtn;

    /**
     * Holds the four pages in level order (0 province to 3 police), so a tab index maps straight
     * to its page.
     */
    private List<View> views; // 用于存放 tab 对应的布局
    private RecyclerView cityRecyclerView;
    private RecyclerView areaRecyclerView;
    private RecyclerView streetRecyclerView;
    private ViewPagerAdapter viewPagerAdapter;

    private RegionManagerAdapter provinceAdapter; // 一级 省份适配器
    private RegionManagerCityAdapter cityAdapter; // 二级 城市适配器
    private RegionManagerAreaAdapter areaAdapter; // 三级 区域适配器
    private RegionManagerPoliceAdapter streetAdapter; // 四级 街道适配器

    private List<RegionManagerBean> provinceBeans = new ArrayList<>(); // 省份数据
    private List<RegionManagerBean> cityBeans = new ArrayList<>(); // 城市数据
    private List<RegionManagerBean> areaBeans = new ArrayList<>(); // 区域数据
    private List<RegionManagerBean> streetBeans = new ArrayList<>(); // 街道数据

    /**
     * Index of the row currently chosen at each level, or -1 when nothing has been chosen there;
     * the setters read these when they build tab titles and the result list.
     */
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int areaSelected = -1;
    private int streetSelected = -1;

    /**
     * Index chosen at the last completed pick per level, or -1. The setters use it to clear the
     * previous row's status, and onPageSelected uses it as a scroll target. A pick at one level
     * resets every lower level to -1.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldAreaSelected = -1;
    private int oldStreetSelected = -1;

    private RegionPickerViewCallback areaPickerViewCallback;

    /**
     * Uses the caller's province list directly as the first level's data, so the setters write
     * selection status and index into those same bean objects.
     */
    public HouseManagerPickerView(@NonNull Context context, @StyleRes int themeResId, List<RegionManagerBean> provinceBeans) {
        super(context, themeResId);
        this.provinceBeans = provinceBeans;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which look up the tab
        // layout, pager and close button inside it.
        setContentView(R.layout.dialog_area_pickerview);
        Window window = getWindow();// 获得当前窗体
        // Docks the window at the bottom edge at full screen width, and plays it with the
        // PickerAnim window animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        window.setAttributes(lp);
        // 设置dialog的位置在底部
        window.setWindowAnimations(R.style.PickerAnim); // 添加动画

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        ivBtn = findViewById(R.id.iv_btn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Kept as a local variable, not a field, because only the page-change listener below reads
        // it besides this method.
        RecyclerView recyclerView;

        // All four pages inflate the same list layout, so every page holds a RecyclerView with the
        // same id, and each one is looked up within its own root.
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view4 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        recyclerView = view1.findViewById(R.id.recyclerview);
        cityRecyclerView = view2.findViewById(R.id.recyclerview);
        areaRecyclerView = view3.findViewById(R.id.recyclerview);
        streetRecyclerView = view4.findViewById(R.id.recyclerview);

        views = new ArrayList<>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        viewPagerAdapter = new ViewPagerAdapter();

        viewPager.setAdapter(viewPagerAdapter);
        // Binds the tabs to the pager's titles. The setters call this again after they change
        // tabStrs so the tab strip rebuilds from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        provinceAdapter = new RegionManagerAdapter(R.layout.item_address, provinceBeans);
        recyclerView.setAdapter(provinceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, oldProvinceSelected + "~~~" + oldCitySelected + "~~~" + oldAreaSelected);
                // Passes false because this is a user tap, so the chain ends by delivering the
                // result and closing; setSelect's replay passes true instead.
                setProvinceSelected(position,false);

            }
        });
        cityBeans = new ArrayList<>();
        cityAdapter = new RegionManagerCityAdapter(R.layout.item_address, cityBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(linearLayoutManager);
        cityRecyclerView.setAdapter(cityAdapter);

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCitySelected(position,false);

            }
        });

        areaBeans = new ArrayList<>();
        areaAdapter = new RegionManagerAreaAdapter(R.layout.item_address, areaBeans);
        LinearLayoutManager linearLayoutManager_3 = new LinearLayoutManager(context);
        areaRecyclerView.setLayoutManager(linearLayoutManager_3);
        areaRecyclerView.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setAreaSelected(position,false);

            }
        });

        streetBeans = new ArrayList<>();
        streetAdapter = new RegionManagerPoliceAdapter(R.layout.item_address, areaBeans);
        LinearLayoutManager linearLayoutManager_4 = new LinearLayoutManager(context);
        streetRecyclerView.setLayoutManager(linearLayoutManager_4);
        streetRecyclerView.setAdapter(streetAdapter);

        streetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setStreetSelected(position,false);

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // Maps -1 (no pick yet) to 0 so scrollToPosition always gets a valid position. For
                // example, after a city at row 12 is picked, returning to tab 1 scrolls the city
                // list to 12.
                int oldProvinceSelected = HouseManagerPickerView.this.oldProvinceSelected != -1 ? HouseManagerPickerView.this.oldProvinceSelected : 0;
                int oldCitySelected = HouseManagerPickerView.this.oldCitySelected != -1 ? HouseManagerPickerView.this.oldCitySelected : 0;
                int oldAreaSelected = HouseManagerPickerView.this.oldAreaSelected != -1 ? HouseManagerPickerView.this.oldAreaSelected : 0;
                int oldStreetSelected = HouseManagerPickerView.this.oldStreetSelected != -1 ? HouseManagerPickerView.this.oldStreetSelected : 0;
                switch (index) {
                    case 0:
                        recyclerView.scrollToPosition(oldProvinceSelected);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected);
                        break;
                    case 2:
                        areaRecyclerView.scrollToPosition(oldAreaSelected);
                        break;
                    case 3:
                        streetRecyclerView.scrollToPosition(oldStreetSelected);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Marks the views as ready, then runs any replay that setSelect queued before the dialog
        // was created.
        isCreated = true;
        if (dialogCreate != null) {
            dialogCreate.onCreated();
        }
    }

    // 用户选择省级
    private void setProvinceSelected(int index,boolean isFirst) {
        // 如果上一次选中与此时不同，将上一次的选中状态更改
        if (oldProvinceSelected != -1) {
            // Clears the old row only when it is still in range and differs from the tap. Tapping
            // the same row again therefore keeps it marked.
            if (provinceBeans.size() > oldProvinceSelected && oldProvinceSelected != index) {
                provinceBeans.get(oldProvinceSelected).setStatus(false);

            }
        }
        // 修改此次选中状态
        provinceBeans.get(index).setStatus(true);
        // Records the row position on the bean itself. When this bean later comes back through
        // setSelect, getProvinceIndex returns it without searching by id.
        provinceBeans.get(index).setIndex(index);
        provinceSelected = index;

        // Empties the city page before the request so cities from the previous province do not
        // stay visible while the new list loads.
        cityBeans.clear();
        cityAdapter.notifyDataSetChanged();
        // 获取服务器数据
        String provinceid = provinceBeans.get(provinceSelected).getProvinceid();
        RegionManagerRequest areaRequest = new RegionManagerRequest();
        areaRequest.setProvinceid(provinceid);
        // The observer replaces cityBeans with the response list, so any index into cityBeans is
        // only valid for the list as it stands when it is read.
        NetRoomApi.getApi().getCityList(new BaseSimpleObserver<CommonResponse<RegionManagerBean>>() {
            @Override
            public void onNext(CommonResponse<RegionManagerBean> areaBeanCommonResponse) {
                if (areaBeanCommonResponse.hasSuccessData()) {
                    cityBeans = areaBeanCommonResponse.getData();
                    cityAdapter.setNewData(areaBeanCommonResponse.getData());
                    // Continues a setSelect replay only for replayed picks (isFirst true); a user
                    // tap leaves beanCallback unused. The placeholder branch never calls it, so a
                    // replay stops at a level that returns no data.
                    if (beanCallback != null && isFirst) {
                        beanCallback.getCityBeansSuccess();
                    }

                } else {
                    // On no data, the list holds one row with the name DEFAULT_TEXT and the key
                    // DEFAULT_KEY, so the user can still go on. This row is filled through the
                    // city setters.
                    RegionManagerBean  cityBean = new RegionManagerBean();
                    cityBean.setCity(DEFAULT_TEXT);
                    cityBean.setCityid(DEFAULT_KEY);
                    List<RegionManagerBean> list = new ArrayList<>();
                    list.add(cityBean);
                    cityBeans = list;
                    cityAdapter.setNewData(list);
                }

            }
        },areaRequest);

        // 清除 areaBeans，streetBeans
        areaBeans.clear();
        // A new province makes every area and police choice stale, so both lower lists are emptied
        // and all the adapters redraw.
        streetBeans.clear();
        provinceAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();

        // After this pick the tabs become [province name, "请选择"], so the count is 2 and tab 1
        // exists for the select call below.
        tabStrs.clear();
        tabStrs.add(provinceBeans.get(provinceSelected).getProvince());
        tabStrs.add("请选择");
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(1).select();

        // Stores this pick for the next tap's status clearing, and resets the lower levels so
        // their pages scroll to the top and no stale index is cleared.
        oldProvinceSelected = provinceSelected;
        oldCitySelected = -1;
        oldAreaSelected = -1;
        oldStreetSelected = -1;
    }


    // 用户选择市级
    private void setCitySelected(int index,boolean isFirst) {
        // 如果上一次选中与此时不同，将上一次的选中状态更改
        if (oldCitySelected != -1) {
            if (cityBeans.size() > oldCitySelected && oldCitySelected != index) {
                cityBeans.get(oldCitySelected).setStatus(false);
            }
        }
        // 修改此次选中状态
        cityBeans.get(index).setStatus(true);
        // Stores the row position on the bean so getCityIndex can use it directly when this bean
        // is replayed.
        cityBeans.get(index).setIndex(index);
        citySelected = index;

        // 获取服务器数据
        String cityid = cityBeans.get(citySelected).getCityid();
        // Requests the areas of the chosen city; the success branch stores them in areaBeans and
        // the empty branch puts in one placeholder row with DEFAULT_KEY as its area id.
        RegionManagerRequest areaRequest = new RegionManagerRequest();
        areaRequest.setCityid(cityid);
        NetRoomApi.getApi().getAreaList(new BaseSimpleObserver<CommonResponse<RegionManagerBean>>() {
            @Override
            public void onNext(CommonResponse<RegionManagerBean> areaBeanCommonResponse) {
                if (areaBeanCommonResponse.hasSuccessData()) {
                    areaBeans = areaBeanCommonResponse.getData();
                    areaAdapter.setNewData(areaBeanCommonResponse.getData());
                    if (beanCallback != null && isFirst) {
                        beanCallback.getAreaBeansSuccess();
                    }

                } else {
                    RegionManagerBean  cityBean = new RegionManagerBean();
                    cityBean.setArea(DEFAULT_TEXT);
                    cityBean.setAreaid(DEFAULT_KEY);
                    List<RegionManagerBean> list = new ArrayList<>();
                    list.add(cityBean);
                    areaBeans = list;
                    areaAdapter.setNewData(list);
                }

            }
        },areaRequest);

        // 清除 streetBeans
        streetBeans.clear();
        // Only the police list is cleared here. The area list is replaced when the response
        // arrives.
        cityAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();

        // The tabs become [province, city, "请选择"], which makes tab 2 available to select.
        tabStrs.clear();
        tabStrs.add(provinceBeans.get(provinceSelected).getProvince());
        tabStrs.add(cityBeans.get(citySelected).getCity());
        tabStrs.add("请选择");
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(2).select();

        // The province index is kept, and the area and police indexes are reset because they
        // belonged to the previous city.
        oldCitySelected = citySelected;
        oldAreaSelected = -1;
        oldStreetSelected = -1;
    }


    // 用户选择 区级
    private void setAreaSelected(int index,boolean isFirst) {
        // 如果上一次选中与此时不同，将上一次的选中状态更改
        if (oldAreaSelected != -1) {
            // Same rule as at the upper levels: the previous area row is cleared only if it is
            // still in range and is not the tapped row.
            if (areaBeans.size() > oldAreaSelected && oldAreaSelected != index) {
                areaBeans.get(oldAreaSelected).setStatus(false);
            }
        }
        // 修改此次选中状态
        areaBeans.get(index).setStatus(true);
        areaBeans.get(index).setIndex(index);
        areaSelected = index;

        // 获取服务器数据
        String areid = areaBeans.get(areaSelected).getAreaid();
        RegionManagerRequest request = new RegionManagerRequest();
        request.setAreaid(areid);
        // Loads the fourth level for the chosen area; its rows use the police name and id fields,
        // which the placeholder also fills.
        NetRoomApi.getApi().getPoliceList(new BaseSimpleObserver<CommonResponse<RegionManagerBean>>() {
            @Override
            public void onNext(CommonResponse<RegionManagerBean> streetBeanCommonResponse) {
                if (streetBeanCommonResponse.hasSuccessData()) {

                    streetBeans = streetBeanCommonResponse.getData();
                    streetAdapter.setNewData(streetBeanCommonResponse.getData());
                    // 加载成功时触发回掉
                    if (beanCallback != null && isFirst) {
                        beanCallback.getStreetBeansSuccess();
                    }

                } else {
                    RegionManagerBean  cityBean = new RegionManagerBean();
                    cityBean.setPolice(DEFAULT_TEXT);
                    cityBean.setPoliceid(DEFAULT_KEY);
                    List<RegionManagerBean> list = new ArrayList<>();
                    list.add(cityBean);
                    streetBeans = list;
                    streetAdapter.setNewData(list);
                }


            }
        },request);

        // Rebuilds all four titles from the current indexes, so provinceSelected and citySelected
        // must still point at valid rows of their lists.
        tabStrs.clear();

        tabStrs.add(provinceBeans.get(provinceSelected).getProvince());
        tabStrs.add(cityBeans.get(citySelected).getCity());
        tabStrs.add(areaBeans.get(areaSelected).getArea());
        tabStrs.add("请选择");

        areaAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(3).select();
        // Resets the police choice because a new area makes any earlier police pick stale.
        oldAreaSelected = areaSelected;
        oldStreetSelected = -1;
    }


    // 用户选择 四级
    private void setStreetSelected(int index,boolean isFirst) {
        // 如果上一次选中与此时不同，将上一次的选中状态更改
        if (oldStreetSelected != -1) {
            // Clears the earlier police row when it is still in range and differs from the tap, so
            // only one row stays marked.
            if (streetBeans.size() > oldStreetSelected && oldStreetSelected != index) {
                streetBeans.get(oldStreetSelected).setStatus(false);
            }
        }
        // 修改此次选中状态
        streetBeans.get(index).setStatus(true);
        streetBeans.get(index).setIndex(index);
        streetSelected = index;

        streetAdapter.notifyDataSetChanged();
        // Replaces the trailing "请选择" with the police name. This needs the four entries that
        // setAreaSelected created.
        tabStrs.set(3,streetBeans.get(streetSelected).getPolice());
        tabLayout.setupWithViewPager(viewPager);
        viewPagerAdapter.notifyDataSetChanged();


        oldStreetSelected = streetSelected;
        // 选择完毕时调用 回掉
        // 拼接选中结果，返回给使用者
        List<RegionManagerBean> backList = new ArrayList<>();
        // Collects the chosen beans from the top level down. These are the same objects whose
        // index was set above, so passing the list back to setSelect lets the index lookups skip
        // the id search.
        backList.add(provinceBeans.get(provinceSelected));
        // Each lower level is skipped when its value equals DEFAULT_KEY. The first level is always
        // included. This compares the city, area and police id fields, where the placeholder rows
        // carry DEFAULT_KEY.
        if (!DEFAULT_KEY.equals(cityBeans.get(citySelected).getCityid())){
            backList.add(cityBeans.get(citySelected));
        }
        if (!DEFAULT_KEY.equals(areaBeans.get(areaSelected).getAreaid())){
            backList.add(areaBeans.get(areaSelected));
        }
        if (!DEFAULT_KEY.equals(streetBeans.get(streetSelected).getPoliceid())){
            backList.add(streetBeans.get(streetSelected));
        }
        // A replayed pick only restores the marks and tabs. Only a user tap sends the result and
        // closes the dialog, so the callback must be set before the user can finish a pick.
        if (!isFirst){
            // The cast succeeds because backList was built as an ArrayList.
            areaPickerViewCallback.callback((ArrayList<RegionManagerBean>) backList);
            dismiss();
        }


    }

    // PickerView 选择完毕后调用的回掉
    public interface RegionPickerViewCallback {
        void callback(ArrayList<RegionManagerBean> list);
    }

    /**
     * Receives the list of chosen levels once the user completes the fourth pick; replays started
     * by setSelect never call it.
     */
    public void setRegionPickerViewCallback(RegionPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }


    /**
     * Resets the picker and, when list is not empty, replays it. Element 0 selects the province,
     * and each load then picks elements 1 to 3 through beanCallback as far as the list reaches.
     * With an empty or null list the picker shows only the province prompt, or before creation it
     * selects a fixed default province.
     */
    public void setSelect(ArrayList<RegionManagerBean> list) {

        // Does nothing when there are no provinces, so the tabs and state stay as they were.
        if (provinceBeans != null && provinceBeans.size() > 0) {

            // Starts from a single prompt tab and drops any pending replay or chain from an
            // earlier call before setting up new ones.
            tabStrs.clear();
            beanCallback = null;
            dialogCreate = null;
            tabStrs.add("请选择");
            // 遍历，找到上一次选择的内容的省市区index
            // 例如：上次选择的是"吉林省 延吉市 ..."，这里就会遍历对应拿到index值
            if (list != null && list.size() > 0) {
                // Before onCreate the adapters and tabs do not exist yet, so the province pick
                // waits for onCreate to run it.
                if (!isCreated) {
                    dialogCreate = new DialogCreate() {
                        @Override
                        public void onCreated() {
                            int index = getProvinceIndex(provinceBeans,list.get(0));
                            // An unmatched id makes the lookup return Integer.MAX_VALUE, which
                            // fails this size check and skips the pick.
                            if (provinceBeans.size() > index) {
                                setProvinceSelected(index, true);
                            }
                        }
                    };
                } else {
                    int index = getProvinceIndex(provinceBeans,list.get(0));
                    if (provinceBeans.size() > index) {
                        setProvinceSelected(index, true);
                    } else {
                        // When no province matches, only the single "请选择" tab is shown.
                        tabLayout.setupWithViewPager(viewPager);
                        viewPagerAdapter.notifyDataSetChanged();
                    }
                }
                // 用于判断三级菜单的数据是否加载成功，成功后执行操作
                beanCallback = new RegionBeanCallback() {

                    @Override
                    public void getCityBeansSuccess() {
                        // A shorter list ends the replay at that level, so a list holding only a
                        // province leaves the user on the city tab.
                        if (list.size() > 1) {
                            int index2 = getCityIndex(cityBeans, list.get(1));
                            if (cityBeans.size() > index2) {
                                setCitySelected(index2,true);

                            }
                        }
                    }

                    @Override
                    public void getAreaBeansSuccess() {
                        if (list.size() > 2) {
                            int index1 = getAreaIndex(areaBeans, list.get(2));
                            if (areaBeans.size() > index1) {
                                setAreaSelected(index1,true);
                            }
                        }
                    }

                    @Override
                    public void getStreetBeansSuccess() {

                        // The final replayed pick marks the police row and sets the tab title, but
                        // sends no result.
                        if (list.size() > 3) {
                            int index1 = getPoliceIndex(streetBeans, list.get(3));
                            if (streetBeans.size() > index1) {
                                setStreetSelected(index1,true);
                            }
                        }
                    }
                };
            } else {

                // Resets the lower levels and their pages and shows only the province tab.
                // oldProvinceSelected is kept so that the next province tap clears the earlier
                // mark.
                if (isCreated) {
                    oldCitySelected = -1;
                    oldAreaSelected = -1;
                    oldStreetSelected = -1;
                    tabLayout.setupWithViewPager(viewPager);
                    viewPagerAdapter.notifyDataSetChanged();
                    tabLayout.getTabAt(0).select();

                    cityBeans.clear();
                    areaBeans.clear();
                    streetBeans.clear();
                    provinceAdapter.notifyDataSetChanged();
                    cityAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();
                    streetAdapter.notifyDataSetChanged();
                } else {
                    // With nothing to restore and no views yet, the picker queues a pick of a
                    // fixed default province once onCreate runs.
                    dialogCreate = new DialogCreate() {
                        @Override
                        public void onCreated() {
                            RegionManagerBean provinceBean = new RegionManagerBean();
                            // The bean has no index, so getProvinceIndex searches the list by this
                            // id; with no match nothing is picked.
                            provinceBean.setProvinceid("11");
                            int index = getProvinceIndex(provinceBeans,provinceBean);
                            if (provinceBeans.size() > index) {
                                setProvinceSelected(index, true);
                            }
                        }
                    };
                }
            }
        }

    }

    /**
     * 各级 tab 对应页面的适配器
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ties the page count to the tab titles. For example, with [province, city, "请选择"]
            // only the first three of the four views can be shown.
            return tabStrs.size();
        }


        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return tabStrs.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the same pre-inflated view each time instead of creating one, so the list state
            // and adapter of a page survive when it leaves and re-enters the pager.
            container.addView(views.get(position));
            Log.e(TAG, "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
            Log.e(TAG, "------------destroyItem");
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }


    }

    /**
     * 当视图数据加载成功时回调
     */
    private interface RegionBeanCallback {
        /**
         * Called by the list loaders only during a replay (isFirst true) and only when data came
         * back, one method per level below the province.
         */
        void getCityBeansSuccess();

        void getAreaBeansSuccess();

        void getStreetBeansSuccess();
    }

    /**
     * Holds a replay queued by setSelect before creation; onCreate runs it once isCreated turns
     * true.
     */
    DialogCreate dialogCreate;
    private boolean isCreated;

    RegionBeanCallback beanCallback;

    /**
     * Defers work until onCreate has built the views; it is called only from the end of onCreate.
     */
    private interface DialogCreate {
        void onCreated();
    }

    /**
     * Returns the bean's stored index as it is when present, without a range check; callers
     * compare it with the list size. Otherwise it searches for the first row whose province id
     * matches, and returns Integer.MAX_VALUE when none does.
     */
    private int getProvinceIndex(List<RegionManagerBean> provinceBeans,RegionManagerBean bean){
        int index = 0;
        if (bean.getIndex() == null) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                // A bean with an empty province id matches no row, so the loop runs through and
                // the method returns Integer.MAX_VALUE.
                if (TextUtils.isEmpty(bean.getProvinceid())){
                    continue;
                }
                if (bean.getProvinceid().equals(provinceBeans.get(i).getProvinceid())) {
                    index = i;
                    return index;
                }
            }
            return Integer.MAX_VALUE;
        } else {
            index = bean.getIndex();
        }
        return index;
    }

    /**
     * Same lookup for the city level: the stored index if there is one, else the first row with an
     * equal city id, else Integer.MAX_VALUE.
     */
    private int getCityIndex(List<RegionManagerBean> provinceBeans,RegionManagerBean bean){
        int index = 0;
        if (bean.getIndex() == null) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                if (bean.getCityid().equals(provinceBeans.get(i).getCityid())) {
                    index = i;
                    return index;
                }
            }
            return Integer.MAX_VALUE;
        } else {
            index = bean.getIndex();
        }
        return index;
    }

    /**
     * Area-level lookup: the stored index when there is one, otherwise a search by area id, with
     * Integer.MAX_VALUE when nothing matches.
     */
    private int getAreaIndex(List<RegionManagerBean> provinceBeans,RegionManagerBean bean){
        int index = 0;
        if (bean.getIndex() == null) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                if (bean.getAreaid().equals(provinceBeans.get(i).getAreaid())) {
                    index = i;
                    return index;
                }
            }
            return Integer.MAX_VALUE;
        } else {
            index = bean.getIndex();
        }
        return index;
    }

    /**
     * Police-level lookup used by the last replay step: the stored index first, then a search by
     * police id, then Integer.MAX_VALUE.
     */
    private int getPoliceIndex(List<RegionManagerBean> provinceBeans,RegionManagerBean bean){
        int index = 0;
        if (bean.getIndex() == null) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                if (bean.getPoliceid().equals(provinceBeans.get(i).getPoliceid())) {
                    index = i;
                    return index;
                }
            }
            return Integer.MAX_VALUE;
        } else {
            index = bean.getIndex();
        }
        return index;
    }
}
