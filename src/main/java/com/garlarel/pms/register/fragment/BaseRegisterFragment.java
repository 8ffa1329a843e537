package com.garlarel.pms.register.fragment;

import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.register.RegisterContract;

/**
 * Base of the registration steps. RegisterPresenter creates each step and hands itself over with
 * setPresenter before the step's view is made; the steps then talk to it through presenter.
 */
public abstract class BaseRegisterFragment extends BaseFragment<RegisterContract.IRegisterPresenter>
        implements RegisterContract.IRegisterFragment<RegisterContract.IRegisterPresenter> {

    protected RegisterContract.IRegisterPresenter presenter;

    @Override
    protected RegisterContract.IRegisterPresenter initPresenter() {
        // Returns the presenter stored by setPresenter, which has to be called before the base
        // class asks for it.
        return presenter;
    }

    @Override
    public void setPresenter(RegisterContract.IRegisterPresenter presenter) {
        this.presenter = presenter;
    }
}
