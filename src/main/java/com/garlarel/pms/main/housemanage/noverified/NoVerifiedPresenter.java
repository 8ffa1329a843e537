/*
 * Turns fragment requests into paged queries for not-verified houses and pushes the results back.
 * One NoVerifiedRoomRequest is reused across calls. A refresh resets it to page 1, size 10, with
 * the given location. A load-more keeps size and location and takes the next page number from the
 * last response page stored in commonPage. Refresh results replace the fragment's list and
 * load-more results are appended; an unsuccessful response or an error reaches the fragment as
 * null.
 */
package com.garlarel.pms.main.housemanage.noverified;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;

public class NoVerifiedPresenter
        extends BaseLifecyclePresenter<NoVerifiedContract.INoVerifiedModel, IActivity, NoVerifiedContract.INoVerifiedFragment>
        implements NoVerifiedContract.INoVerifiedPresenter<NoVerifiedContract.INoVerifiedModel> {
    private static final String TAG = "RegisterPresenter";

    /**
     * Typed reference to the view, used for every callback to the fragment.
     */
    private NoVerifiedContract.INoVerifiedFragment mFragment;
    //请求参数
    private NoVerifiedRoomRequest request;
    //后端json映射
    private CommonPage<NoVerifiedRoomBean> commonPage;

    //------------------NoVerifiedPresenter自己方法------------------------

    //Activity或Fragment将自己配置到Presenter中
    NoVerifiedPresenter(NoVerifiedContract.INoVerifiedFragment mFragment, NoVerifiedContract.INoVerifiedModel model) {
        super(mFragment, model);
        this.mFragment = mFragment;
    }

    //----------------------Presenter----------------------------

    @Override
    public void setFragment(NoVerifiedContract.INoVerifiedFragment f) {

    }

    @Override
    public void start() {

    }

    //----------------------INoVerifiedPresenter-------------------------

    /**
     * 不做校验分发，直接通过Fragment进行分发
     */
    @Override
    public void loadMoreNoVerifiedRoomData() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        // Created lazily, so a load-more also works before any refresh has run.
        if (request == null) {
            request = new NoVerifiedRoomRequest();
        }
        //设置下一页
        //第一次使用nextPageInfo加载数据的时候，commonPage此时应该已经赋值
        if (commonPage != null) {
            // Runs only when a page was stored; without one, the request goes out with the page
            // number it already holds.
            PageInfo pageInfo = commonPage.nextPageInfo();
            // A null next page means no request is sent; null goes to the fragment instead, which
            // ends paging.
            if (pageInfo == null) {
                //没有下一页，说明是最后一页
                mFragment.addRecyclerView(null);
                return;
            }
            request.setPageNo(pageInfo.getPageNo());
        }

        //构建Observer 访问Model层
        queryVerifiedRoomList();
    }

    /**
     * 不做校验分发，直接通过Fragment进行分发
     */
    @Override
    public void refreshNoVerifiedRoomData(String mKeyWords) {
        if (request == null) {
            request = new NoVerifiedRoomRequest();
        }
        //设置第一页信息
        request.setPageNo(1);
        // Example: refreshNoVerifiedRoomData("Elm") sends pageNo 1, pageSize 10 and location Elm;
        // a following load-more keeps Elm and size 10 and only replaces pageNo.
        request.setPageSize(10);
        request.setLocation(mKeyWords);

        // 构建observer 访问Model层
        this.model.queryNoVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<NoVerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<NoVerifiedRoomBean>> res) {
                // Only when hasSuccessData is true is the first element of getData read as the
                // page. Storing it lets the next load-more find the following page.
                if (res.hasSuccessData()) {
                    //成功
                    commonPage = res.getData().get(0);
                    mFragment.refreshRecyclerView(commonPage.getData());
                } else {
                    //没数据
                    mFragment.refreshRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                //刷新失败加载空数据的空页面
                mFragment.refreshRecyclerView(null);
            }
        }, request);
    }

    //---------------------INoVerifiedPresenter--------------------


    /**
     * 查询未登记房源列表
     */
    private void queryVerifiedRoomList() {
        // A failed page load is reported to the fragment, so the load-more footer does not stay
        // loading.
        model.queryNoVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<NoVerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<NoVerifiedRoomBean>> res) {
                if (res.hasSuccessData()) {
                    //成功
                    commonPage = res.getData().get(0);
                    // commonPage has just been overwritten with this page, so the next load-more
                    // continues from it.
                    mFragment.addRecyclerView(commonPage.getData());
                } else {
                    //没数据
                    mFragment.addRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                mFragment.addRecyclerView(null);
            }
        }, request);
    }


}
