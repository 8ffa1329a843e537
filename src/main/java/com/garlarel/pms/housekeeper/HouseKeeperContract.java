package com.garlarel.pms.housekeeper;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperAddRequest;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;

import io.reactivex.Observer;

import java.util.List;

/**
 * 管家管理协议
 */
public interface HouseKeeperContract {

    /**
     * The calls only start requests. Results reach the activity through IHouseKeeperActivity.
     */
    interface IHouseKeeperPresenter<M extends IHouseKeeperModel> extends IPresenter<M> {
        /**
         * 加载下一页管家
         */
        void loadMoreRecyclerViewList();

        /**
         * 从第一页重新加载管家列表
         */
        void refreshRecyclerViewList();

        /**
         * 添加管家
         */
        void addHouseKeeper(HouseKeeperAddRequest request);

        /**
         * 删除管家
         */
        void deleteByHouseKeeperId(String houseKeeperId);
    }

    /**
     * Adds nothing beyond IFragment.
     */
    interface IHouseKeeperFragment<P extends IHouseKeeperPresenter> extends IFragment<P> {
    }

    interface IHouseKeeperActivity<P extends IHouseKeeperPresenter> extends IActivity<P> {
        /**
         * A null list means the first page failed or was empty.
         */
        void refreshRecyclerView(List<HouseKeeperBean> list);

        /**
         * A null list means there is no further page.
         */
        void addRecyclerView(List<HouseKeeperBean> list);

        /**
         * After this the activity removes the add form and reloads page 1.
         */
        void addHouseKeeperSuccess();

        /**
         * After this the activity closes the detail view and reloads page 1.
         */
        void deleteHouseKeeperSuccess();
    }

    /**
     * Every call is async; the result comes only through the given Observer.
     */
    interface IHouseKeeperModel<P extends IHouseKeeperPresenter> extends IModel<P> {
        /**
         * The list query takes a HouseKeeperAddRequest as its parameters. The page comes wrapped
         * in CommonResponse with CommonPage.
         */
        void queryHouseKeeperList(HouseKeeperAddRequest request, Observer<CommonResponse<CommonPage<HouseKeeperBean>>> observer);

        /**
         * Add and delete report only a CommonMessage; its isSuccess decides the outcome.
         */
        void addHouseKeeper(HouseKeeperAddRequest request, Observer<CommonMessage> observer);

        void deleteByHouseKeeperId(String houseKeeperId, Observer<CommonMessage> observer);
    }
}
