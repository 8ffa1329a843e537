/*
 * Declares the MVP contract for the lock password screens. Views call the presenter, the presenter
 * calls the model with RxJava observers, and results come back to ILockpwdActivity for the list
 * and ILockpwdFragment for the reason list. A fragment's presenter has to be given the fragment
 * through setFragment before reasons can reach it.
 */
package com.garlarel.pms.lockpwd;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdRequest;

import io.reactivex.Observer;

import java.util.List;

/**
 * 智能锁协议
 */
public interface LockpwdContract {
    interface ILockpwdPresenter<M extends ILockpwdModel> extends IPresenter<M> {
        /**
         * 设置其对应的fragment
         */
        void setFragment(ILockpwdFragment fragment);

        /**
         *  获取该房源的密码列表
         */
        void refreshLockPwdBeanData(String roomId);

        /**
         *获取该房源可选的添加密码原因
         */
        void getLockPwdReasons();

        /**
         *用于服务器添加新的密码
         */
        void addLockPwd(LockPwdRequest lockPwdRequest);

        /**
         * 用于更新密码
         */
        void updateLockPwd(LockPwdRequest lockPwdRequest);


        /**
         * 用于发送密码
         */
        void sendPwdMessage(String toMobile,String pwdId);


        /**
         * LockpwdActivity passes the item id as the first argument. The position is carried
         * through to deletePwdSuccess.
         */
        void deletePassword(String msg, int position);
    }

    interface ILockpwdFragment<P extends ILockpwdPresenter> extends IFragment<P> {
        /**
         *显示密码可选的原因
         */
        void setLockPwdReasons(List<DictionaryBean> list);
    }

    interface ILockpwdActivity<P extends ILockpwdPresenter> extends IActivity<P> {
        /**
         *将获取到的密码列表显示在列表中
         */
        void refreshRecyclerView(List<LockPwdBean> data);

        /**
         * 添加密码成功
         */
        void addLockPwdSuccess();

        /**
         *更新密码成功
         */
        void updateLockPwdSuccess();

        /**
         * 发送密码成功
         */
        void sendPwdSuccess();

        /**
         * position is the adapter position passed to deletePassword, and the activity removes that
         * row.
         */
        void deletePwdSuccess(int position);
    }


    /**
     * Each call returns its result through the given Observer and not as a return value.
     */
    interface ILockpwdModel<P extends ILockpwdPresenter> extends IModel<P> {

        /**
         * 用于查询指定roomId的所有密码信息
         */
        void queryLockPwdList(String roomId, Observer<CommonResponse<LockPwdBean>> responseObserver);

        /**
         * 用于查询可选的密码原因
         */
        void queryLockPwdReason(Observer<CommonResponse<DictionaryBean>> responseObserver);
        /**
         * 用于服务器添加新的密码
         */
        void addLockPwd(LockPwdRequest lockPwdRequest, Observer<CommonMessage> messageObserver);

        /**
         *更新密码
         */
        void updatePwd(LockPwdRequest lockPwdRequest, Observer<CommonMessage> messageObserver);

        /**
         *发送密码
         */
        void sendPwd(String mobile, String id, Observer<CommonMessage> messageObserver);

        /**
         * 删除密码
         */
        void deletePwd(String id, Observer<CommonMessage> messageObserver);
    }
}
