package com.garlarel.pms;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J1: the launcher starts through MyApplication and, with no login, goes to the agreement screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashGoesToTheAgreementScreenWhenNobodyIsLoggedIn() throws Exception {
        backend.setAppVersion(0, 0);
        final SplashActivity splash = start(SplashActivity.class, new Intent());
        waitUntil("the next screen", () -> splash.isFinishing());
        assertEquals(WarmTipsActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aVerifiedLoginGoesStraightToTheMainScreen() throws Exception {
        backend.setAppVersion(0, 0);
        loginAs(LANDLORD, com.syvonex.sdk.remote.netroom.authlogin.LoginBean.TYPE_1);
        final SplashActivity splash = start(SplashActivity.class, new Intent());
        waitUntil("the next screen", () -> splash.isFinishing());
        assertEquals(com.garlarel.pms.main.MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
