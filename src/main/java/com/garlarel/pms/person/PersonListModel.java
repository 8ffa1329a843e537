/*
 * Hands an employee query to NetRoomApi, and the results go straight to the caller's observer. It
 * keeps no state of its own.
 */
package com.garlarel.pms.person;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;

import io.reactivex.Observer;

public class PersonListModel extends BaseModel<PersonListContract.IPersonListPresenter> implements PersonListContract.IPersonListModel<PersonListContract.IPersonListPresenter> {
    private static final String TAG = "RegisterModel";

    @Override
    public void queryEmployeerList(EmployeeRequest request, Observer<CommonResponse<CommonPage<EmployeeBean>>> observer) {
        NetRoomApi.getApi().queryEmployeeList(request, observer);
    }

}
