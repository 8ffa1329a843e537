/*
 * Model for the main screen that only stores the presenter it is given through setPresenter.
 */
package com.garlarel.pms.main;

import com.syvonex.sdk.mvp.BaseModel;

public class MainModel extends BaseModel<MainContract.IMainPresenter> implements MainContract.IMainModel<MainContract.IMainPresenter> {

    @Override
    public void setPresenter(MainContract.IMainPresenter presenter) {
        this.presenter = presenter;
    }
}
