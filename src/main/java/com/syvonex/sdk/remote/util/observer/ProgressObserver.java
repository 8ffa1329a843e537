package com.syvonex.sdk.remote.util.observer;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.disposables.Disposable;

/**
 * Observer that shows a progress dialog on the given activity while the request runs. With a
 * null (or finishing) activity no dialog is shown.
 */
public abstract class ProgressObserver<T> extends BaseSimpleObserver<T> {

    private final Activity activity;
    private final String message;
    private ProgressDialog dialog;

    public ProgressObserver(Activity activity) {
        this(activity, "加载中...");
    }

    public ProgressObserver(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Runs on the thread that subscribes, not on the io scheduler, so apiSubscribe must be called
     * from the main thread for the dialog to work.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        // dialog is only non-null when activity was non-null, so activity is not null here. The
        // dialog of a finishing activity is left undismissed, but the reference is still cleared.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
