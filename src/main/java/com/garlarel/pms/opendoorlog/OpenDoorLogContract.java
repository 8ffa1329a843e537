/*
 * Defines the MVP roles for a paged list of door-opening records for one room, filtered by open
 * time and reason. The presenter asks the model for pages and for a dictionary of reasons, then
 * pushes the results to the activity. The activity either replaces its list or appends to it. Each
 * role is generic over its partner type so that implementations can be bound to one another.
 */
package com.garlarel.pms.opendoorlog;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogRequest;

import io.reactivex.Observer;

import java.util.List;

/** 开门记录
 *
 */

public interface OpenDoorLogContract {
    interface IOpenDoorLogModel<P extends IOpenDoorLogPresenter> extends IModel<P> {
        void queryOpenDoorLogList(OpenDoorLogRequest request, Observer<CommonResponse<CommonPage<OpenDoorLogBean>>> observer);
        void queryLockPwdReason(Observer<CommonResponse<DictionaryBean>> observer);
    }

    interface IOpenDoorLogActivity<P extends IOpenDoorLogPresenter> extends IActivity<P> {
        void refreshRecyclerView(List<OpenDoorLogBean> openDoorLogBeans);
        void addRecyclerView(List<OpenDoorLogBean> openDoorLogBeans);
        void setLockPwdReasons(List<DictionaryBean> reasons);
    }

    interface IOpenDoorLogFragment<P extends IOpenDoorLogPresenter> extends IFragment<P> {
    }

    interface IOpenDoorLogPresenter<M extends IOpenDoorLogModel> extends IPresenter<M> {
        void initData(String roomId);
        void loadMoreRecyclerViewList();
        /**
         * In the presenter shown, a null for either filter leaves it unset, and every refresh
         * starts again from page one.
         */
        void refreshRecyclerViewList(Long openTime, Integer reason);
        void getLockPwdReasons();
    }
}
