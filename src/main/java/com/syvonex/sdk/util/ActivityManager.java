package com.syvonex.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's living activities. init(Application) must run first (the application does it in
 * onCreate); from then on every activity is tracked from creation to destruction.
 */
public class ActivityManager {

    /**
     * A plain ArrayList with no locking. The lifecycle callbacks run on the main thread, so
     * finishAllActivities must be called there too.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /**
     * Clears the list, so only activities created after this call are tracked.
     */
    public static void init(Application application) {
        ACTIVITIES.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void finishAllActivities() {
        // Iterates a copy so that a removal from onActivityDestroyed cannot break the loop with
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
