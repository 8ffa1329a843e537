package com.syvonex.sdk.mvp;

/**
 * Presenter base. It is built either for an activity view or for a fragment view (the other one
 * stays null) and keeps the model for its subclasses.
 */
public class BaseLifecyclePresenter<M extends IModel, A extends IActivity, F extends IFragment> implements IPresenter<M> {

    protected M model;
    private A activity;
    private F fragment;

    public BaseLifecyclePresenter(A activity, M model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * Overloads are chosen by static type, so a view type implementing both IActivity and
     * IFragment makes the call ambiguous.
     */
    public BaseLifecyclePresenter(F fragment, M model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void start() {
    }
}
