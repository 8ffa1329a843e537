package com.garlarel.pms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlarel.pms.utils.ActivityUtil;

/**
 * Starts the app's command handling once the device finishes booting, passing empty strings as
 * both command arguments.
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    private final String TAG = "BootCompletedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "==> onBootReceive");
        String action = intent.getAction();
        // The action is compared case-insensitively, and any other action delivered here is
        // ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(action)) {
            ActivityUtil.sendCommand(context, "", "");
        }
    }
}
