package com.garlarel.pms.main.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.view.switchview.SwitchView;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;


import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the screens it opens. */
public class UserTest extends AppTestBase {

    /**
     * Set by openMeTab; openFromMe and the checks read from it.
     */
    private MainActivity main;
    /**
     * Kept by openEdit so the result can be fed back to the detail screen.
     */
    private Intent editIntent;

    /** Logs in, opens the main screen and taps the Me tab; waits for the account details. */
    private void openMeTab(String mobile, int type) throws Exception {
        loginAs(mobile, type);
        main = start(MainActivity.class, new Intent());
        XTabLayout tabs = main.findViewById(R.id.main_bottom_tab);
        ((View) tabs.getTabAt(4).getCustomView().getParent()).performClick();
        // The name is filled only when the account reply arrives.
        waitUntil("the account details", () -> main.findViewById(R.id.netroom_user_name) != null
                && text(main, R.id.netroom_user_name).length() > 0);
    }

    /** Taps an entry of the Me tab and starts the screen it asks for. */
    private <T extends Activity> T openFromMe(int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        Intent next = nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Submitting first asks for confirmation; the field checks run only after confirm.
     */
    private static void confirmAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void meTabShowsTheAccountAndOpensEachEntry() throws Exception {
        // A server version of 99 is newer than the app, so the upgrade dot shows; version 0 keeps
        // it INVISIBLE.
        backend.setAppVersion(99, 0);
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        waitUntil("the upgrade dot", () -> main.findViewById(R.id.user_app_upgrade).getVisibility() == View.VISIBLE);
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王建国") && shown.contains("3301**********1233") && shown.contains(LANDLORD));
        assertTrue(shown, shown.contains("当前版本 "));
        // entries and screens are parallel arrays. Entry 2 passes the mobile as "id"; entry 3
        // passes the version reply.
        int[] entries = {R.id.netroom_function_setting, R.id.netroom_hourse_manager, R.id.netroom_landlord_phone,
                R.id.netroom_user_about, R.id.netroom_user_permission, R.id.netroom_person_manager,
                R.id.netroom_user_order, R.id.netroom_member};
        String[] screens = {"FunctionSettingActivity", "ManagerDetailActivity", "ChangePhoneNumberActivity",
                "AboutUsDetailActivity", "HouseKeeperActivity", "PersonListActivity", "LandLordOrderListActivity",
                "FrequenterListActivity"};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent next = nextStarted(main);
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("." + screens[i]));
            if (i == 2) assertEquals(LANDLORD, next.getStringExtra("id"));
            if (i == 3) assertEquals(99, ((LandLordVersionResponse) next.getParcelableExtra("detail")).getFdVersion());
        }
        // Logout here only opens its confirmation.
        main.findViewById(R.id.netroom_user_logout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aHousekeeperSeesNoLandlordEntries() throws Exception {
        openMeTab(HOUSEKEEPER, LoginBean.TYPE_3);
        assertEquals("李明", text(main, R.id.netroom_user_name));
        for (int id : new int[]{R.id.netroom_hourse_manager, R.id.netroom_user_permission, R.id.netroom_function_setting}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        // For a housekeeper the phone entry's arrow is INVISIBLE, and tapping the entry starts
        // nothing.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.netroom_user_phone_number_enter).getVisibility());
        main.findViewById(R.id.netroom_landlord_phone).performClick();
        assertNull(nextStarted(main));
    }

    @Test
    public void managerDetailShowsThePersonAndPreviewsThePhotos() throws Exception {
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        ManagerDetailActivity detail = openFromMe(R.id.netroom_hourse_manager, ManagerDetailActivity.class);
        waitUntil("the landlord", () -> text(detail, R.id.house_manager_name).length() > 0);
        assertEquals("王建国", text(detail, R.id.house_manager_name));
        assertEquals("居民身份证", text(detail, R.id.house_manager_id_code));
        assertEquals("3301**********1233", text(detail, R.id.house_manager_idcard_value));
        assertEquals(LANDLORD, text(detail, R.id.house_manager_phone_value));
        assertFalse(detail.findViewById(R.id.house_manager_name).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.manager_info_company).getVisibility());
        RecyclerView photos = detail.findViewById(R.id.house_manager_id_card_recyclerview);
        waitUntil("the photo", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.house_manager_info_confirm).performClick();
        assertTrue(detail.isFinishing());
    }

    /** The hidden entry's intent: what ManagerDetailActivity sends with the loaded landlord. */
    private ManagerDetailEditActivity openEdit(ManagerDetailActivity[] detail) throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        detail[0] = start(ManagerDetailActivity.class, new Intent());
        waitUntil("the landlord", () -> text(detail[0], R.id.house_manager_name).length() > 0);
        detail[0].modifyManager();
        editIntent = shadowOf(detail[0]).getNextStartedActivityForResult().intent;
        return start(ManagerDetailEditActivity.class, editIntent);
    }

