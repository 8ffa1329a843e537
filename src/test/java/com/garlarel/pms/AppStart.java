package com.garlarel.pms;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): the app from its launcher in Robolectric, its host here, against the backend
 * stand-in; follows the screens it goes to and prints each with the texts it shows. Not one of the
 * tests: run it with `mvn -q test -Dtest=AppStart`.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() throws Exception {
        Activity screen = start(SplashActivity.class, new Intent());
        // Follows at most five screens, stopping early when a screen starts nothing.
        for (int i = 0; screen != null && i < 5; i++) {
            final Activity current = screen;
            try {
                // A screen that never finishes fails the wait after 20 seconds; it is still
                // printed and followed.
                waitUntil("the next screen", () -> current.isFinishing());
            } catch (AssertionError stays) {
                // the screen waits for the user
            }
            System.out.println("== " + current.getClass().getSimpleName() + ": " + texts(current.getWindow().getDecorView()));
            Intent next = nextStarted(current);
            // The next screen is built afresh from the started intent's class name.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
