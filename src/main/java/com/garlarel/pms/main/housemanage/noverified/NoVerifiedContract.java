/*
 * Declares the three roles behind the not-verified house list. The fragment asks the presenter to
 * refresh or load more, and the presenter asks the model for a page through an Observer. The
 * results return to the fragment as lists.
 */
package com.garlarel.pms.main.housemanage.noverified;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;

import io.reactivex.Observer;

import java.util.List;

public interface NoVerifiedContract {

    interface INoVerifiedPresenter<M extends INoVerifiedModel> extends IPresenter<M> {
        void setFragment(INoVerifiedFragment fragment);

        void refreshNoVerifiedRoomData(String mKeyWords);

        void loadMoreNoVerifiedRoomData();

    }

    interface INoVerifiedFragment<P extends INoVerifiedPresenter> extends IFragment<P> {
        /**
         * In the fragment, a null or empty list passed here ends paging, while refreshRecyclerView
         * replaces the whole list and shows the empty view.
         */
        void addRecyclerView(List<NoVerifiedRoomBean> list);

        void refreshRecyclerView(List<NoVerifiedRoomBean> list);
    }

    interface INoVerifiedModel<P extends INoVerifiedPresenter> extends IModel<P> {

        void queryNoVerifiedRoomList(Observer<CommonResponse<CommonPage<NoVerifiedRoomBean>>> observer, NoVerifiedRoomRequest request);

    }
}
