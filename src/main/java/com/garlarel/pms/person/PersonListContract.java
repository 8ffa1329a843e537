/*
 * Declares the view, model and presenter roles for the person list. The presenter asks the model
 * for employee pages and pushes each result back through the view's two list methods. The fragment
 * role adds nothing to its base.
 */
package com.garlarel.pms.person;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;

import io.reactivex.Observer;

import java.util.List;

public interface PersonListContract {
    interface IPersonListActivity<P extends IPersonListPresenter> extends IActivity<P> {
        /**
         * Appends the next page. Null or empty means there are no more pages.
         */
        void addRecyclerView(List<EmployeeBean> data);
        /**
         * Replaces the whole list with a first page. Null or empty shows the empty state.
         */
        void refreshRecyclerView(List<EmployeeBean> data);
    }

    interface IPersonListFragment<P extends IPersonListPresenter> extends IFragment<P> {
    }

    interface IPersonListModel<P extends IPersonListPresenter> extends IModel<P> {
        /**
         * The result arrives later through the observer, not as a return value.
         */
        void queryEmployeerList(EmployeeRequest request, Observer<CommonResponse<CommonPage<EmployeeBean>>> observer);
    }

    interface IPersonListPresenter<M extends IPersonListModel> extends IPresenter<M> {
        void refreshRecyclerViewList(String fuzzyValue);
        void loadMoreRecyclerViewList();
    }

}
