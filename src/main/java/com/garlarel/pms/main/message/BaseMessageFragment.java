/*
 * Keeps the abstract base for the message list pages in step with their visibility: a page that
 * becomes visible registers a broadcast receiver and reloads, and a hidden or destroyed page
 * unregisters it. The receiver calls the subclass's reload only for the app's event action whose
 * extra is "reload". Registration can start from setUserVisibleHint or, for a page made visible
 * before it had a context, from onViewCreated; onDestroyView always tries to tear it down.
 * Subclasses supply reload and share the paging constants and message codes.
 */
package com.garlarel.pms.main.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.utils.ActivityUtil;

public abstract class BaseMessageFragment extends BaseFragment<MessageContract.IMessagePresenter> implements MessageContract.IMessageFragment<MessageContract.IMessagePresenter> {

    protected MessageContract.IMessagePresenter presenter;

    /*往下翻页从第一页开始*/
    protected int mPageIndex = PAGE_START;

    /*每页请求数量*/
    protected static final int PAGE_SIZE = 15;

    /*第一页*/
    protected static final int PAGE_START = 1;

    private String TAG = BaseMessageFragment.class.getSimpleName();
    /** 加载消息 */
    protected static final int MSG_LOAD_MSG = 1000;
    /** 清空Notification图标*/
    protected static final int MSG_CLEAR_NOTIFICATION = 1001;

    /**
     * The receiver exists only while registered; unInit nulls it so that a later init creates a
     * fresh one.
     */
    private BroadcastReceiver mRecv;

    /**
     * Called when the page becomes visible and on each matching broadcast.
     */
    public abstract void reload();

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        Log.i(TAG, isVisible + " setUserVisibleHint " + this);
        // setUserVisibleHint can be called before the fragment has a context. In that case nothing
        // is registered here; onViewCreated does it.
        if (actContext != null) {
            // Each visibility change re-registers or unregisters, so the receiver runs only while
            // the page is shown.
            if (isVisible) {
                init();
                reload();
            } else {
                unInit();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page shown first was made visible before it had a context: it listens from here.
        if (getUserVisibleHint()) init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers a page destroyed while still visible; if it was already hidden, mRecv is null and
        // nothing is unregistered.
        unInit();
    }

    /** 清除Notification图标*/
    protected void clearNotification() {
        // Sends the "clear_notification" command with an empty argument through ActivityUtil on
        // the fragment's context.
        ActivityUtil.sendCommand(actContext, "clear_notification", "");
    }

    private void init() {

        if (mRecv == null) {

            mRecv = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Other actions and other extras are ignored, so only an explicit "reload"
                    // extra refreshes the list.
                    if ("com.garlarel.pms.Action_Event".equals(action)) {
                        String extra = intent.getStringExtra("com.garlarel.pms.Action_EXTRA");
                        if ("reload".equals(extra))
                            reload();
                    }
                }
            };
        }
        IntentFilter mFilter = new IntentFilter("com.garlarel.pms.Action_Event");
        actContext.registerReceiver(mRecv, mFilter);
    }

    private void unInit() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // null check and the reset below prevent a second call from doing that.
        if (mRecv != null) {
            actContext.unregisterReceiver(mRecv);
            mRecv = null;
        }
    }
}
