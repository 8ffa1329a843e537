// Stand-in for the Getui push SDK: accepts the app's calls and remembers them (push turned on,
// the registered service classes, the bound alias, the last feedback); nothing is sent anywhere.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean mTurnedOn;
    private Class<? extends Service> mPushService;
    private Class<? extends GTIntentService> mIntentService;
    private String mAlias;
    private String mFeedback;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<? extends Service> userServiceClass) {
        mPushService = userServiceClass;
        mTurnedOn = true;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentService = intentServiceClass;
    }

    /**
     * Stores the alias at once and returns true; the Getui SDK binds asynchronously and reports
     * the outcome through the intent service.
     */
    public synchronized boolean bindAlias(Context context, String alias) {
        mAlias = alias;
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(mAlias)) mAlias = null;
        return true;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        mFeedback = taskId + "/" + messageId + "/" + actionId;
        return true;
    }

    /** The last feedback sent, as "taskId/messageId/actionId", or null. */
    public synchronized String getFeedback() {
        return mFeedback;
    }

    /** Whether initialize has turned push on. */
    public synchronized boolean isPushTurnedOn(Context context) {
        return mTurnedOn;
    }

    /** The alias last bound and not unbound, or null. */
    public synchronized String getAlias() {
        return mAlias;
    }

    public synchronized Class<? extends Service> getPushServiceClass() {
        return mPushService;
    }

    public synchronized Class<? extends GTIntentService> getIntentServiceClass() {
        return mIntentService;
    }
}
