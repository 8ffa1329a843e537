/*
 * Static helpers that open the app's screens and send commands to MqttService. Each screen helper
 * builds an explicit Intent for one target Activity and stores its arguments as extras under short
 * string keys. The keys ("detail", "summary", "id" and others) are reused across screens with
 * different value types, so each receiving screen must read the key with the getter that matches
 * the type put here. Helpers that take an Activity and an int call startActivityForResult, so the
 * picked or edited data comes back to that Activity's onActivityResult with the same request code.
 * The other helpers only call startActivity.
 */
package com.garlarel.pms.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.garlarel.pms.foreigner.AddForeignConsumerActivity;
import com.garlarel.pms.foreigner.ChooseForeignerDataActivity;
import com.garlarel.pms.frequenter.FrequenterListActivity;
import com.garlarel.pms.housekeeper.HouseKeeperActivity;
import com.garlarel.pms.main.message.MessageDetailActivity;
import com.garlarel.pms.main.message.MqttService;
import com.garlarel.pms.main.user.AboutUsDetailActivity;
import com.garlarel.pms.main.user.ChangePhoneNumberActivity;
import com.garlarel.pms.main.user.FunctionSettingActivity;
import com.garlarel.pms.main.user.ManagerDetailActivity;
import com.garlarel.pms.main.user.ManagerDetailEditActivity;
import com.garlarel.pms.main.user.MsgBackupActivity;
import com.garlarel.pms.main.user.UserDetailActivity;
import com.garlarel.pms.order.LandLordOrderListActivity;
import com.garlarel.pms.order.OrderDetailAddActivity;
import com.garlarel.pms.order.consumer.inner.AddConsumerActivity;
import com.garlarel.pms.order.consumer.inner.EditConsumerActivity;
import com.garlarel.pms.order.loaction.ChooseLoactionActivity;
import com.garlarel.pms.person.PersonListActivity;
import com.garlarel.pms.person.edit.AddPersonActivity;
import com.garlarel.pms.person.h5.HouseMarketActivity;
import com.garlarel.pms.register.InstructionActivity;
import com.garlarel.pms.register.PrivacyActivity;
import com.garlarel.pms.roomstatus.ManCheckActivity;
import com.garlarel.pms.roomstatus.OrderWaitConfirmActivity;
import com.garlarel.pms.roomstatus.RoomStatusListActivity;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;
import com.garlarel.pms.warnhandle.WarnHandleActivity;
import com.garlarel.pms.warnhandle.WarnHandleConsumerActivity;
import com.garlarel.pms.warnhandle.WarnHandleUnRegisterActivity;
import com.garlarel.pms.warnhandle.WarnOrderReplenishActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtil {

    /**
     * Private so the class is only used through its static methods.
     */
    private ActivityUtil() {
    }

    //房屋订单房间列表
    public static void gotoRoomStatusOrderList(Context context, ArrayList<CheckInBean> orderDetail, RoomCheckInOrder roomCheckInOrder) {
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other startActivity helpers, so
        // callers pass an Activity context. CheckInBean must be Parcelable for
        // putParcelableArrayListExtra to compile, and roomCheckInOrder must be Parcelable or
        // Serializable to match a putExtra overload.
        Intent intent = new Intent(context, RoomStatusListActivity.class);
        intent.putExtra("location", roomCheckInOrder);
        intent.putParcelableArrayListExtra("detail", orderDetail);
        context.startActivity(intent);
    }


    //消息详情
    public static void gotoMessageDetail(Context context, LandLordMessageResponse message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("detail", message);
        context.startActivity(intent);
    }

    //订单待确认
    public static void gotoOrderWaitConfirmActivity(Context context, String summary, String time, String location) {
        Intent intent = new Intent(context, OrderWaitConfirmActivity.class);
        intent.putExtra("id", summary);
        intent.putExtra("order_id", time);
        intent.putExtra("warn_id", location);
        context.startActivity(intent);
    }

    //预警追加信息
    public static void gotoWarnHandleActivity(Context context, String orderId, String roomId, String warnId, ArrayList<String> imageList, ArrayList<LocalMedia> localMediaList, String roomNo, String note, String roomSummary, String endTime, int status, long checkinTime, long warnTime) {
        // Twelve extras are attached. "status" is an int and "time" and "create_time" are longs,
        // so the receiver must use getIntExtra and getLongExtra; a getter of the wrong type
        // returns its default value.
        Intent intent = new Intent(context, WarnHandleActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("order_id", roomId);
        intent.putExtra("warn_id", warnId);
        intent.putStringArrayListExtra("image_list", imageList);
        intent.putParcelableArrayListExtra("big_image_list", localMediaList);
        intent.putExtra("summary", note);
        intent.putExtra("title", roomNo);
        intent.putExtra("location", roomSummary);
        intent.putExtra("detail", endTime);
        intent.putExtra("status", status);
        intent.putExtra("time", checkinTime);
        intent.putExtra("create_time", warnTime);
        context.startActivity(intent);
    }

    //处理异常信息
    public static void gotoWarnHandleConsumerActivity0(Activity activity, WarnImageBean warnImageBean, LandLordOrderDetail landLordOrderDetail, String summary, int type) {
        // type is the request code, so the result reaches activity's onActivityResult under that
        // value. A negative request code means no result is delivered at all.
        Intent intent = new Intent(activity, WarnHandleConsumerActivity.class);
        intent.putExtra("detail", landLordOrderDetail);
        intent.putExtra("summary", warnImageBean);
        intent.putExtra("warn_id", summary);
        activity.startActivityForResult(intent, type);
    }

    //处理异常信息
    public static void gotoWarnHandleConsumerActivity(Activity activity, WarnImageBean warnImageBean, LandLordOrderDetail landLordOrderDetail, String summary, String note, long checkinTime, long position, String status, int type) {
        // Unlike gotoWarnHandleConsumerActivity0, this opens WarnHandleUnRegisterActivity. Besides
        // "detail", "summary" and "warn_id", it adds "order_id" and "title" as strings and "time"
        // and "position" as longs.
        Intent intent = new Intent(activity, WarnHandleUnRegisterActivity.class);
        intent.putExtra("detail", landLordOrderDetail);
        intent.putExtra("summary", warnImageBean);
        intent.putExtra("warn_id", summary);
        intent.putExtra("order_id", note);
        intent.putExtra("time", checkinTime);
        intent.putExtra("position", position);
        intent.putExtra("title", status);
        activity.startActivityForResult(intent, type);
    }

    //处理异常信息
    public static void gotoWarnOrderReplenishActivity(Activity activity, WarnImageBean warnImageBean, String taskId, long checkinTime, long tempTime, String summary, int type) {
        // tempTime is stored under "position" as a long, so the screen has to read it with
        // getLongExtra and not getIntExtra.
        Intent intent = new Intent(activity, WarnOrderReplenishActivity.class);
        intent.putExtra("detail", warnImageBean);
        intent.putExtra("order_id", taskId);
        intent.putExtra("time", checkinTime);
        intent.putExtra("position", tempTime);
        intent.putExtra("summary", summary);
        activity.startActivityForResult(intent, type);
    }

    //添加异常信息
    public static void gotoAddNewExceptionConsumerActivity(Activity activity, String summary, String time, String location, int type) {
        // All three values are strings. type is only the request code and is not sent as an extra.
        Intent intent = new Intent(activity, OrderDetailAddActivity.class);
        intent.putExtra("room_id", summary);
        intent.putExtra("summary", time);
        intent.putExtra("location", location);
        activity.startActivityForResult(intent, type);
    }

    //个人中心
    public static void gotoUserDetailActivity(Context context) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        context.startActivity(intent);
    }

    //修改手机号
    public static void gotoChangePhoneNumberActivity(Context context, String activeNo) {
        Intent intent = new Intent(context, ChangePhoneNumberActivity.class);
        intent.putExtra("id", activeNo);
        context.startActivity(intent);
    }

    //管理员详情
    public static void gotoManagerDetailActivity(Context context) {
        Intent intent = new Intent(context, ManagerDetailActivity.class);
        context.startActivity(intent);
    }

    //编辑管理员详情
    public static void gotoManagerDetailEditActivity(Activity activity, LandLordInfoDetailResponse landLordInfoDetailResponse, int type) {
        Intent intent = new Intent(activity, ManagerDetailEditActivity.class);
        // The current landlord details go in under "detail"; the edit result returns to activity's
        // onActivityResult with request code type.
        intent.putExtra("detail", landLordInfoDetailResponse);
        activity.startActivityForResult(intent, type);
    }

    //房东管家
    public static void gotoMasterManager(Context context) {
        // Hands off to the target screen's own open helper, which builds the Intent there.
        HouseKeeperActivity.open(context);
    }

    //房东人员
    public static void gotoPersonManager(Context context) {
        PersonListActivity.open(context);
    }

    //新增房东人员
    public static void gotoAddNewPerson(Context context) {
        Intent intent = new Intent(context, AddPersonActivity.class);
        context.startActivity(intent);
    }

    //房东会员
    public static void gotoMemberManager(Context context) {
        FrequenterListActivity.open(context);
    }

    //房东集市
    public static void gotoHouseMarketActivity(Context context, String url) {
        Intent intent = new Intent(context, HouseMarketActivity.class);
        // The url travels under "param", the same key gotoMsgBackupActivity uses for its url.
        intent.putExtra("param", url);
        context.startActivity(intent);
    }

    //功能设置
    public static void gotoFunctionSettingManager(Context context) {
        Intent intent = new Intent(context, FunctionSettingActivity.class);
        context.startActivity(intent);
    }

    //订单列表
    public static void gotoOrderList(Context context) {
        Intent intent = new Intent(context, LandLordOrderListActivity.class);
        context.startActivity(intent);
    }

    //消息备份
    public static void gotoMsgBackupActivity(Context context, String url) {
        Intent intent = new Intent(context, MsgBackupActivity.class);
        intent.putExtra("param", url);
        context.startActivity(intent);
    }

    //客房人员核查
    public static void gotoManCheckActivity(Activity activity, CheckInDetailBean checkInDetailBean, int type) {
        // The screen receives the check-in detail under "detail" and reports back under request
        // code type.
        Intent intent = new Intent(activity, ManCheckActivity.class);
        intent.putExtra("detail", checkInDetailBean);
        activity.startActivityForResult(intent, type);
    }

    //关于我们
    public static void gotoAboutUsDetailActivity(Context context, LandLordVersionResponse landLordVersionResponse) {
        Intent intent = new Intent(context, AboutUsDetailActivity.class);
        intent.putExtra("detail", landLordVersionResponse);
        context.startActivity(intent);
    }

    //位置选点
    public static void gotoChooseLocation(Activity activity, int type, String location) {
        // The current location text goes in as "title"; the chosen point returns through
        // onActivityResult under request code type.
        Intent intent = new Intent(activity, ChooseLoactionActivity.class);
        intent.putExtra("title", location);
        activity.startActivityForResult(intent, type);
    }

    //编辑登记信息
    public static void gotoAddConsumerActivity(Context context, String note, String id, int orderType) {
        // Opens the same screen as gotoAddNewConsumerActivity, but without waiting for a result
        // and without "location" or "summary". Getters for those keys therefore return their
        // defaults on the other side.
        Intent intent = new Intent(context, AddConsumerActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("id", note);
        intent.putExtra("type", orderType);
        context.startActivity(intent);
    }

    //添加登记信息
    public static void gotoAddNewConsumerActivity(Activity activity, String location, String taskId, int type, boolean summary) {
        // type is both the int "type" extra and the request code, so onActivityResult sees
        // requestCode equal to the type passed here. summary is sent as a boolean.
        Intent intent = new Intent(activity, AddConsumerActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("order_id", taskId);
        intent.putExtra("type", type);
        intent.putExtra("summary", summary);
        activity.startActivityForResult(intent, type);
    }

    //编辑登记信息
    public static void gotoEditConsumerActivity(Context context, CheckInDetailBean checkInDetailBean, int tempType, int orderType) {
        // tempType goes under "position" and orderType under "type", both as ints.
        Intent intent = new Intent(context, EditConsumerActivity.class);
        intent.putExtra("detail", checkInDetailBean);
        intent.putExtra("position", tempType);
        intent.putExtra("type", orderType);
        context.startActivity(intent);
    }

    //添加外国人登记信息
    public static void gotoAddForeignerActivity(Context context, CheckInDetailBean checkInDetailBean, int tempType, String id, String taskId, int orderType) {
        // Carries the same "detail", "position" and "type" extras as gotoEditConsumerActivity,
        // plus the "id" and "order_id" strings.
        Intent intent = new Intent(context, AddForeignConsumerActivity.class);
        intent.putExtra("detail", checkInDetailBean);
        intent.putExtra("position", tempType);
        intent.putExtra("id", id);
        intent.putExtra("order_id", taskId);
        intent.putExtra("type", orderType);
        context.startActivity(intent);
    }

    //产品使用说明
    public static void gotoInstructionActivity(Context context) {
        context.startActivity(new Intent(context, InstructionActivity.class));
    }

    //隐私协议
    public static void gotoPrivacyActivity(Context context) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    //字典项列表
    public static void gotoChooseForeignerDataActivity(Activity activity, ArrayList<DictionaryBean> list, int type, int position) {
        // Here position is the request code and type travels as an int extra. DictionaryBean must
        // be Parcelable for the list extra.
        Intent intent = new Intent(activity, ChooseForeignerDataActivity.class);
        intent.putParcelableArrayListExtra("detail", list);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, position);
    }

    /**
     * Delivers a named command and its parameter to MqttService as an Intent. The service receives
     * it in onStartCommand, and the service is started first if it is not already running.
     */
    public static void sendCommand(Context context, String command, String content) {
        Intent intent = new Intent(context, MqttService.class);
        // The Intent already names MqttService; setPackage also ties it to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.setAction("com.sedireco.action.Command");
        intent.putExtra("name", command);
        intent.putExtra("param", content);

        // From Android 8.0 (API 26) on, a background app may not start a plain service, so
        // startForegroundService is used. The platform then requires the service to call
        // startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Uses the same action as sendCommand but carries "notification", "task_id" and "message_id"
     * instead of "name" and "param". Which extras are present is the only thing that tells the two
     * kinds of request apart.
     */
    public static void sendNotification(Context context, String notification, String state, String message) {
        Intent intent = new Intent(context, MqttService.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("com.sedireco.action.Command");
        intent.putExtra("notification", notification);
        intent.putExtra("task_id", state);
        intent.putExtra("message_id", message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

}
