/*
 * Declares the four roles of the house edit screen and how they connect. The presenter turns view
 * actions into model calls. The model hands each request to the network layer together with an
 * RxJava observer. The presenter's observers then push results to the activity, or to the list
 * fragment for paged audit rooms. The generic bounds tie each role to a matching presenter or
 * model type.
 */
package com.garlarel.pms.houseedit;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;

import io.reactivex.Observer;

import java.util.List;

public interface HouseEditContract {
    /**
     * None of these methods returns a value; each starts one remote call and reports its outcome
     * only through the observer passed in.
     */
    interface IHouseEditModel<P extends IHouseEditPresenter> extends IModel<P> {
        void queryDictionary(Observer<CommonResponse<DictionaryBean>> observer, DictionaryRequest dictionaryRequest);
        void addRoomAudit(RoomAuditRequest request, Observer<CommonMessage> observer);
        void updateRoomAudit(RoomAuditRequest request, Observer<CommonMessage> observer);
        void queryRoomAuditDetail(String id, Observer<CommonResponse<NoVerifiedRoomBean>> observer);
        void queryAuditRoomList(Observer<CommonResponse<CommonPage<NoVerifiedRoomBean>>> observer, NoVerifiedRoomRequest request);
        void queryRoomDetail(String id, Observer<CommonResponse<NoVerifiedRoomBean>> observer);
        void updateRoom(RoomAuditRequest request, Observer<CommonMessage> observer);
    }

    interface IHouseEditActivity<P extends IHouseEditPresenter> extends IActivity<P> {
        /**
         * 当数据提交服务器完成后，再重置页面UI
         */
        void resetUI();

        void setIdTypes(List<DictionaryBean> idTypes);

        /**
         * The presenter calls this after an audit update succeeds.
         */
        void updateNoVerifyedRoomBean();

        void setNoVerifiedRoomBean(NoVerifiedRoomBean bean);
    }

    interface IHouseEditPresenter<M extends IHouseEditModel> extends IPresenter<M> {
        void addRoomAudit(RoomAuditRequest request);
        void refreshAuditRoomData();
        void loadMoreAuditRoomData();
        void getIdTypes();
        void updateRoomAudit(RoomAuditRequest request);
        void queryRoomAuditDetail(String id);
        /**
         * The fragment is optional, and list results are dropped while none is set.
         */
        void setFragment(IHouseEditFragment fragment);
        void queryRoomDetail(String id);
        void updateRoom(RoomAuditRequest request);
    }
    interface IHouseEditFragment<P extends IHouseEditPresenter> extends IFragment<P> {
        /**
         * Replaces the whole list; the presenter passes null when a refresh returns no data.
         */
        void refreshRecyclerView(List<NoVerifiedRoomBean> list);
        /**
         * Appends one page; the presenter passes null when there is no next page or the query
         * returned no data.
         */
        void addRecyclerView(List<NoVerifiedRoomBean> list);
    }
}
