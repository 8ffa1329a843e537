package com.syvonex.sdk.mvp;

/**
 * MVP model. onDestroy() lets a model drop what it holds.
 */
public interface IModel<P extends IPresenter> {
    /**
     * BaseModel leaves this empty; a subclass overrides it to let go of what it holds.
     */
    void onDestroy();
}
