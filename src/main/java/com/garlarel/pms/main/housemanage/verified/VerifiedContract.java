/*
 * Declares the three roles of the verified room list screen and how they call one another. The
 * fragment asks the presenter to refresh, page or change a room's online status. The presenter
 * sends requests through the model, whose Observer callbacks lead back to the fragment's list and
 * status methods. The type parameters tie each role to the other two.
 */
package com.garlarel.pms.main.housemanage.verified;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.roomedit.HouseOperaRequest;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;

import io.reactivex.Observer;

import java.util.List;

public interface VerifiedContract {

    interface IVerifiedModel<P extends IVerifiedPresenter> extends IModel<P> {

        void queryVerifiedRoomList(Observer<CommonResponse<CommonPage<VerifiedRoomBean>>> observer, VerifiedRoomRequest request);

        void houseOpera(Observer<CommonMessage> observer,HouseOperaRequest request);
    }

    interface IVerifiedFragment<P extends IVerifiedPresenter> extends IFragment<P> {

        void refreshRecyclerView(List<VerifiedRoomBean> list);

        void addRecyclerView(List<VerifiedRoomBean> mData);

        void refresh();

        void updateHouseStatus(String roomId, int OnlineStatus);
    }

    interface IVerifiedPresenter<M extends IVerifiedModel> extends IPresenter<M> {

        /**
         * location carries the search keyword; VerifiedPresenter sends no status filter when
         * onlineStatus is 0.
         */
        void refreshVerifiedRoomData(String location, int onlineStatus);

        void loadMoreVerifiedRoomData();

        void houseOpera(String roomId, int OnlineStatus);

        void setFragment(IVerifiedFragment fragment);
    }
}
