/*
 * Presenter for the main screen that keeps its activity and passes the activity and model to the
 * base lifecycle presenter; start has an empty body, so MainActivity's call to it does nothing.
 */
package com.garlarel.pms.main;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IFragment;

public class MainPresenter extends BaseLifecyclePresenter<MainContract.IMainModel, MainContract.IMainActivity, IFragment> implements MainContract.IMainPresenter<MainContract.IMainModel, IFragment> {

    private static final String TAG = MainPresenter.class.getSimpleName();

    private MainActivity activity;

    MainPresenter(MainActivity activity, MainModel model) {
        super(activity, model);
        this.activity = activity;
    }

    @Override
    public void start() {

    }
}
