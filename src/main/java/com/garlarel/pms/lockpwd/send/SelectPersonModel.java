/*
 * Forwards the screen's two requests to NetRoomApi without caching, passing the caller's observer
 * through so results reach the presenter.
 */
package com.garlarel.pms.lockpwd.send;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.netroom.lockpwd.SendLockPwdRequest;

import io.reactivex.Observer;

/**
 * describe：选人
 *
 */

public class SelectPersonModel extends BaseModel<SelectPersonContract.ISelectPersonPresenter>
        implements SelectPersonContract.ISelectPersonModel<SelectPersonContract.ISelectPersonPresenter> {
    private static final String TAG = "RegisterModel";

    @Override
    public void queryEmployeerList(EmployeeRequest request, Observer<CommonResponse<CommonPage<EmployeeBean>>> observer) {
        NetRoomApi.getApi().queryEmployeeList(request, observer);
    }

    @Override
    public void sendPwd(String reason, String grant, Observer<CommonMessage> observer) {
        // Wraps the two strings in a SendLockPwdRequest in the same order, reason then grant; the
        // activity fills them with the dialog supplement and the password id.
        SendLockPwdRequest request = new SendLockPwdRequest(reason, grant);
        NetRoomApi.getApi().sendPwd(request, observer);
    }
}
