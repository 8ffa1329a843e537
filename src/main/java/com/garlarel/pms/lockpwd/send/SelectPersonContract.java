/*
 * Declares the three roles of the person-picking screen. The model issues the employee-list and
 * send-password requests with RxJava observers, the presenter turns view actions into those
 * requests, and the activity receives page results and the send result. The fragment role adds
 * nothing.
 */
package com.garlarel.pms.lockpwd.send;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;

import io.reactivex.Observer;

import java.util.List;

/**
 * describe：SelectPersonContract
 *
 */
public interface SelectPersonContract {

    interface ISelectPersonModel<P extends ISelectPersonPresenter> extends IModel<P> {

        void queryEmployeerList(EmployeeRequest request, Observer<CommonResponse<CommonPage<EmployeeBean>>> observer);

        void sendPwd(String reason, String grant, Observer<CommonMessage> observer);

    }

    interface ISelectPersonPresenter<M extends ISelectPersonModel> extends IPresenter<M> {

        /**
         * Type filters the list; the activity passes the password's reason.
         */
        void refreshRecyclerViewList(Integer type);

        void loadMoreRecyclerViewList();

        /**
         * The activity passes the dialog supplement as reason and the password id as grant.
         */
        void sendPwdMessage(String reason, String grant);
    }

    interface ISelectPersonActivity<P extends ISelectPersonPresenter> extends IActivity<P> {
        void addRecyclerView(List<EmployeeBean> list);

        void refreshRecyclerView(List<EmployeeBean> list);

        void sendPwdSuccess();
    }

    interface ISelectPersonFragment<P extends ISelectPersonPresenter> extends IFragment<P> {
    }

}
