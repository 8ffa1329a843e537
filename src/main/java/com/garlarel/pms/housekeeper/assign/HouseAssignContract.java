/*
 * Declares the three roles of the room-assign screen: the presenter pages verified rooms for one
 * housekeeper, the model fetches a page through an observer, and the fragment either replaces or
 * extends its list with each result.
 */
package com.garlarel.pms.housekeeper.assign;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;

import io.reactivex.Observer;

import java.util.List;

public interface HouseAssignContract {
    interface IHouseAssignPresenter<M extends IHouseAssignModel> extends IPresenter<M> {

        void loadMoreRecyclerViewList();

        void refreshRecyclerViewList(String houseKeeperId);
    }

    interface IHouseAssignModel<P extends IHouseAssignPresenter> extends IModel<P> {
        void queryTagVerifiedRoomList(Observer<CommonResponse<CommonPage<VerifiedRoomBean>>> observer, VerifiedRoomRequest request);
    }

    interface IHouseAssignFragment<P extends IHouseAssignPresenter> extends IFragment<P> {

        void refreshRecyclerView(List<VerifiedRoomBean> list);

        /**
         * The fragment treats a null or empty list here as the end of paging.
         */
        void addRecyclerView(List<VerifiedRoomBean> list);
    }
}
