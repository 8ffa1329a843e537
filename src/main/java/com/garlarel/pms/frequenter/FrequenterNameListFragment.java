/*
 * A presenter-less picker list of frequenters. The host calls loadFrequenterList with a search
 * text; the fragment queries NetRoomApi directly and replaces the adapter's rows with the result.
 * Tapping a row hands that bean to the listener set with setListener. Paging is off, so only the
 * first response is shown. An unsuccessful response is shown as a toast with the server's message.
 */
package com.garlarel.pms.frequenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.RecyclerViewUtil;

import java.util.List;

public class FrequenterNameListFragment extends BaseFragment<IPresenter> {

    public interface OnSelectListener{
        /**
         * Receives the tapped row's bean; getItem may return null for a position outside the data.
         */
        void onItemSelect(FrequenterBean bean);
    }
    @BindView(R.id.recycle)
    protected RecyclerView mRecyclerView;
    private FrequenterNameListAdapter mAdapter;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnSelectListener listener;

    @Override
    protected int getPageLayoutID() {
        return R.layout.frequenter_name_list_fragmemt;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected IPresenter initPresenter() {
        // This fragment uses no presenter: this returns null and setPresenter ignores its
        // argument.
        return null;
    }

    @Override
    public void setPresenter(IPresenter presenter) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only from here on, so loadFrequenterList called before the view is
        // created updates nothing.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new FrequenterNameListAdapter();
        // Load-more and load animation are switched off, so the list shows a single result set
        // without paging.
        mAdapter.setEnableLoadMore(false);
        mAdapter.closeLoadAnimation();

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(listener != null) {
                    listener.onItemSelect(mAdapter.getItem(position));
                }
            }
        });

        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(actContext);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mRecyclerView.setAdapter(mAdapter);
    }

    public void loadFrequenterList(String fuzzyValue) {
        // A fresh request on each call, with only the fuzzy value set. Page number and size are
        // left at FrequenterRequest's defaults.
        FrequenterRequest request = new FrequenterRequest();
        request.setFuzzyValue(fuzzyValue);
        //查询常用人员
        NetRoomApi.getApi().queryFrequenterBeanList(request,
                new BaseSimpleObserver<CommonResponse<CommonPage<FrequenterBean>>>() {
                    @Override
                    public void onNext(CommonResponse<CommonPage<FrequenterBean>> value) {
                        if (value.hasSuccessData()) {
                            CommonPage<FrequenterBean> commonPage = value.getData().get(0);
                            List<FrequenterBean> resultData = commonPage.getData();
                            // Null data leaves the current rows unchanged, while an empty list
                            // would clear them.
                            if (resultData == null) {
                                return;
                            }

                            // Guards a response that arrives before initRecyclerView has created
                            // the adapter.
                            if (mAdapter != null) {
                                mAdapter.setNewData(resultData);
                            }
                        } else {
                            // onError is not overridden, so a failed request only gets
                            // BaseSimpleObserver's own handling and leaves the rows as they were.
                            ResUtil.showToast(value.getMessage());
                        }
                    }
                });
    }

}
