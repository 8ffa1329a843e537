package com.garlarel.pms.main.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.syvonex.sdk.remote.util.BackendOverride;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK into the app's cache, reports the bytes received on the main thread and
 * then opens the installer on it. A download that broke off can be started again with
 * reDownloadApk once the network is back.
 */
public class UpdateManager {

    private static final String AUTHORITY = "com.garlarel.pms.fileprovider";
    /**
     * One instance for the whole app, so a retry from any screen reaches the download that failed.
     */
    private static UpdateManager sUpdateManager;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient.Builder().addInterceptor(BackendOverride.INTERCEPTOR).build();

    private String mUrl;
    private ProgressListener mListener;
    private boolean mDownloading;
    private boolean mFailed;

    private UpdateManager(Context context) {
        // Only the application context is kept, because the instance outlives the screen that
        // created it.
        mContext = context.getApplicationContext();
    }

    public static synchronized UpdateManager getUpdateManager(Context context) {
        if (sUpdateManager == null) {
            sUpdateManager = new UpdateManager(context);
        }
        return sUpdateManager;
    }

    /**
     * The listener replaces any earlier one, and from now on only it gets the progress.
     */
    public void downloadApk(String url, ProgressListener listener) {
        mUrl = url;
        mListener = listener;
        download();
    }

    /**
     * Starts the last download again if it failed; otherwise does nothing.
     */
    public void reDownloadApk() {
        if (mFailed && !mDownloading) {
            download();
        }
    }

    private void download() {
        mDownloading = true;
        mFailed = false;
        // Every download writes to this same cache file and overwrites whatever the last one left
        // there.
        final File file = new File(mContext.getCacheDir(), "update.apk");
        mClient.newCall(new Request.Builder().url(mUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The network call failed; mFailed lets reDownloadApk start it again.
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    finish(null);
                    return;
                }
                // contentLength is -1 when the server sends no length; then no progress is posted
                // during the loop.
                long max = response.body().contentLength();
                long progress = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                        progress += length;
                        // For example, 1,000,000 bytes read with this 8192-byte buffer means at
                        // least 123 posts to the main thread.
                        if (max > 0) {
                            postProgress(progress, max);
                        }
                    }
                } catch (IOException e) {
                    // A partly written file is left in the cache, and the next download overwrites
                    // it.
                    finish(null);
                    return;
                }
                // Without a length given by the server, the whole file is reported at the end.
                if (max <= 0) {
                    postProgress(progress, progress);
                }
                finish(file);
            }
        });
    }

    private void postProgress(final long progress, final long max) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onProgress(progress, max);
                }
            }
        });
    }

    /**
     * Ends a download on the main thread: a file goes to the installer, null marks a failure.
     */
    private void finish(final File apk) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The state flags are changed on the main thread after the last progress post, so
                // reDownloadApk sees a finished download.
                mDownloading = false;
                mFailed = apk == null;
                if (apk != null) {
                    install(apk);
                }
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the installer is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public interface ProgressListener {
        void onProgress(long progress, long max);
    }
}
