package com.syvonex.sdk.mvp;

/**
 * Model base: stores the presenter it reports to.
 */
public class BaseModel<P extends IPresenter> implements IModel<P> {

    protected P presenter;

    /**
     * The constructor does not set it, so presenter stays null until this is called.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
    }
}
