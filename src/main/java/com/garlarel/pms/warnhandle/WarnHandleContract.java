/*
 * Declares the view, presenter and model roles for warning handling, each tied to the others
 * through generic bounds on the SDK's MVP interfaces. The presenter methods take plain strings and
 * page numbers. The model methods take a WarnRequest or an id together with an RxJava Observer, so
 * their results arrive asynchronously.
 */
package com.garlarel.pms.warnhandle;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnRequest;

import io.reactivex.Observer;

import java.util.List;

public interface WarnHandleContract {


    interface IExceptionHandleActivity<P extends IExceptionHandlePresenter> extends IActivity<P> {


    }

    interface IExceptionHandleFragment<P extends IExceptionHandlePresenter> extends IFragment<P> {

        /**
         * pageNo gives back the requested page number, so the view can tell a first page from a
         * later one.
         */
        void onRoomWarnList(int pageNo, List<WarnBean> messageBeanList);



    }


    interface IExceptionHandlePresenter<M extends IExceptionHandleModel> extends IPresenter<M> {

         void getRoomWarnList(String userId, String messageType, int pageNo, int pageSize);

        /**
         * Takes the id of a single warning. The model's version of this call reports its outcome
         * as a CommonMessage.
         */
        void updateRoomWarn(String id);
    }
    interface IExceptionHandleModel<P extends IExceptionHandlePresenter> extends IModel<P> {

        void queryRoomWarnList(WarnRequest request, Observer<CommonResponse<CommonPage<WarnBean>>> observer);

        void updateRoomWarn(String id ,Observer<CommonMessage> observer);
    }


}
