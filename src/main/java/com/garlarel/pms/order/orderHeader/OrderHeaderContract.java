/*
 * Declares the order header MVP roles: model, activity and fragment are each typed by the
 * presenter, and the presenter by its model.
 */
package com.garlarel.pms.order.orderHeader;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;

public interface OrderHeaderContract {
    interface IOrderHeaderModel<P extends IOrderHeaderPresenter> extends IModel<P> {
    }

    interface IOrderHeaderActivity<P extends IOrderHeaderPresenter> extends IActivity<P> {
    }

    interface IOrderHeaderFragment<P extends IOrderHeaderPresenter> extends IFragment<P> {
    }

    interface IOrderHeaderPresenter<M extends IOrderHeaderModel> extends IPresenter<M> {
    }
}
