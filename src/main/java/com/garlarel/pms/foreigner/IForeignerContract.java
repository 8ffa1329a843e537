/*
 * Declares the view, fragment, model and presenter roles for the foreign-guest screens, each
 * generic over the presenter type. Model methods take an Observer and deliver results
 * asynchronously, and the presenter passes dictionary data back to the view through
 * onDirectionary.
 */
package com.garlarel.pms.foreigner;

import android.app.Activity;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;

import io.reactivex.Observer;

import java.util.List;

public interface IForeignerContract {
    /**
     * View side: receives a check-in result message and dictionary data for a key.
     */
    interface IForeignerActivity<P extends IForeignerPresenter> extends IActivity<P> {
        public void onCommonResult(RoomStatusCommonMessage bean);
        /**
         * 返回查询到的字典数据
         *
         * @param key  查询的字典键
         * @param list 字典数据
         */
        void onDirectionary(String key,List<DictionaryBean> list);

    }

    interface IForeignerFragment<P extends IForeignerPresenter> extends IFragment<P> {

    }

    /**
     * Model side: both methods report their outcome through the observer rather than a return
     * value.
     */
    interface IForeignerModel<P extends IForeignerPresenter> extends IModel<P> {
        /**
         * 新增外宾信息
         */
        void addForeignerOrderCheckIn(LandLordOrderCheckInRequest landLordOrderCheckInRequest, Observer<CommonResponse<RoomStatusCommonMessage>> baseSimpleObserver);

        /**
         * 通过网络获得证件类型等信息
         */
        void queryDictionary(Observer<CommonResponse<DictionaryBean>> baseSimpleObserver, DictionaryRequest dictionaryRequest);


    }

    /**
     * getDirectionary queries dictionary data for a key; addForeignerOrderCheckIn takes an
     * activity, which the presenter passes to its progress observer.
     */
    interface IForeignerPresenter<M extends IForeignerModel> extends IPresenter<M> {
        void getDirectionary(String key);
        void addForeignerOrderCheckIn(Activity activity, LandLordOrderCheckInRequest landLordOrderCheckInRequest);
    }

}
