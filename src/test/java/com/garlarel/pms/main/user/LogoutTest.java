package com.garlarel.pms.main.user;

import android.app.Dialog;
import android.content.Intent;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.WarmTipsActivity;
import com.garlarel.pms.main.MainActivity;
import com.igexin.sdk.PushManager;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logout from the Me tab, and the stored login is cleared with it. */
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutEndsTheSessionAndReturnsToTheAgreementScreen() throws Exception {
        // The token is kept to check that the server drops the session.
        String token = loginAs(LANDLORD, LoginBean.TYPE_1).getToken();
        final MainActivity main = start(MainActivity.class, new Intent());
        ((XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(4).select();
        waitUntil("the Me tab", () -> main.findViewById(R.id.netroom_user_logout) != null
                && main.findViewById(R.id.netroom_user_logout).isShown());
        tap(main.findViewById(R.id.netroom_user_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.dialog_confirm));
        waitUntil("the agreement screen", () -> main.isFinishing());

        assertEquals(WarmTipsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(main.getString(R.string.netroom_user_logout_success), ShadowToast.getTextOfLatestToast());
        // Logout ends the server session and clears the stored token, the push alias and the
        // verified flag.
        assertFalse(backend.hasSession(token));
        assertNull(LoginUserUtils.getInstence().getToken());
        assertNull(PushManager.getInstance().getAlias());
        assertTrue(!LoginUserUtils.getInstence().isVerified());
    }
}