    @Test
    public void modifyLandlordInfoGoesToReviewAsWaiting() throws Exception {
        ManagerDetailActivity[] detail = new ManagerDetailActivity[1];
        ManagerDetailEditActivity edit = openEdit(detail);
        assertEquals("王建国", text(edit, R.id.house_man_name));
        assertEquals(View.GONE, edit.findViewById(R.id.house_manager_unit).getVisibility());
        // Differs from the stored number, which ends 1233, only in the last digit.
        type(edit, R.id.house_man_id_code, "330106198001011235");
        type(edit, R.id.house_manager_change_reason_et, "证件号码登记有误");
        tap(edit.findViewById(R.id.room_approve_id_confirm));
        confirmAlert();
        waitUntil("the submission", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The change waits for review: changeStatus -5 and a pendingChange of type 1, while the
        // live idCardCode is unchanged.
        JsonObject l1 = backend.find("landlords", "id", "L1");
        assertEquals(-5, l1.get("changeStatus").getAsInt());
        JsonObject change = l1.getAsJsonObject("pendingChange");
        assertEquals("330106198001011235", change.get("idCardCode").getAsString());
        assertEquals(1, change.get("type").getAsInt());
        assertEquals("证件号码登记有误", change.get("changeRemark").getAsString());
        assertEquals("330106198001011233", l1.get("idCardCode").getAsString());
        // RESULT_OK fed back finishes the detail screen.
        shadowOf(detail[0]).receiveResult(editIntent, Activity.RESULT_OK, null);
        assertTrue(detail[0].isFinishing());
        // the Me tab then shows the change as waiting for review
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        waitUntil("the review status", () -> text(main, R.id.manager_change_status_tv).equals("审核中"));
    }

    @Test
    public void modifyLandlordInfoRefusesEmptyFieldsAndABadIdNumber() throws Exception {
        ManagerDetailEditActivity edit = openEdit(new ManagerDetailActivity[1]);
        type(edit, R.id.house_man_name, "");
        tap(edit.findViewById(R.id.room_approve_id_confirm));
        confirmAlert();
        assertEquals("请填写必填信息", toast());
        type(edit, R.id.house_man_name, "王建国");
        // Differs from the accepted number only in its last digit, which the ID check refuses.
        type(edit, R.id.house_man_id_code, "330106198001011234");
        tap(edit.findViewById(R.id.room_approve_id_confirm));
        confirmAlert();
        assertEquals("请输入正确的身份证号码", toast());
        // a company: its unit fields, now shown, must be filled
        tap(edit.findViewById(R.id.house_manager_switch));
        tap(edit.findViewById(R.id.room_approve_id_confirm));
        confirmAlert();
        assertEquals("请填写必填信息", toast());
        assertFalse(edit.isFinishing());
        // No refusal reached the server: changeStatus stays 0 and the screen stays open.
        assertEquals(0, backend.find("landlords", "id", "L1").get("changeStatus").getAsInt());
    }

    @Test
    public void changePhoneNumberBindsTheNewNumber() throws Exception {
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        ChangePhoneNumberActivity change = openFromMe(R.id.netroom_landlord_phone, ChangePhoneNumberActivity.class);
        assertEquals(LANDLORD, text(change, R.id.change_phone_old));
        String mobile = "13900000009";
        type(change, R.id.change_phone_new, mobile);
        tap(change.findViewById(R.id.change_phone_get_code));
        waitUntil("the SMS code", () -> backend.lastSmsCode(mobile) != null);
        // After a sent code the button stays disabled during the count-down.
        waitUntil("the count-down", () -> !change.findViewById(R.id.change_phone_get_code).isEnabled());
        type(change, R.id.change_phone_code, backend.lastSmsCode(mobile));
        tap(change.findViewById(R.id.confirm));
        waitUntil("the change", change::isFinishing);
        assertEquals("手机号修改成功", toast());
        assertEquals(mobile, backend.find("landlords", "id", "L1").get("mobile").getAsString());
        assertEquals(mobile, LoginUserUtils.getInstence().getMobile());
        // Logging in with the new number gives the same user, L1.
        assertEquals("L1", loginAs(mobile, LoginBean.TYPE_1).getUserId());
    }

    @Test
    public void changePhoneNumberRefusesABadNumberAndAWrongCode() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // Started directly with the "id" extra the Me tab would send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneNumberActivity.class).putExtra("id", LANDLORD);
        ChangePhoneNumberActivity change = start(ChangePhoneNumberActivity.class, intent);
        tap(change.findViewById(R.id.change_phone_get_code));
        assertEquals("请输入手机号码", toast());
        // Refused before any request, so no count-down starts and the button stays enabled.
        type(change, R.id.change_phone_new, "2390000000");
        tap(change.findViewById(R.id.change_phone_get_code));
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(change.findViewById(R.id.change_phone_get_code).isEnabled());
        type(change, R.id.change_phone_new, "13900000009");
        // Confirm without a code is refused locally; the wrong code that follows is refused by the
        // server.
        tap(change.findViewById(R.id.confirm));
        assertEquals("请输入手机号获取验证码", toast());
        type(change, R.id.change_phone_code, "000000");
        tap(change.findViewById(R.id.confirm));
        waitUntil("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals(LANDLORD, backend.find("landlords", "id", "L1").get("mobile").getAsString());
    }

    @Test
    public void aboutUsShowsTheNewVersionAndDownloadsIt() throws Exception {
        backend.setAppVersion(99, 0);
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        waitUntil("the upgrade dot", () -> main.findViewById(R.id.user_app_upgrade).getVisibility() == View.VISIBLE);
        AboutUsDetailActivity about = openFromMe(R.id.netroom_user_about, AboutUsDetailActivity.class);
        assertTrue(text(about, R.id.about_us_new_version).contains("优化房态显示"));
        tap(about.findViewById(R.id.about_us_upgrade));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UpgradeProgressDialog);
        // The progress dialog closes when the download ends, at 100%, and the APK installer
        // starts.
        waitUntil("the download", () -> !progress.isShowing());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.upgrade_progress_bar_value)).getText().toString());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aboutUsWithoutANewerVersionOffersNoUpgrade() throws Exception {
        backend.setAppVersion(0, 0);
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        waitUntil("the version reply", () -> main.findViewById(R.id.user_app_upgrade).getVisibility() == View.INVISIBLE);
        AboutUsDetailActivity about = openFromMe(R.id.netroom_user_about, AboutUsDetailActivity.class);
        assertEquals("已是最新版本", text(about, R.id.about_us_new_version));
        assertEquals(View.GONE, about.findViewById(R.id.about_us_upgrade).getVisibility());
    }

    @Test
    public void functionSettingsSaveAndReadBack() throws Exception {
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        FunctionSettingActivity settings = openFromMe(R.id.netroom_function_setting, FunctionSettingActivity.class);
        SwitchView landlord = settings.findViewById(R.id.function_setting_landlord_switch);
        SwitchView keeper = settings.findViewById(R.id.function_setting_keeper_switch);
        // The saved setting has the landlord on and the keeper off. Turning the keeper on saves
        // "1,3"; turning the landlord off leaves "3".
        waitUntil("the saved setting", landlord::isChecked);
        assertFalse(keeper.isChecked());
        tap(keeper);
        waitUntil("the save", () -> "设置已保存".equals(toast()));
        assertEquals("1,3", backend.find("landlords", "id", "L1").get("receiveObject").getAsString());
        tap(landlord);
        waitUntil("the second save", () -> "3".equals(backend.find("landlords", "id", "L1").get("receiveObject").getAsString()));
        // A fresh screen must read the saved setting back from the server.
        FunctionSettingActivity again = start(FunctionSettingActivity.class, new Intent());
        SwitchView keeper2 = again.findViewById(R.id.function_setting_keeper_switch);
        waitUntil("the setting read back", keeper2::isChecked);
        assertFalse(((SwitchView) again.findViewById(R.id.function_setting_landlord_switch)).isChecked());
    }

    @Test
    public void functionSettingsShowTheServersRefusal() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        FunctionSettingActivity settings = start(FunctionSettingActivity.class, new Intent());
        SwitchView landlord = settings.findViewById(R.id.function_setting_landlord_switch);
        waitUntil("the saved setting", landlord::isChecked);
        backend.failPath("updateWarnConfig");
        tap(landlord);
        waitUntil("the refusal", () -> "服务器繁忙，请稍后再试".equals(toast()));
        // The seeded landlord has no receiveObject, and a refused save leaves it absent.
        assertEquals(null, backend.find("landlords", "id", "L1").get("receiveObject"));
    }

    @Test
    public void msgBackupOpensTheReportPage() throws Exception {
        openMeTab(LANDLORD, LoginBean.TYPE_1);
        Intent[] next = new Intent[1];
        // the address comes with the Me tab's configuration reply
        waitUntil("the report address", () -> {
            main.findViewById(R.id.netroom_msg_backup).performClick();
            next[0] = nextStarted(main);
            return next[0].getStringExtra("param") != null;
        });
        MsgBackupActivity page = start(MsgBackupActivity.class, next[0]);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertNotNull(url);
        // The page loads the report page from the server's own port.
        assertEquals("http://127.0.0.1:" + backend.port() + "/h5/report.html", url);
        assertTrue(texts(page.getWindow().getDecorView()).contains("信息上报"));
    }
}
