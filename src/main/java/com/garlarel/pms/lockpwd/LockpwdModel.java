/*
 * A stateless model that hands each request to NetRoomApi.getApi() together with the caller's
 * observer. Responses go straight to that observer without any handling here. Only two methods
 * build a request object first: a dictionary request for the reason list, and a SendLockPwdRequest
 * that pairs the mobile number with the password id.
 */
package com.garlarel.pms.lockpwd;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdRequest;
import com.syvonex.sdk.remote.netroom.lockpwd.SendLockPwdRequest;

import io.reactivex.Observer;

/**
 * 智能锁的model
 */
public class LockpwdModel extends BaseModel<LockpwdContract.ILockpwdPresenter> implements LockpwdContract.ILockpwdModel<LockpwdContract.ILockpwdPresenter>{
    private static final String TAG = "RegisterModel";

    /**
     * 根据roomId获取列表
     */
    @Override
    public void queryLockPwdList(String roomId, Observer<CommonResponse<LockPwdBean>> responseObserver) {
        NetRoomApi.getApi().queryLockPwdList(roomId,responseObserver);
    }

    /**
     * 获取密码的原因
     */
    @Override
    public void queryLockPwdReason(Observer<CommonResponse<DictionaryBean>> responseObserver) {
        // The reasons come from the server dictionary under the fixed category name LockPwdReason
        // and are not defined in the app.
        DictionaryRequest request = new DictionaryRequest("LockPwdReason");
        NetRoomApi.getApi().queryDictionary(responseObserver,request);
    }

    /**
     * 添加密码
     */
    @Override
    public void addLockPwd(LockPwdRequest lockPwdRequest, Observer<CommonMessage> messageObserver) {
        NetRoomApi.getApi().addLockPwd(lockPwdRequest,messageObserver);
    }

    /**
     * 更新密码
     */
    @Override
    public void updatePwd(LockPwdRequest lockPwdRequest, Observer<CommonMessage> messageObserver) {
        NetRoomApi.getApi().updatePwd(lockPwdRequest,messageObserver);
    }

    @Override
    public void sendPwd(String mobile, String id, Observer<CommonMessage> messageObserver) {
        // The mobile number comes first and the password id second, the same order as in sendPwd's
        // parameters.
        SendLockPwdRequest request = new SendLockPwdRequest(mobile,id);
        NetRoomApi.getApi().sendPwd(request,messageObserver);
    }

    @Override
    public void deletePwd(String msg, Observer<CommonMessage> messageObserver) {
        // The argument is sent unchanged as the key of the password to delete.
        NetRoomApi.getApi().deletePwd(msg,messageObserver);
    }
}
