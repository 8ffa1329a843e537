/*
 * Hosts the app's main screen: five tab pages sit in a pager that cannot be swiped, driven by a
 * bottom tab bar. The toolbar title, action bar, badge and the room-status search and date icons
 * are switched per tab. onCreate builds the tabs, picks the starting tab from the launch intent,
 * starts the MQTT, job and push services, and checks notification permission. The shared index
 * mIndicate is written by checkTarget, sendToTarget and the tab listener; checkTarget then selects
 * that page and refreshes its icon and indicator. Search and date taps go to the room-status
 * fragment, and the chosen location comes back through onActivityResult.
 */
package com.garlarel.pms.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.util.ActivityManager;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.TabAdapter;
import com.garlarel.pms.getui.DemoIntentService;
import com.garlarel.pms.getui.DemoPushService;
import com.garlarel.pms.houseedit.HouseAddActivity;
import com.garlarel.pms.main.MainContract.IMainActivity;
import com.garlarel.pms.main.MainContract.IMainModel;
import com.garlarel.pms.main.MainContract.IMainPresenter;
import com.garlarel.pms.main.homepage.HomePageFragment;
import com.garlarel.pms.main.housemanage.HouseManageFragment;
import com.garlarel.pms.main.housemanage.verified.VerifiedFragment;
import com.garlarel.pms.main.message.JobSchedulerManager;
import com.garlarel.pms.main.message.MainMessageFragment;
import com.garlarel.pms.main.message.MqttService;
import com.garlarel.pms.main.user.UserFragment;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.pritadex.tablayout.XTabLayout;

public class MainActivity extends BaseActivity<IMainPresenter> implements CancelAdapt, IMainActivity<IMainPresenter> {

    /**
     * Tab positions used by updateIndicator and sendToTarget; they must match the order in which
     * initTabItemData adds fragments: home, house, room status, message, user.
     */
    private static final int TAG_INDEX_HOME = 0;

    private static final int TAG_INDEX_HOUSE = 1;

    private static final int TAG_INDEX_ROOM_STATUS = 2;

    private static final int TAG_INDEX_MESSAGE = 3;

    private static final int TAG_INDEX_MY = 4;

    @BindView(R.id.main_view_pager) CustomViewPager mViewPager;

    @BindView(R.id.main_bottom_tab) XTabLayout mBottomTab;

    @BindView(R.id.house_date_choose) ImageView mDataChoose;

    @BindView(R.id.search_icon) ImageView mOrderSearch;

    private TabAdapter<Fragment> mTabAdapter;

    private String[] tabTitles;

    private HashMap<String, Integer> tabIcons;

    private HashMap<String, Integer> tabIconsSelected;

    private List<Fragment> fragments;

    /**
     * Index of the current tab, starting at home (0); it also indexes tabTitles and the tab bar,
     * so it must stay within the tab count.
     */
    private int mIndicate = 0;

    private IMainPresenter presenter;

    private HomePageFragment mHomePageFragment;

    /**
     * Kept as a field because search results and the date picker are forwarded to it from this
     * activity.
     */
    private RoomStatusFragment mRoomStatusFragment;

    // 定时任务管理
    private JobSchedulerManager mJobManager;

    /**
     * A null context is ignored; without a param the intent has no "param" extra, so checkTarget
     * keeps the current tab.
     */
    public static void open(Context context, String param) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (param != null) {
            intent.putExtra("param", param);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("MainActivity", "==> onCreate.");
        // Tabs and icon maps must exist before checkTarget, which reads them to select and
        // highlight the starting tab.
        initTabItemData();
        checkTarget(getIntent());
        // presenter must already have been assigned by initPresenter at this point.
        presenter.start();
        // 启动MqttService
        Intent intent = new Intent(this, MqttService.class);
        // From API 26 background service starts are restricted, so the service is started as a
        // foreground service there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // 开启定时器任务管理
        mJobManager = JobSchedulerManager.getJobSchedulerInstance();
        mJobManager.startJobScheduler();
        //开启个推SDK
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);

