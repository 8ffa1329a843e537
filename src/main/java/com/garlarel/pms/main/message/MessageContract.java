/*
 * Defines the MVP contract for landlord messages: the presenter queries pages of messages and
 * updates single messages, the model performs both requests and reports results to RxJava
 * observers, and the fragment receives each loaded list together with its message type.
 */
package com.garlarel.pms.main.message;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordMessageRequest;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;

import io.reactivex.Observer;

import java.util.List;

public interface MessageContract {

    /**
     * 接收消息列表
     */
    interface IMessageFragment<P extends IMessagePresenter> extends IFragment<P> {
        /**
         * The type lets a page tell which category of message a result belongs to.
         */
        void onLandLordMessageList(int type, List<LandLordMessageResponse> responses);
    }

    interface IMessagePresenter<M extends IMessageModel> extends IPresenter<M> {
        void queryLandLordMessageList(LandLordMessageRequest request);
        void updateLandLordMessage(String id);
    }


    interface IMessageModel<P extends IMessagePresenter> extends IModel<P> {
        /**
         * Results arrive as a paged response wrapped in the common response type.
         */
        void getLandLordMessageList(LandLordMessageRequest request, Observer<CommonResponse<CommonPage<LandLordMessageResponse>>> observer);
        void updateLandLordMessage(String id, Observer<CommonMessage> observer);
    }
}
