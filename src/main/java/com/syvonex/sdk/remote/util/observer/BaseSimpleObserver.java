package com.syvonex.sdk.remote.util.observer;

import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. A failed call shows the network-error toast and then calls the
 * onError() hook.
 */
public abstract class BaseSimpleObserver<T> implements Observer<T> {

    private static final String TAG = "BaseSimpleObserver";

    /**
     * No-op; onNext stays abstract for subclasses.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG, "request failed: " + e);
        // Needs ResUtil.init to have run. BaseApi delivers onError on the main thread, which Toast
        // needs.
        ResUtil.showToast("网络异常，请检查网络后重试");
        onError();
    }

    /**
     * Called after the default handling of a failed call.
     */
    protected void onError() {
    }

    @Override
    public void onComplete() {
    }
}
