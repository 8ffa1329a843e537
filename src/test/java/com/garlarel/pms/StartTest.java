package com.garlarel.pms;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.main.user.UpdateManager;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's routes and version check, and the upgrade download. */
public class StartTest extends AppTestBase {

    private String routeFromSplash() throws Exception {
        final SplashActivity splash = start(SplashActivity.class, new Intent());
        // The splash finishes once it has started its next screen.
        waitUntil("the next screen", () -> splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void splashRoutesByLoginState() throws Exception {
        backend.setAppVersion(0, 0);
        // Logged out, the splash leads to the warm tips screen. After loginAs it leads to the main
        // screen.
        assertEquals(WarmTipsActivity.class.getName(), routeFromSplash());
        loginAs(LANDLORD, LoginBean.TYPE_1);
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void aFailedVersionCheckStillRoutes() throws Exception {
        // The version request fails, and routing must go on regardless.
        backend.failPath("fdUpgrade");
        assertEquals(WarmTipsActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedForTheInstaller() throws Exception {
        backend.setAppVersion(2, 0);
        final SplashActivity splash = start(SplashActivity.class, new Intent());
        waitUntil("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        tap(upgrade.findViewById(R.id.netroom_new_app_confirm));
        // The installer is started through the application, not the splash, so it is looked for
        // there.
        waitUntil("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After the download the value reads 100%, its panel is hidden and the splash stays open.
        assertEquals("100%", ((TextView) splash.findViewById(R.id.upgrade_progress_bar_value)).getText().toString());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.rl_progress).getVisibility());
        assertTrue(!splash.isFinishing());
    }
}
