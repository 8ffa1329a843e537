/*
 * Drives the landlord home screen, which shows three business counts and an occupancy gauge, a
 * grid of menu shortcuts, tap targets that route into other screens, and a config-driven image
 * banner. Loading goes through a 500 ms debounced handler message that asks the presenter for
 * counts and reloads the banner, and the presenter answers through onBusinessCount. initPresenter
 * wires fragment, presenter and model together, and onViewCreated then builds the grid, the
 * refresh listener and the status-bar margin before scheduling the first load. Which menu cells
 * show depends on the logged-in user's isType3 flag.
 */
package com.garlarel.pms.main.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.config.ConfigRequest;
import com.syvonex.sdk.remote.netroom.config.ConfigResponse;
import com.syvonex.sdk.remote.netroom.home.LandLordBusinessResponse;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.housekeeper.HouseKeeperActivity;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.main.user.FunctionSettingActivity;
import com.garlarel.pms.order.OrderDetailAddActivity;
import com.garlarel.pms.person.PersonListActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.view.SportProgressView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment<HomePageContract.IHomePagePresenter>
        implements HomePageContract.IHomePageFragment<HomePageContract.IHomePagePresenter>{

    /**
     * The message code the handler acts on; refreshData removes pending copies before posting, so
     * several triggers close together end in one load.
     */
    private static final int MSG_LOAD_DATA = 1000;

    private String TAG = "HomePageFragment";

    /**
     * Set by initPresenter and read by the handler, which checks it for null before asking for
     * counts.
     */
    private HomePageContract.IHomePagePresenter presenter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.action_bar)
    RelativeLayout mActionBar;

    @BindView(R.id.main_room_online_number)
    TextView mRoomOnlineNumber;

    @BindView(R.id.main_room_house_number)
    TextView mRoomHouseNumber;

    @BindView(R.id.main_room_order_number)
    TextView mRoomOrderNumber;

    @BindView(R.id.recycler_header_list)
    RecyclerView mRecycleView;

    /**
     * Occupancy gauge, fed by onBusinessCount with the whole-number part of the rate string.
     */
    @BindView(R.id.sportview)
    SportProgressView mSportProgressView;

    /**
     * Housekeeper cell, both a tap target and hidden for isType3 users in init.
     */
    @BindView(R.id.iv_menu_icon_house_keeper_ll)
    View mHouseKeeper;

    @BindView(R.id.iv_menu_icon_func_setting_ll)
    View mSettingView;

    @BindView(R.id.banner)
    Banner mBanner;

    private MenuItemAdapter mMenuItemAdapter;

    /**
     * Cast from getActivity() in onViewCreated, so the host is assumed to be MainActivity; several
     * taps route through its sendToTarget.
     */
    private MainActivity mMainActivity;

    @Override
    public void setPresenter(HomePageContract.IHomePagePresenter presenter) {

    }

    /**
     * Runs after the views are bound, so init and initBanner can use them; the activity is taken
     * first because tap handlers need it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity = (MainActivity)getActivity();
        init();
        initBanner();
    }

    /**
     * Links model and presenter both ways: the presenter gets this fragment and the model, and the
     * model gets the presenter back. The same presenter is kept in the field for the handler and
     * returned to the base class.
     */
    @Override
    protected HomePageContract.IHomePagePresenter initPresenter() {
        HomePageModel model = new HomePageModel();
        HomePageContract.IHomePagePresenter presenter = new HomePagePresenter(this, model);
        this.presenter = presenter;
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_homepage_fragment;
    }

    /**
     * Hands MainActivity the menu's localized label text as the destination; the house manager and
     * warning taps use the same text-based route.
     */
    @OnClick(R.id.iv_menu_icon_room_status_ll)
    protected void openRoomStatus(){
        mMainActivity.sendToTarget(actContext.getResources().getString(R.string.home_menu_room_status));
    }

    @OnClick(R.id.iv_menu_icon_room_order_ll)
    protected void openRoomOrder(){
        ActivityUtil.gotoOrderList(actContext);
    }

    @OnClick(R.id.iv_menu_icon_house_manager_ll)
    protected void openHouseManager(){
        mMainActivity.sendToTarget(actContext.getResources().getString(R.string.home_menu_house_manager));
    }

    /**
     * A second tap that TimeUtil.checkDoubleClick reports is ignored; an empty URL is passed here,
     * while banner taps pass their own jump URL.
     */
    @OnClick(R.id.iv_menu_icon_manager_analyze_ll)
    protected void openManagerAnalyze(){
        if(TimeUtil.checkDoubleClick()){
            return;
        }
        ActivityUtil.gotoHouseMarketActivity(mMainActivity,"");
    }

    /**
     * Opens a new-order form dated today, formatted by DateUtil.formatyyMMDD; the other arguments
     * are fixed.
     */
    @OnClick(R.id.iv_menu_icon_new_order_ll)
    protected void addNewOrder(){
        String theDate = DateUtil.formatyyMMDD(System.currentTimeMillis());
        OrderDetailAddActivity.open(actContext,"0",theDate,"","",0L);
    }

    /**
     * Both the warning menu cell and the message icon lead here.
     */
    @OnClick({R.id.iv_menu_icon_warn_handle_ll, R.id.message_icon})
    protected void openRoomWarnHandle(){
        mMainActivity.sendToTarget(actContext.getResources().getString(R.string.home_menu_warn_handle));
    }

    @OnClick(R.id.iv_menu_icon_person_manager_ll)
    protected void openPersonManager(){
        ActivityUtil.gotoPersonManager(actContext);
    }

    @OnClick(R.id.iv_menu_icon_house_keeper_ll)
    protected void openHouseKeeper(){
        ActivityUtil.gotoMasterManager(actContext);
    }

    @OnClick(R.id.iv_menu_icon_func_setting_ll)
    protected void openFuncSetting(){
        ActivityUtil.gotoFunctionSettingManager(actContext);
    }

    /**
     * Always stops the refresh spinner first. A null response, sent by the presenter after an
     * error, shows zero in all three counters and an empty gauge.
     */
    @Override
    public void onBusinessCount(LandLordBusinessResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        if(response != null) {
            mRoomOnlineNumber.setText(String.valueOf(response.getOnlineRoomNum()));
            mRoomHouseNumber.setText(String.valueOf(response.getCheckinRoomNum()));
            mRoomOrderNumber.setText(String.valueOf(response.getTotalOrderNum()));
            // Only the digits before the first dot go to the gauge, so "85.6" shows 85 and a
            // whole "85" shows 85.
            String rate = response.getCheckinRate();
            LogUtils.d(TAG,"==> rate: "+rate);
            if(!TextUtils.isEmpty(rate)) {
                int index = rate.indexOf(".");
                if(index < 0) index = rate.length();
                // A rate that starts with a dot falls back to a fixed value of 28; when the
                // integer part has anything other than digits, the gauge is left unchanged.
                if(index > 0){
                    String temp = rate.substring(0,index);
                    if(TextUtils.isDigitsOnly(temp))
                        mSportProgressView.setProgress(Integer.valueOf(temp));
                }else {
                    mSportProgressView.setProgress(28);
                }
            }else{
                // An empty or missing rate shows the same fixed 28.
                mSportProgressView.setProgress(28);
            }
        }else {
            mRoomOnlineNumber.setText("0");
            mRoomHouseNumber.setText("0");
            mRoomOrderNumber.setText("0");
            mSportProgressView.setProgress(0);
        }
    }

    /**
     * Each time the fragment becomes visible, data reloads through the same debounce as
     * pull-to-refresh, so a quick switch away and back gives one load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(TAG,"==> setUserVisibleHint: "+isVisibleToUser);
        if(isVisibleToUser){
            refreshData();
        }
    }

    /**
     * Builds the three-column menu grid, hides the fixed housekeeper and settings cells for
     * isType3 users to match the shorter list from loadData, attaches pull-to-refresh, shifts the
     * action bar, and schedules the first load.
     */
    private void init(){
        // The adapter gets its list before being attached, so the first layout pass already has
        // every cell.
        mMenuItemAdapter = new MenuItemAdapter(actContext);
        mRecycleView.setLayoutManager(new GridLayoutManager(actContext, 3));
        mMenuItemAdapter.setNewData(loadData());
        mRecycleView.setAdapter(mMenuItemAdapter);

        // INVISIBLE rather than GONE, so the hidden cells keep their space in the layout.
        if(LoginUserUtils.getInstence().isType3()){
            mHouseKeeper.setVisibility(View.INVISIBLE);
            mSettingView.setVisibility(View.INVISIBLE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same debounce; onBusinessCount later stops the spinner.
                refreshData();
            }
        });

        // push the action bar below the system status bar
        int heightResId = getResources().getIdentifier("status_bar_height","dimen","android");
        // getIdentifier returns 0 when the platform has no such dimen, and the margin then stays
        // as laid out.
        if(heightResId > 0) {
            int mTopmargin = getResources().getDimensionPixelOffset(heightResId);
            // The cast assumes the action bar sits in a ConstraintLayout; setting the params back
            // applies the new margin.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mActionBar.getLayoutParams();
            params.topMargin = mTopmargin;
            mActionBar.setLayoutParams(params);
        }
        // Nothing is fetched until the 500 ms delay has passed.
        refreshData();
    }

    /**
     * Asks for the config entries under the key "app.home.bottom.banner"; each entry's image URL
     * becomes one banner page and its jump URL the tap target. Empty data or an error hides the
     * banner, and a response without success data leaves it as it was. Every refresh calls this
     * again and sets the banner up anew.
     */
    private void initBanner(){
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.setConfigKey("app.home.bottom.banner");
        NetRoomApi.getApi().getConfig(configRequest, new BaseSimpleObserver<CommonResponse<ConfigResponse>>() {
            @Override
            public void onNext(CommonResponse<ConfigResponse> response) {
                if(response.hasSuccessData()){
                    final List<ConfigResponse> data = response.getData();
                    if(data != null && data.size()>0){
                        // Paths are added in the order of data, which the tap listener relies on
                        // to map a position back to its entry.
                        ArrayList< String> list_path = new ArrayList<>();
                        for(ConfigResponse item : data){
                            list_path.add(item.getImgUrl());
                        }
                        mBanner.setImages(list_path);
                        mBanner.setIndicatorGravity(6);
                        // 3000 ms between automatic page changes.
                        mBanner.setDelayTime(3000);
                        mBanner.setImageLoader(new GlideImageLoader());
                        // The listener keeps this response's list, so a position indexes the same
                        // entries the images came from; an entry with an empty jump URL does
                        // nothing.
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                if(TimeUtil.checkDoubleClick()){
                                    return;
                                }
                                if(!TextUtils.isEmpty(data.get(position).getJumpUrl())){
                                    ActivityUtil.gotoHouseMarketActivity(mMainActivity,data.get(position).getJumpUrl());
                                }
                            }
                        });
                        // Shown only after images, loader and listener are set, then start begins
                        // playback.
                        mBanner.setVisibility(View.VISIBLE);
                        mBanner.start();
                    }else{
                        mBanner.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBanner.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Created without a Looper argument, so it uses the constructing thread's looper, normally the
     * main one, and handleMessage may touch views. A MSG_LOAD_DATA message fetches counts and
     * reloads the banner together.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_LOAD_DATA){
                if(presenter != null) {
                    presenter.getBusinessCount();
                }
                initBanner();
            }
        }
    };

    /**
     * Coalesces calls: a pull-to-refresh at 0 ms and a visibility change at 300 ms give a single
     * load at 800 ms.
     */
    private void refreshData() {
        mHandler.removeMessages(MSG_LOAD_DATA);
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 500);
    }

    /**
     * Builds the grid entries in display order. With three per row, the seven common items fill
     * rows of 3, 3 and 1, and the two extra items for users without isType3 complete a third full
     * row, giving 9. Only person manager, housekeeper and function setting carry a target class.
     */
    private List<HomeMenuItem> loadData(){
        List<HomeMenuItem> result = new ArrayList<>();
        HomeMenuItem menuRoomStatus = new HomeMenuItem();
        menuRoomStatus.setmMenuName(R.string.home_menu_room_status);
        menuRoomStatus.setmMenuIcon(R.mipmap.fangtai);
        HomeMenuItem menuRoomOrder = new HomeMenuItem();
        menuRoomOrder.setmMenuName(R.string.home_menu_room_order);
        menuRoomOrder.setmMenuIcon(R.mipmap.dingdanguanli);
        HomeMenuItem menuHouseManager = new HomeMenuItem();
        menuHouseManager.setmMenuName(R.string.home_menu_house_manager);
        menuHouseManager.setmMenuIcon(R.mipmap.fangyuan);
        HomeMenuItem menuManagerAnalyze = new HomeMenuItem();
        menuManagerAnalyze.setmMenuName(R.string.home_menu_manager_analyze);
        menuManagerAnalyze.setmMenuIcon(R.mipmap.jingyingfenxi);
        HomeMenuItem menuNewOrder = new HomeMenuItem();
        menuNewOrder.setmMenuName(R.string.home_menu_new_order);
        menuNewOrder.setmMenuIcon(R.mipmap.xinzengdingdan);
        HomeMenuItem menuWarnHandle = new HomeMenuItem();
        menuWarnHandle.setmMenuName(R.string.home_menu_warn_handle);
        menuWarnHandle.setmMenuIcon(R.mipmap.daibanshixiang);
        HomeMenuItem menuPersonManager = new HomeMenuItem();
        menuPersonManager.setmMenuName(R.string.home_menu_person_manager);
        menuPersonManager.setmMenuIcon(R.mipmap.renyuanguanli);
        menuPersonManager.setmTarget(PersonListActivity.class);
        HomeMenuItem menuHouseKeeper = new HomeMenuItem();
        menuHouseKeeper.setmMenuName(R.string.home_menu_house_keeper);
        menuHouseKeeper.setmMenuIcon(R.mipmap.guanjia);
        menuHouseKeeper.setmTarget(HouseKeeperActivity.class);
        HomeMenuItem menuFuncSetting = new HomeMenuItem();
        menuFuncSetting.setmMenuName(R.string.home_menu_func_setting);
        menuFuncSetting.setmMenuIcon(R.mipmap.shezhi);
        menuFuncSetting.setmTarget(FunctionSettingActivity.class);
        result.add(menuRoomStatus);
        result.add(menuRoomOrder);
        result.add(menuHouseManager);
        result.add(menuManagerAnalyze);
        result.add(menuNewOrder);
        result.add(menuWarnHandle);
        result.add(menuPersonManager);
        if(!LoginUserUtils.getInstence().isType3()) {
            result.add(menuHouseKeeper);
            result.add(menuFuncSetting);
        }
        return result;
    }
}
