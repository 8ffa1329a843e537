package com.garlarel.pms.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.person.edit.AddPersonActivity;
import com.garlarel.pms.person.edit.EditPersonActivity;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff (cleaner, repairer, other), from the home screen's shortcut. */
public class PersonTest extends AppTestBase {

    /** The landlord opens staff management from the home screen; the list stays to be resumed. */
    private ActivityController<PersonListActivity> openFromHome() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.iv_menu_icon_person_manager_ll));
        Intent next = nextStarted(main);
        assertEquals(PersonListActivity.class.getName(), next.getComponent().getClassName());
        // The list is built through a controller rather than start(), so the test can pause and
        // resume it, and resuming reloads it.
        return Robolectric.buildActivity(PersonListActivity.class, next).setup();
    }

    private <T extends Activity> T follow(final Activity from, Class<T> type) throws Exception {
        // The array lets the lambda keep the intent it found. A lambda can only capture
        // effectively final locals.
        final Intent[] next = new Intent[1];
        // The next screen may start only after a server reply, hence the wait.
        waitUntil("the next screen", () -> (next[0] = nextStarted(from)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /** Picks a staff type on the type wheel, once the type dictionary has arrived. */
    private void pickType(final Activity form, int index) throws Exception {
        // The type wheel is filled from mPersonTypeList. The test waits for its three entries
        // before opening it.
        waitUntil("the types", () -> ((List<?>) ReflectionHelpers.getField(form, "mPersonTypeList")).size() == 3);
        tap(form.findViewById(R.id.order_new_consumer_type));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = findWheel(d.getWindow().getDecorView());
        wheel.setValue(index);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand. This call is how the form learns the chosen index.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search for the first NumberPicker in a view tree. Returns null if there is none.
     */
    private static NumberPicker findWheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findWheel(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private static void fill(Activity form, String name, String mobile, String idCode) {
        ((EditText) form.findViewById(R.id.order_new_consumer_name)).setText(name);
        ((EditText) form.findViewById(R.id.order_new_consumer_phone)).setText(mobile);
        ((EditText) form.findViewById(R.id.order_new_consumer_id_code)).setText(idCode);
    }

    @Test
    public void landlordAddsSearchesEditsAndDeletesStaff() throws Exception {
        ActivityController<PersonListActivity> c = openFromHome();
        final PersonListActivity list = c.get();
        final RecyclerView rows = list.findViewById(R.id.vf_recycle);
        waitUntil("the staff", () -> texts(rows).contains("周芳|13700000001"));

        tap(list.findViewById(R.id.tool_bar_right_icon));
        final AddPersonActivity add = follow(list, AddPersonActivity.class);
        pickType(add, 1);
        assertEquals("维修", ((EditText) add.findViewById(R.id.order_new_consumer_type)).getText().toString());
        fill(add, "吴刚", "13700000002", "110101199003070011");
        tap(add.findViewById(R.id.tv_confirm));
        waitUntil("the add", add::isFinishing);
        // Wheel index 1 (维修) is saved as type 2.
        assertEquals(2, backend.find("personnel", "realName", "吴刚").get("type").getAsInt());
        // The new staff member is tied to the logged-in landlord L1.
        assertEquals("L1", backend.find("personnel", "realName", "吴刚").get("landLordId").getAsString());

        // The list only shows the new row after a pause and resume makes it reload.
        c.pause().resume();
        waitUntil("the new row", () -> rows.getAdapter().getItemCount() == 2);
        ((EditText) list.findViewById(R.id.search_edittext)).setText("吴");
        tap(list.findViewById(R.id.search_icon));
        waitUntil("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("吴刚|13700000002"));

        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_person_detail));
        final EditPersonActivity edit = follow(list, EditPersonActivity.class);
        EditText phone = edit.findViewById(R.id.order_new_consumer_phone);
        assertEquals("维修", ((EditText) edit.findViewById(R.id.order_new_consumer_type)).getText().toString());
        // The edit screen opens read-only, and tv_modify enables the fields.
        assertFalse(phone.isEnabled());
        // The ID number is shown differently from how it is stored.
        assertFalse("110101199003070011".equals(((EditText) edit.findViewById(R.id.order_new_consumer_id_code)).getText().toString()));
        tap(edit.findViewById(R.id.tv_modify));
        phone.setText("13700000003");
        tap(edit.findViewById(R.id.tv_confirm));
        waitUntil("the update", edit::isFinishing);
        assertEquals("13700000003", backend.find("personnel", "realName", "吴刚").get("mobile").getAsString());
        // The displayed ID number was not written back over the stored one by the update.
        assertEquals("110101199003070011", backend.find("personnel", "realName", "吴刚").get("idCardCode").getAsString());

        c.pause().resume();
        waitUntil("the changed row", () -> texts(rows).contains("吴刚|13700000003"));
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_person_detail));
        final EditPersonActivity del = follow(list, EditPersonActivity.class);
        tap(del.findViewById(R.id.tv_delete));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该人员吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("the delete", del::isFinishing);
        assertNull(backend.find("personnel", "realName", "吴刚"));
    }

    @Test
    public void staffFormChecksAndRefusals() throws Exception {
        // A failing list query leaves the empty view shown, with its add button.
        backend.failPath("personnel/pageQuery");
        final PersonListActivity list = openFromHome().get();
        waitUntil("the failed list", () -> list.findViewById(R.id.content_empty).isShown());
        assertTrue(texts(list.findViewById(R.id.content_empty)).contains("暂无人员"));
        tap(list.findViewById(R.id.content_empty_go));
        final AddPersonActivity add = follow(list, AddPersonActivity.class);
        fill(add, "吴刚", "13700000002", "110101199003070011");
        tap(add.findViewById(R.id.tv_confirm));
        // With no type picked, the form is refused with the required-fields message before any
        // other check runs.
        assertEquals("请填写必填信息", ShadowToast.getTextOfLatestToast());
        pickType(add, 0);
        // Each case breaks one field: a space in the name, a 10-digit phone, and an ID number that
        // differs from the accepted one only in its last character.
        String[][] cases = {
                {"吴 刚", "13700000002", "110101199003070011", "请输入姓名"},
                {"吴刚", "1370000000", "110101199003070011", "请输入正确的手机号码"},
                {"吴刚", "13700000002", "11010119900307001X", "请输入正确的身份证号码"},
        };
        for (String[] k : cases) {
            fill(add, k[0], k[1], k[2]);
            tap(add.findViewById(R.id.tv_confirm));
            // The name serves as the assertion message, so a failure names its case.
            assertEquals(k[0], k[3], ShadowToast.getTextOfLatestToast());
        }
        backend.failPath("personnel/add");
        fill(add, "吴刚", "13700000002", "110101199003070011");
        tap(add.findViewById(R.id.tv_confirm));
        waitUntil("the refusal", () -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed add keeps the form open and leaves only the one seeded staff row.
        assertFalse(add.isFinishing());
        assertEquals(1, backend.table("personnel").size());
    }
}
