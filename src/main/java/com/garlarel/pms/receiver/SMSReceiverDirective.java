package com.garlarel.pms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers a runtime SMS receiver and passes the first run of digits from a matching message body
 * to the listener.
 */
public class SMSReceiverDirective {

    private static final String TAG = "SMSReceiverDirective";

    /**
     * Matches the first run of digits. For example, a body whose first digits are "483920" yields
     * "483920".
     */
    private static Pattern PATTERN_NUM = Pattern.compile("\\d+");

    /**
     * Only messages whose body contains this text are handled.
     */
    private static String FILTER = "示例公司";

    private Context mContext;

    private OnReceiveListener mListener;

    private SMSBroadcastReceiver mReceiver;

    public SMSReceiverDirective(Context context, OnReceiveListener listener) {
        mContext = context;
        mListener = listener;
    }

    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    public static final String SMS_DELIVER_ACTION = "android.provider.Telephony.SMS_DELIVER";

    /**
     * Handles both the received and deliver SMS actions. For each PDU it checks the body, extracts
     * the number and then aborts the broadcast.
     */
    private class SMSBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, " action " + intent.getAction());
            if (intent.getAction().equals(SMS_RECEIVED_ACTION) || intent.getAction().equals
                    (SMS_DELIVER_ACTION)){
                Bundle bundle = intent.getExtras();
                // "pdus" is the standard extra holding the raw SMS PDUs as byte arrays.
                Object[] messages = (Object[])bundle.get("pdus");
                for (Object message:messages){
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) message);
                    Log.d(TAG, sms.getDisplayOriginatingAddress() + "");
                    String body = sms.getDisplayMessageBody();
                    // An empty body, or one without FILTER, stops the loop, so later PDUs in the
                    // same intent are not examined.
                    if (TextUtils.isEmpty(body))
                        break;
                    if (!body.contains(FILTER))
                        break;
                    String number;
                    Matcher matcher = PATTERN_NUM.matcher(body);
                    // The listener is called only when a digit run exists. The broadcast is
                    // aborted whether or not one is found.
                    if (matcher.find()){
                        number = matcher.group();
                        mListener.onReceived(number);
                    }
                    abortBroadcast();
                }
            }
        }
    }

    /**
     * The highest priority lets this receiver see ordered SMS broadcasts before other receivers.
     */
    public void registerSMSReceiver(){
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.addAction(SMS_DELIVER_ACTION);
        intentFilter.setPriority(Integer.MAX_VALUE);

        // The existing receiver instance is reused, but it is registered again on every call.
        if (mReceiver == null){
            mReceiver = new SMSBroadcastReceiver();
        }
        mContext.registerReceiver(mReceiver, intentFilter);
        Log.d(TAG, " registerSMSReceiver ");
    }

    /**
     * Calling this when nothing is registered is a no-op. The field is cleared so that a later
     * register call creates a fresh receiver.
     */
    public void unRegisterSMSReceiver(){
        if (mReceiver != null){
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        Log.d(TAG, " unRegisterSMSReceiver ");
    }

    public interface OnReceiveListener{
        void onReceived(String numCode);
    }
}
