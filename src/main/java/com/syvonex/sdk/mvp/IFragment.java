package com.syvonex.sdk.mvp;

/**
 * MVP view hosted by a fragment. The presenter hands itself over through setPresenter.
 */
public interface IFragment<P extends IPresenter> {
    /**
     * Typed by P, so a fragment accepts only the presenter type it declares.
     */
    void setPresenter(P presenter);
}
