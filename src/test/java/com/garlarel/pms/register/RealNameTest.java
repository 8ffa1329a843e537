package com.garlarel.pms.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.register.fragment.InstructionFragment;
import com.garlarel.pms.register.fragment.ManagerInfoFragment;
import com.garlarel.pms.register.fragment.NameVerifyFragment;
import com.garlarel.pms.register.fragment.SenseInteractiveLivenessFragment;
import com.garlarel.pms.register.fragment.VerifyNotesFragment;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification after a first login, and the housekeeper's face-liveness check (up to the SDK's licence). */
public class RealNameTest extends AppTestBase {

    /**
     * Neither phone is known to the backend, so each logs in as a new user who must verify.
     */
    private static final String NEW_PHONE = "13900000011", NEW_HK = "13800000003";
    /** Known to the identity register of the stand-in: 张伟 (and his ID card). */
    private static final String ZHANG_ID = "330106198503031236";

    private RegisterActivity register;

    /** The login screen: logs in with the issued code, then goes past the instruction step. */
    private View logInAndBegin(String phone, boolean housekeeper) throws Exception {
        register = start(RegisterActivity.class, new Intent());
        if (housekeeper) tap(register.findViewById(R.id.login_switch));
        ((EditText) register.findViewById(R.id.phone_num)).setText(phone);
        tap(register.findViewById(R.id.general_verify));
        waitUntil("the SMS code", () -> backend.lastSmsCode(phone) != null);
        ((EditText) register.findViewById(R.id.verify_num)).setText(backend.lastSmsCode(phone));
        tap(register.findViewById(R.id.confirm));
        // Both roles pass the instruction step first. Its confirm leads to the role's own form.
        tap(page(InstructionFragment.class).findViewById(R.id.confirm));
        return page(housekeeper ? NameVerifyFragment.class : ManagerInfoFragment.class);
    }

    /** The view of the visible step of that type, once it is shown. */
    private View page(Class<? extends Fragment> type) throws Exception {
        // Steps are swapped after server replies. Only a visible fragment counts, since earlier
        // steps can still be held by the manager.
        waitUntil(type.getSimpleName(), () -> visible(type) != null);
        return visible(type).getView();
    }

    private Fragment visible(Class<? extends Fragment> type) {
        for (Fragment f : register.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f;
        }
        return null;
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        // The loop condition skips children of views that are not groups. Returns null if no
        // NumberPicker is found.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private void fill(View page, String name, String id) {
        ((EditText) page.findViewById(R.id.house_man_name)).setText(name);
        ((EditText) page.findViewById(R.id.house_man_id_code)).setText(id);
        tap(page.findViewById(R.id.confirm));
    }

    @Test
    public void aNewLandlordFillsInTheFormAndReachesTheMainScreen() throws Exception {
        View form = logInAndBegin(NEW_PHONE, false);
        // the certificate types come from the IdCardType dictionary
        waitUntil("the certificate types", () -> form.findViewById(R.id.house_man_id_type).performClick()
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        assertEquals("港澳居民来往内地通行证", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        // setValue does not call the change listener, so the test calls it by hand.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("港澳居民来往内地通行证", ((TextView) form.findViewById(R.id.house_man_id_type)).getText().toString());

        // only an ID card's number is checked for its form
        fill(form, "陈静", "H1234567801");
        waitUntil("the main screen", () -> register.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        JsonObject me = backend.find("landlords", "mobile", NEW_PHONE);
        // verified is stored as the string "1".
        assertEquals("1", me.get("verified").getAsString());
        assertEquals("陈静", me.get("realName").getAsString());
        assertEquals("H1234567801", me.get("idCardCode").getAsString());
        assertEquals("港澳居民来往内地通行证", me.get("idCardTypeStr").getAsString());
        assertEquals("陈静", LoginUserUtils.getInstence().getUserName());
        assertTrue(LoginUserUtils.getInstence().isVerified());
    }

    @Test
    public void emptyOrInvalidFieldsAndAFailedUpdateAreRefused() throws Exception {
        View form = logInAndBegin(NEW_PHONE, false);
        fill(form, "", "330106198808081234");
        assertEquals(register.getString(R.string.must_fill_message), ShadowToast.getTextOfLatestToast());
        // This differs from the number accepted later only in its last digit.
        fill(form, "陈静", "330106198808081235");
        assertEquals(register.getString(R.string.please_id_card_tip), ShadowToast.getTextOfLatestToast());
        // With the switch on, the unit field appears and is required, so an otherwise valid form
        // is refused. Switching it off again drops that need.
        tap(form.findViewById(R.id.house_manager_switch));
        assertEquals(View.VISIBLE, form.findViewById(R.id.house_manager_unit).getVisibility());
        fill(form, "陈静", "330106198808081234");
        assertEquals(register.getString(R.string.must_fill_message), ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.house_manager_switch));

        // After a failed update nothing is saved and the local user stays unverified.
        backend.failPath("landLord/update");
        fill(form, "陈静", "330106198808081234");
        waitUntil("the refusal", () -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // Gson's get returns null here because realName was never written.
        assertNull(backend.find("landlords", "mobile", NEW_PHONE).get("realName"));
        assertFalse(LoginUserUtils.getInstence().isVerified());
    }

    @Test
    public void theHousekeepersFaceCheckStopsAtTheSdkLicence() throws Exception {
        View form = logInAndBegin(NEW_HK, true);
        fill(form, "", ZHANG_ID);
        assertEquals(register.getString(R.string.must_fill_message), ShadowToast.getTextOfLatestToast());
        // This differs from ZHANG_ID only in its last character.
        fill(form, "张伟", "33010619850303123X");
        assertEquals(register.getString(R.string.please_id_card_tip), ShadowToast.getTextOfLatestToast());

        fill(form, "张伟", ZHANG_ID);
        final View live = page(SenseInteractiveLivenessFragment.class);
        // The liveness SDK stops at its licence and shows its failure text. No face comparison
        // reaches the backend, and the housekeeper stays unverified.
        waitUntil("the licence refusal", () -> texts(live).contains(register.getString(R.string.netroom_sense_interactive_fail)));
        assertEquals(0, backend.table("faceCompares").size());
        assertEquals("0", backend.find("houseKeepers", "mobile", NEW_HK).get("verified").getAsString());
        assertFalse(register.isFinishing());
    }
}