        //启动自己的推送服务
        Intent service = new Intent(this, DemoIntentService.class);
        // The push SDK is initialized before its intent service is started and registered with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        //注册自己的服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        // 检查消息推送权限
        checkNoficationPermission();
    }

    /**
     * Prompts only when notifications are disabled for the app; confirming opens a settings screen
     * chosen by API level, and cancelling does nothing.
     */
    private void checkNoficationPermission() {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            showCommonDialog("操作提示", "请手动开启通知权限", "确定", "取消", new CommonAlertDialog.OnResultListener() {
                @Override
                public void onConfirm() {
                    // API 21 to 25 open the app's notification settings page, passing the package
                    // name and uid as extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        localIntent.putExtra("app_package", MainActivity.this.getPackageName());
                        localIntent.putExtra("app_uid", MainActivity.this.getApplicationInfo().uid);
                        startActivity(localIntent);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        localIntent.setData(Uri.parse("package:" + MainActivity.this.getPackageName()));
                        startActivity(localIntent);
                    } else {
                        // Any other level, including 26 and above, falls back to the app details
                        // page, started in a new task.
                        Intent intent = new Intent();
                        //下面这种方案是直接跳转到当前应用的设置界面。
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", MainActivity.this.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    Log.e("onClick", "同意: ");
                }

                @Override
                public void onCancel() {
                }
            });
        }

    }
    @Override
    protected IMainPresenter initPresenter() {
        // Model and presenter refer to each other: the presenter gets the model in its
        // constructor, and the model receives the presenter afterwards. The cast is needed because
        // the presenter constructor takes MainModel.
        IMainModel model = new MainModel();
        presenter = new MainPresenter(this, (MainModel) model);
        ((MainModel) model).setPresenter(presenter);
        return presenter;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_activity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives new launch intents here, so the target tab is evaluated
        // again, as in onCreate.
        checkTarget(intent);
    }

    @Override
    public void onBackPressed() {
        // The activity exits only when checkDoubleClick reports true, and then all tracked
        // activities are finished as well; otherwise a toast is shown and the screen stays.
        if (TimeUtil.checkDoubleClick()) {
            super.onBackPressed();
            ActivityManager.finishAllActivities();
        } else {
            ResUtil.showToast(R.string.clike_finish);
        }
    }

    @Override
    public void onInitTitleBar() {
        setToolbarBackground(ThemeUtil.getColorPrimary());
        // The title follows the current tab index, so before any selection it is the home title.
        setToolbarTitle(tabTitles[mIndicate]);
    }

    /**
     * 初始化主页面TabItem的数据
     */
    private void initTabItemData() {
        // 获取主页面TabItem数据
        tabTitles = ResUtil.getStringArray(R.array.main_tab_item);
        // 设置主页面TabItem未选中的图标
        tabIcons = new HashMap<>(tabTitles.length);
        // 设置主页面TabItem选中的图标
        tabIconsSelected = new HashMap<>(tabTitles.length);
        // 设置主页面Fragment展示
        fragments = new ArrayList<>(tabTitles.length);
        // 初始化房态Fragment
        mRoomStatusFragment = RoomStatusFragment.newInstance("room_status");
        // 初始化首页
        mHomePageFragment = new HomePageFragment();
        // Insertion order defines the page positions: home 0, house 1, room status 2, message 3,
        // user 4.
        fragments.add(mHomePageFragment);
        // 房源管理判断
        if (LoginUserUtils.getInstence().isType3()) {
            fragments.add(new VerifiedFragment());
        } else {
            fragments.add(new HouseManageFragment());
        }
        fragments.add(mRoomStatusFragment);
        fragments.add(new MainMessageFragment());
        fragments.add(new UserFragment());
        mTabAdapter = new TabAdapter<>(this, getSupportFragmentManager());
        mTabAdapter.setData(fragments, tabTitles);
        // Once the adapter is set, the offscreen limit of 5 keeps every page alive across
        // switches. Swiping is disabled, so pages change only through the tab bar or
        // selectTabBarItem.
        mViewPager.setAdapter(mTabAdapter);
        //设置缓存的fragment数量。
        mViewPager.setOffscreenPageLimit(5);
        //ViewPager禁止滑动
        mViewPager.setScanScroll(false);
        // Builds the tabs from the adapter's pages, so getTabAt(i) in the loop below refers to the
        // tab of page i.
        mBottomTab.setupWithViewPager(mViewPager);
        // Icons are keyed by title, so titles must be distinct, and positions beyond 4 get no icon
        // entry. Each tab gets a custom view holding its title and unselected icon.
        for (int i = 0; i < tabTitles.length; i++) {
            switch (i) {
                case 0:
                    tabIcons.put(tabTitles[i], R.mipmap.main_tab_item_home);
                    tabIconsSelected.put(tabTitles[i], R.mipmap.main_tab_item_home_sekected);
                    break;
                case 1:
                    tabIcons.put(tabTitles[i], R.mipmap.main_tab_item_house_res);
                    tabIconsSelected.put(tabTitles[i], R.mipmap.main_tab_item_house_res_selected);
                    break;
                case 2:
                    tabIcons.put(tabTitles[i], R.mipmap.main_tab_item_room_state);
                    tabIconsSelected.put(tabTitles[i], R.mipmap.main_tab_item_room_state_selected);

                    break;
                case 3:
                    tabIcons.put(tabTitles[i], R.mipmap.main_tab_item_message);
                    tabIconsSelected.put(tabTitles[i], R.mipmap.main_tab_item_message_selected);
                    break;
                case 4:
                    tabIcons.put(tabTitles[i], R.mipmap.main_tab_item_user);
                    tabIconsSelected.put(tabTitles[i], R.mipmap.main_tab_item_user_selected);
                    break;
            }
            mBottomTab.getTabAt(i).setCustomView(R.layout.main_bottom_tab_item);
            ((TextView) mBottomTab.getTabAt(i).getCustomView().findViewById(R.id.item_text)).setText(tabTitles[i]);
            ((ImageView) mBottomTab.getTabAt(i).getCustomView().findViewById(R.id.item_icons)).setImageResource((int) tabIcons.get(tabTitles[i]));
            // Called for every tab, so after the loop the action bar reflects the last index. With
            // five tabs that is 4, which hides it until checkTarget applies the real starting tab.
            updateIndicator(i);
        }
        mBottomTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The selected position becomes the shared current index, which checkTarget and
                // onInitTitleBar also read.
                mIndicate = tab.getPosition();
                ((ImageView) tab.getCustomView().findViewById(R.id.item_icons)).setImageResource(tabIconsSelected.get(tab.getText()));
                tab.getCustomView().findViewById(R.id.item_text).setSelected(true);
                setToolbarTitle(tab.getText());
                // The house tab gets a right-icon click that opens HouseAddActivity, except for
                // isType3 users, whose house tab shows VerifiedFragment.
                if (tab.getText().equals(tabTitles[1]) && !LoginUserUtils.getInstence().isType3()) {
                    setRightIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HouseAddActivity.open(MainActivity.this);
                        }
                    });
                } else if (tab.getText().equals(tabTitles[2])) {
                    // The room-status tab shows the search and date icons and home hides them; for
                    // the message and user tabs they stay as onTabUnselected left them.
                    mOrderSearch.setVisibility(View.VISIBLE);
                    mDataChoose.setVisibility(View.VISIBLE);
                } else if (tab.getText().equals(tabTitles[0])) {
                    mOrderSearch.setVisibility(View.GONE);
                    mDataChoose.setVisibility(View.GONE);
                }
                updateIndicator(mIndicate);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                ((ImageView) tab.getCustomView().findViewById(R.id.item_icons)).setImageResource(tabIcons.get(tab.getText()));
                // Along with the icon reset above, the text loses its selected state; the right
                // icon and the room-status icons are hidden whenever a tab loses selection.
                tab.getCustomView().findViewById(R.id.item_text).setSelected(false);
                setRightIconVisibility(View.INVISIBLE);
                mOrderSearch.setVisibility(View.GONE);
                mDataChoose.setVisibility(View.GONE);
                // Uses mIndicate, which by now may already hold the newly selected position, not
                // this tab's own position.
                updateIndicator(mIndicate);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void selectTabBarItem(int index) {
        // Changing the pager page moves the linked tab bar, which fires the tab listener only when
        // the page actually changes.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code that orderSearch passes to the location chooser; the returned
        // "location" extra is handed to the room-status fragment along with this activity.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String address = data.getStringExtra("location");
            mRoomStatusFragment.searchOrder(address, this);
        }
    }

    @OnClick(R.id.search_icon) protected void orderSearch() {
        // The chosen location returns in onActivityResult under request code 1001.
        ActivityUtil.gotoChooseLocation(this, 1001, getResources().getString(R.string.room_order_order_choose_location));
    }

    @OnClick(R.id.house_date_choose) protected void chooseData() {
        mRoomStatusFragment.showDatePicker();
    }

    /**
     * 用于通过推送转跳到指定Activity中
     */
    public void sendToTarget(String to) {
        // Compares case-insensitively against three menu labels. An unmatched value leaves
        // mIndicate unchanged, and checkTarget(null) then just reapplies it.
        if (getResources().getString(R.string.home_menu_room_status).equalsIgnoreCase(to)) {
            mIndicate = TAG_INDEX_ROOM_STATUS;
        } else if (getResources().getString(R.string.home_menu_house_manager).equalsIgnoreCase(to)) {
            mIndicate = TAG_INDEX_HOUSE;
        } else if (getResources().getString(R.string.home_menu_warn_handle).equalsIgnoreCase(to)) {
            mIndicate = TAG_INDEX_MESSAGE;
        }
        checkTarget(null);
    }

    private void checkTarget(Intent intent) {
        // Only intents carrying "param" change state. A digits-only param becomes the tab index
        // directly, so "2" selects room status; an empty or non-numeric param keeps the current
        // index.
        if (intent != null && intent.hasExtra("param")) {
            String target = intent.getStringExtra("param");
            String taskId = intent.getStringExtra("task_id");
            String messageId = intent.getStringExtra("message_id");
            Log.i("MainActivity", "==> checkTarget: " + target);
            if (!TextUtils.isEmpty(target) && TextUtils.isDigitsOnly(target)) {
                mIndicate = Integer.valueOf(target);
            }
            // Push feedback is sent only when both task and message ids are present, and its
            // result is only logged.
            if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId)) {
                Log.i("MainActivity", "==> checkTarget taskId: " + taskId + " messageId: " + messageId + " feed back result: " + PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId, 90992));
            }
        }
        // Selecting the page that is already current leaves the pager unchanged, so the tab
        // listener may not fire; the selected icon and indicator are therefore applied here
        // directly.
        selectTabBarItem(mIndicate);
        ((ImageView) mBottomTab.getTabAt(mIndicate).getCustomView().findViewById(R.id.item_icons)).setImageResource(tabIconsSelected.get(tabTitles[mIndicate]));
        updateIndicator(mIndicate);
    }

    private void updateIndicator(int index) {
        // Every branch hides the tab's badge view; the cases differ only in action bar visibility,
        // hidden on home and user and shown on house, room status and message. Other indices leave
        // both untouched.
        TextView teTextView = (TextView) mBottomTab.getTabAt(index).getCustomView().findViewById(R.id.item_number);
        switch (index) {
            case TAG_INDEX_HOME:
                // 首页
                teTextView.setVisibility(View.GONE);
                mActionBar.setVisibility(View.GONE);
                break;
            case TAG_INDEX_HOUSE:
                // 房源管理
                teTextView.setVisibility(View.GONE);
                mActionBar.setVisibility(View.VISIBLE);
                break;
            case TAG_INDEX_ROOM_STATUS:
                // 房态
                teTextView.setVisibility(View.GONE);
                mActionBar.setVisibility(View.VISIBLE);
                break;
            case TAG_INDEX_MESSAGE:
                // 消息
                teTextView.setVisibility(View.GONE);
                mActionBar.setVisibility(View.VISIBLE);
                break;
            case TAG_INDEX_MY:
                // 我的
                teTextView.setVisibility(View.GONE);
                mActionBar.setVisibility(View.GONE);
                break;
        }
    }
}
