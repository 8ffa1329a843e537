/*
 * Builds a location query from a page number, the search text and the logged-in user, and sends it
 * through the model. It then reports the response to the activity together with the same page
 * number. Every response ends in an onPlotList call, with the data or with null, whenever the
 * activity reference is set.
 */
package com.garlarel.pms.order.loaction;

import android.text.TextUtils;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.order.LocationBean;
import com.syvonex.sdk.remote.netroom.order.LocationRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

public class PlotPresenter extends BaseLifecyclePresenter<IPlotContract.IPlotModel, IPlotContract.IPlotActivity, IPlotContract.ICommonFragment>
        implements IPlotContract.IPlotPresenter<IPlotContract.IPlotModel> {

    /**
     * Activity reference kept for the result callback; the callbacks check it for null before use.
     */
    private IPlotContract.IPlotActivity mActivity;

    public PlotPresenter(IPlotContract.IPlotActivity activity, IPlotContract.IPlotModel model) {
        super(activity, model);
        mActivity = activity;
    }

    @Override
    public void getPlotList(final int pageIndex, String location) {
        LocationRequest request = new LocationRequest();
        request.setPageNo(pageIndex);
        // Fixed page size of 30; the activity compares result sizes against this same number to
        // decide whether more pages exist.
        request.setPageSize(30);
        // Null or empty search text leaves the location unset, so the list is not filtered.
        if (!TextUtils.isEmpty(location)) {
            request.setLocation(location);
        }
        // 上线
        request.setOnlineStatus(10);
        // The user type decides which id filter is sent: type 3 users are filtered by housekeeper
        // id, and all other users by landlord id.
        if (LoginUserUtils.getInstence().isType3()) {
            // 管家登录
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            // 房东登录
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        // pageIndex is captured as final, so the callback reports the page this request asked for,
        // even if the activity has moved on by then.
        model.getPlotList(request, new BaseSimpleObserver<CommonResponse<LocationBean>>() {
            @Override
            public void onNext(CommonResponse<LocationBean> locationBeanCommonResponse) {

                if (locationBeanCommonResponse.hasSuccessData()) {
                    if (mActivity != null) {
                        if (locationBeanCommonResponse.hasSuccessData()) {
                            mActivity.onPlotList(pageIndex, locationBeanCommonResponse.getData());
                        } else {
                            mActivity.onPlotList(pageIndex, null);
                        }
                    }
                } else {
                    // A response without success data is reported as null, which makes the
                    // activity stop loading more pages.
                    if (mActivity != null) {
                        mActivity.onPlotList(pageIndex, null);
                    }
                }
            }
        });
    }
}
