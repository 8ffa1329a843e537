package com.syvonex.sdk.mvp;

/**
 * MVP presenter. start() is called by the screens that need an initial load.
 */
public interface IPresenter<M extends IModel> {
    /**
     * BaseLifecyclePresenter leaves it empty, so calling it on a presenter that does not override
     * it does nothing.
     */
    void start();
}
