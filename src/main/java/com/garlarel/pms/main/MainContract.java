/*
 * Declares the view, model and presenter interfaces of the main screen; the view adds tab
 * selection by index, while the model and presenter add nothing beyond the base MVP types.
 */
package com.garlarel.pms.main;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;

public interface MainContract {

    interface IMainActivity<P extends IMainPresenter> extends IActivity<P> {
        /**
         * 切换底部TabItem
         *
         * @param index 选中项索引
         */
        void selectTabBarItem(int index);
    }

    interface IMainModel<P extends IMainPresenter> extends IModel<P> {
    }

    interface IMainPresenter<M extends IMainModel, F extends IFragment> extends IPresenter<M> {
    }
}
