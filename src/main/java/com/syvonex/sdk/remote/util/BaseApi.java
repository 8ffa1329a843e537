package com.syvonex.sdk.remote.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the *Api classes: runs a request on the io scheduler and delivers its result on the
 * main thread.
 */
public class BaseApi {

    protected <T> void apiSubscribe(Observable<T> observable, Observer<T> observer) {
        // Subscribes at once and keeps no Disposable. Observer callbacks run on the main thread,
        // so they may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
