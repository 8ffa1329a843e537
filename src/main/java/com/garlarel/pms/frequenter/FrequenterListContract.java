/*
 * Declares the roles for the list screen. The model fetches one page of FrequenterBean for a
 * request and delivers a CommonResponse to an RxJava Observer. The presenter accepts a keyword
 * refresh or a load-more. The activity receives either a replacement list or a page to append. The
 * fragment role declares no methods.
 */
package com.garlarel.pms.frequenter;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;

import io.reactivex.Observer;

import java.util.List;

public interface FrequenterListContract {
    interface  IFrequenterListModel<P extends IFrequenterListPresenter> extends IModel<P> {
        /**
         * The result arrives asynchronously through the observer's onNext or onError, not as a
         * return value.
         */
        void queryFrequenterBeanList(FrequenterRequest request, Observer<CommonResponse<CommonPage<FrequenterBean>>> response);
    }

    interface  IFrequenterListActivity<P extends IFrequenterListPresenter> extends IActivity<P> {
        /**
         * The presenter passes null here to signal that no further page will come.
         */
        void  addRecyclerView(List<FrequenterBean> data);
        void  refreshRecyclerView(List<FrequenterBean> data);
    }

    interface  IFrequenterListFragment<P extends IFrequenterListPresenter> extends  IFragment<P> {

    }

    interface IFrequenterListPresenter<M extends  IFrequenterListModel> extends  IPresenter<M>{
        void  refreshRecyclerViewList(String keyword);
        void loadMoreRecyclerViewList();
    }
}
