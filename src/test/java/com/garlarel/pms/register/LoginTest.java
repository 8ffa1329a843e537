package com.garlarel.pms.register;

import android.content.Intent;
import android.widget.EditText;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.WarmTipsActivity;
import com.garlarel.pms.register.fragment.InstructionFragment;
import com.igexin.sdk.PushManager;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The agreement screen and the SMS login, as landlord and as housekeeper. */
public class LoginTest extends AppTestBase {

    /**
     * Each test sets this field before the helpers below use it.
     */
    private RegisterActivity register;

    private void typePhoneAndGetCode(String phone) throws Exception {
        ((EditText) register.findViewById(R.id.phone_num)).setText(phone);
        tap(register.findViewById(R.id.general_verify));
        // The backend issues the code. The test waits until one exists for this phone.
        waitUntil("the SMS code", () -> backend.lastSmsCode(phone) != null);
    }

    private void typeCodeAndLogIn(String code) {
        ((EditText) register.findViewById(R.id.verify_num)).setText(code);
        tap(register.findViewById(R.id.confirm));
    }

    @Test
    public void agreeingLeadsToLoginAndDisagreeingCloses() throws Exception {
        WarmTipsActivity tips = start(WarmTipsActivity.class, new Intent());
        tap(tips.findViewById(R.id.agreeBtn));
        assertEquals(RegisterActivity.class.getName(), nextStarted(tips).getComponent().getClassName());
        // Agreeing opens login and closes the tips. Disagreeing closes them without opening
        // anything.
        assertTrue(tips.isFinishing());
        tips = start(WarmTipsActivity.class, new Intent());
        tap(tips.findViewById(R.id.disagreeBtn));
        assertTrue(tips.isFinishing());
        assertNull(nextStarted(tips));
    }

    @Test
    public void landlordLogsInWithTheIssuedCode() throws Exception {
        register = start(RegisterActivity.class, new Intent());
        typePhoneAndGetCode(LANDLORD);
        typeCodeAndLogIn(backend.lastSmsCode(LANDLORD));
        waitUntil("the main screen", () -> register.isFinishing());
        assertEquals("L1", LoginUserUtils.getInstence().getUserId());
        assertTrue(backend.hasSession(LoginUserUtils.getInstence().getToken()));
        // The push alias is set to the user id at login.
        assertEquals("L1", PushManager.getInstance().getAlias());
    }

    @Test
    public void housekeeperSwitchLogsInAsType3() throws Exception {
        register = start(RegisterActivity.class, new Intent());
        // The switch makes the same SMS login a housekeeper's login.
        tap(register.findViewById(R.id.login_switch));
        typePhoneAndGetCode(HOUSEKEEPER);
        typeCodeAndLogIn(backend.lastSmsCode(HOUSEKEEPER));
        waitUntil("the main screen", () -> register.isFinishing());
        assertTrue(LoginUserUtils.getInstence().isType3());
        assertEquals("H1", LoginUserUtils.getInstence().getUserId());
    }

    @Test
    public void aNewPhoneGetsAnUnverifiedLandlordAndTheVerificationSteps() throws Exception {
        register = start(RegisterActivity.class, new Intent());
        typePhoneAndGetCode("13900000009");
        typeCodeAndLogIn(backend.lastSmsCode("13900000009"));
        // An unknown phone becomes a new, unverified landlord and lands on the first verification
        // step rather than the main screen.
        waitUntil("the first verification step", () -> register.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InstructionFragment && f.isVisible()));
        assertFalse(LoginUserUtils.getInstence().isVerified());
        assertNotNull(backend.find("landlords", "mobile", "13900000009"));
    }

    @Test
    public void badInputIsRefusedWithTheAppsMessages() throws Exception {
        register = start(RegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.phone_num)).setText("1380000");
        tap(register.findViewById(R.id.general_verify));
        assertEquals(register.getString(R.string.lock_pwd_mobil_tip), ShadowToast.getTextOfLatestToast());
        // A 7-digit phone is refused before any SMS is sent.
        assertTrue(backend.smsLog().isEmpty());

        typePhoneAndGetCode(LANDLORD);
        // Picks a code that cannot equal the issued one.
        typeCodeAndLogIn("000000".equals(backend.lastSmsCode(LANDLORD)) ? "111111" : "000000");
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginUserUtils.getInstence().getToken());

        // The agreement starts ticked, so this tap unticks it. Login is then refused even with the
        // right code.
        tap(register.findViewById(R.id.agreeIv));
        typeCodeAndLogIn(backend.lastSmsCode(LANDLORD));
        assertEquals(register.getString(R.string.please_read_protocol), ShadowToast.getTextOfLatestToast());
        assertNull(LoginUserUtils.getInstence().getToken());
    }
}
