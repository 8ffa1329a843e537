/*
 * Watches the SMS content provider. On each change it reads the newest inbox message and passes
 * any six-digit codes in it to a listener. A message is used only if its body contains the FILTER
 * text. The caller must register the observer with a ContentResolver for it to receive changes.
 */
package com.garlarel.pms.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *         手机短信拦截使用
 */

public class SMSUtils extends ContentObserver {

    private SmsListener mListener;
    private Context mContext;

    private Cursor mCursor;
    private String code;
    private static String FILTER = "示例公司";//过滤短信

    private String mPhone;

    public SMSUtils(Context context, Handler handler, String name, SmsListener listener) {
        super(handler);
        mContext = context;
        this.mPhone = name;
        this.mListener = listener;
    }

    public SMSUtils(Context context, Handler handler, SmsListener listener) {
        super(handler);
        mContext = context;
        this.mListener = listener;
    }

    /**
     * 收件箱发生变化时触发
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);

        // Changes reported on the raw URI are skipped; only the inbox is read.
        if (uri.toString().equals("content://sms/raw"))
            return;

        Uri inboxUri = Uri.parse("content://sms/inbox");
        // 按时间倒序查询短信数据库
        mCursor = mContext.getContentResolver().query(inboxUri, null, null, null, "date desc");
        // Only the first row, the most recent message, is read.
        if (mCursor == null)
            return;
        if (!mCursor.moveToFirst()) {
            mCursor.close();
            return;
        }
        String number = mCursor.getString(mCursor.getColumnIndex("address"));
        Log.e("ADDRESS", number);


        String body = mCursor.getString(mCursor.getColumnIndex("body"));
        if (!body.contains(FILTER)){
            mCursor.close();
            return;
        }
        // The pattern matches six digits that touch no other digit, so in "code 123456, ref
        // 1234567" only 123456 is found. Every match goes to the listener in turn, and code keeps
        // the last one.
        String patternCoder = "(?<![0-9])([0-9]{6})(?![0-9])";
        Pattern pattern = Pattern.compile(patternCoder);
        Matcher matcher = pattern.matcher(body);
        while (matcher.find()) {
            code = matcher.group();
            if (mListener != null) {
                mListener.onResult(code);
            }
        }
        mCursor.close();
    }

    public interface SmsListener {
        void onResult(String result);
    }
}
