package com.garlarel.pms.lockpwd;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.lockpwd.send.SelectPersonActivity;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A room's lock passwords, and sharing one by SMS. */
public class LockpwdTest extends AppTestBase {

    /**
     * Room 501 is R1, which has two seeded passwords.
     */
    private LockpwdActivity openPasswords() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        final LockpwdActivity a = start(LockpwdActivity.class, tapHouseRow("501", R.id.password_manager));
        waitUntil("the passwords", () -> list(a).getChildCount() == 2);
        return a;
    }

    private static RecyclerView list(LockpwdActivity a) {
        return a.findViewById(R.id.pwd_recycle);
    }

    /**
     * Searches only the rows laid out; returns null when none shows the password, which the waits
     * below use to detect removal.
     */
    private static View row(LockpwdActivity a, String pwd) {
        for (int i = 0; i < list(a).getChildCount(); i++) {
            View r = list(a).getChildAt(i);
            if (((EditText) r.findViewById(R.id.lock_pwd)).getText().toString().equals(pwd)) return r;
        }
        return null;
    }

    /** The add or edit form shown over the list. */
    private static View form(LockpwdActivity a) {
        // Throws if no fragment is in the form container, so call it only after the add or edit
        // form is open.
        return a.getSupportFragmentManager().findFragmentById(R.id.add_content).getView();
    }

    private void toast(String text) throws Exception {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void chooseReason(LockpwdActivity a) throws Exception {
        // the reasons arrive from the dictionary; until then a tap asks again
        waitUntil("the reason picker", () -> {
            tap(form(a).findViewById(R.id.lock_pwd_reason));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // This choice is what the add test later reads back as reason 2.
        pickWheels(1);
    }

    @Test
    public void addsEditsAndDeletesARoomsPasswords() throws Exception {
        LockpwdActivity a = openPasswords();
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曙光小区3幢1单元5层501室") && shown.contains("管理员密码") && shown.contains("保洁"));

        tap(a.findViewById(R.id.tool_bar_right_icon));
        assertTrue(texts(a.getWindow().getDecorView()).contains("添加密码"));
        chooseReason(a);
        ((EditText) form(a).findViewById(R.id.lock_pwd_value)).setText("123456");
        tap(form(a).findViewById(R.id.lock_pwd_start_time));
        // The start is left at the wheels' default and the end set a year later, so the new
        // password is expected to be in effect.
        pickWheels();
        tap(form(a).findViewById(R.id.lock_pwd_end_time));
        pickWheels(Calendar.getInstance().get(Calendar.YEAR) + 1);
        tap(form(a).findViewById(R.id.confirm));
        toast("密码添加成功");
        waitUntil("the new row", () -> row(a, "123456") != null);
        assertTrue(texts(row(a, "123456")).contains("维修|生效中|"));
        JsonObject added = backend.find("lockPwds", "pwd", "123456");
        assertEquals("R1", added.get("roomId").getAsString());
        assertEquals(2, added.get("reason").getAsInt());

        // 888666 is K1; editing its value must leave its type, 1, unchanged.
        tap(row(a, "888666").findViewById(R.id.updatePwd));
        assertTrue(texts(a.getWindow().getDecorView()).contains("修改密码"));
        ((EditText) form(a).findViewById(R.id.lock_pwd_value)).setText("888999");
        tap(form(a).findViewById(R.id.confirm));
        toast("密码修改成功");
        waitUntil("the changed row", () -> row(a, "888999") != null);
        assertEquals("888999", backend.find("lockPwds", "id", "K1").get("pwd").getAsString());
        assertEquals(1, backend.find("lockPwds", "id", "K1").get("type").getAsInt());

        tap(row(a, "123456").findViewById(R.id.lock_pwd_remove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(a.getString(R.string.house_manager_password_delete_dialog_title)));
        tap(confirm.findViewById(R.id.dialog_confirm));
        // Only the password added above is removed, leaving the two seeded rows.
        waitUntil("the row gone", () -> row(a, "123456") == null && list(a).getChildCount() == 2);
        assertNull(backend.find("lockPwds", "pwd", "123456"));
    }

    @Test
    public void theAddFormRefusesMissingFieldsAndAnEndBeforeTheStart() throws Exception {
        LockpwdActivity a = openPasswords();
        tap(a.findViewById(R.id.tool_bar_right_icon));
        tap(form(a).findViewById(R.id.confirm));
        assertEquals("请填写必填信息", ShadowToast.getTextOfLatestToast());

        chooseReason(a);
        ((EditText) form(a).findViewById(R.id.lock_pwd_value)).setText("123456");
        tap(form(a).findViewById(R.id.lock_pwd_start_time));
        // The start goes a year ahead while the end stays at the default, so the end falls before
        // the start and is refused locally.
        pickWheels(Calendar.getInstance().get(Calendar.YEAR) + 1);
        tap(form(a).findViewById(R.id.lock_pwd_end_time));
        pickWheels();
        tap(form(a).findViewById(R.id.confirm));
        assertEquals("结束时间须晚于开始时间", ShadowToast.getTextOfLatestToast());

        // From here on the backend fails the add call, so the form's valid input meets a server
        // error.
        backend.failPath("lockPwd/add");
        // The year is read once so that start and end use the same value.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tap(form(a).findViewById(R.id.lock_pwd_start_time));
        pickWheels(year);
        tap(form(a).findViewById(R.id.lock_pwd_end_time));
        pickWheels(year + 1);
        tap(form(a).findViewById(R.id.confirm));
        toast("服务器繁忙，请稍后再试");
        // A failed add must store nothing beyond the two seeded passwords.
        assertEquals(2, backend.table("lockPwds").size());
    }

    @Test
    public void sharesAPasswordByTypedMobileOrWithAStaffMember() throws Exception {
        LockpwdActivity a = openPasswords();
        // 888666 is shared through a dialog with a typed mobile; 520520, a temporary cleaning
        // password, goes through the staff list instead.
        tap(row(a, "888666").findViewById(R.id.sendPwd));
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(texts(send.getWindow().getDecorView()).contains("888666"));
        tap(send.findViewById(R.id.lock_pwd_send_confirm));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.lock_pwd_send_mobile)).setText("1391234");
        tap(send.findViewById(R.id.lock_pwd_send_confirm));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Counting the log first makes the checks independent of SMS sent earlier in the run.
        int sent = backend.smsLog().size();
        ((EditText) send.findViewById(R.id.lock_pwd_send_mobile)).setText("13912345678");
        tap(send.findViewById(R.id.lock_pwd_send_confirm));
        toast("密码发送成功");
        assertEquals(sent + 1, backend.smsLog().size());
        String sms = backend.smsLog().get(sent);
        // Log entries read "<mobile>: <text>".
        assertTrue(sms, sms.startsWith("13912345678: ") && sms.contains("888666"));

        // a temporary password for cleaning goes to a cleaner of the staff list
        tap(row(a, "520520").findViewById(R.id.sendPwd));
        Intent next = nextStarted(a);
        assertEquals(SelectPersonActivity.class.getName(), next.getComponent().getClassName());
        SelectPersonActivity select = start(SelectPersonActivity.class, next);
        RecyclerView people = select.findViewById(R.id.person_recycle);
        waitUntil("the staff list", () -> people.getChildCount() == 1);
        assertTrue(texts(people).contains("周芳"));
        tapRow(people, people.getChildAt(0));
        Dialog toStaff = ShadowDialog.getLatestDialog();
        String shown = texts(toStaff.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周芳") && shown.contains("520520"));
        tap(toStaff.findViewById(R.id.lock_pwd_send_confirm));
        // The staff member's SMS is the one after the typed-mobile SMS, addressed to the staff
        // member's stored mobile.
        waitUntil("the SMS", () -> backend.smsLog().size() == sent + 2);
        assertTrue(backend.smsLog().get(sent + 1).startsWith("13700000001: ") && backend.smsLog().get(sent + 1).contains("520520"));
        toast("密码发送成功");
    }
}
