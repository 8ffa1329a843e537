/*
 * Shows an existing frequenter, passed in the intent, as a read-only form with delete and modify
 * buttons. Delete asks for confirmation and then sends the record's id and admin account to the
 * delete call. Modify unlocks the fields, restores the full ID code and swaps in the confirm
 * button. Confirm then goes through the base validation, after which submitFrequenter adds the id
 * and gmtModify and calls update. On either call, success closes the page and failure shows the
 * server's message.
 */
package com.garlarel.pms.frequenter.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.view.CommonAlertDialog;

/**
 * 修改、删除常客
 */
public class EditFrequenterActivity extends BaseFrequenterActivity {
    /**
     * This is the intent extra key. Its value is the FrequenterBean being edited, passed as a
     * Parcelable.
     */
    public static final String KEY_ACTION_TYPE_FREQUENTER_BEAN = "action_type_frequenter_bean";

    private FrequenterBean frequenterBean;

    /**
     * 进入本页面
     * @param context 上下文
     * @param frequenterBean 需要编辑的常客
     */
    public static void open(Context context, FrequenterBean frequenterBean) {
        // Either argument being null makes this do nothing. The page is therefore only started
        // with a record, which onCreate uses without a check.
        if (null == context || null == frequenterBean) {
            return;
        }
        Intent intent = new Intent(context, EditFrequenterActivity.class);
        intent.putExtra(KEY_ACTION_TYPE_FREQUENTER_BEAN, frequenterBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The record is read before the base setup, and it must be present because every step
        // below reads it.
        frequenterBean = getIntent().getParcelableExtra(KEY_ACTION_TYPE_FREQUENTER_BEAN);
        super.onCreate(savedInstanceState);

        tvConfirm.setVisibility(View.GONE);
        tvDelete.setVisibility(View.VISIBLE);
        tvModify.setVisibility(View.VISIBLE);

        // The fields start disabled, so the record is view-only until modify is pressed.
        mConsumerName.setEnabled(false);
        mConsumerPhone.setEnabled(false);
        mConsumerIdCode.setEnabled(false);

        mConsumerName.setText(frequenterBean.getName());
        mConsumerPhone.setText(frequenterBean.getMobile());
        // The ID code is shown in partly masked form here. onModify puts back the full value
        // before the field can be edited or submitted.
        mConsumerIdCode.setText(IdcardUtil.showPartlyIdCode(frequenterBean.getIdCardCode()));
    }

    @OnClick(R.id.tv_delete)
    public void onDelete() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // The request is only sent from the dialog's confirm; cancel leaves the page as it is.
        showCommonDialog(ResUtil.getString(R.string.frequenter_delete_tip), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                FrequenterRequest request = new FrequenterRequest();
                // Deleting sends only the record's id and admin account, not the form contents.
                request.setId(frequenterBean.getId());
                request.setAdminAccount(frequenterBean.getAdminAccount());
                NetRoomApi.getApi().deleteFrequenter(request, new BaseSimpleObserver<CommonMessage>() {
                    @Override
                    public void onNext(CommonMessage commonMessage) {
                        if (commonMessage.isSuccess()) {
                            finish();
                        } else {
                            ResUtil.showToast(commonMessage.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tv_modify)
    public void onModify() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // This switches to the same button set the add page uses, so confirm is the only action
        // left.
        tvConfirm.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.GONE);
        tvModify.setVisibility(View.GONE);

        mConsumerName.setEnabled(true);
        mConsumerPhone.setEnabled(true);
        mConsumerIdCode.setEnabled(true);
        // The masked text is replaced with the full code, so the base validation and the request
        // read the real ID rather than the masked one.
        mConsumerIdCode.setText(frequenterBean.getIdCardCode());
    }

    @Override
    protected void submitFrequenter(FrequenterRequest request) {
        // The base only fills name, mobile and ID. The id names the record to change, and
        // gmtModify passes on the value loaded when the page opened.
        request.setId(frequenterBean.getId());
        request.setGmtModify(frequenterBean.getGmtModify());
        NetRoomApi.getApi().updateFrequenter(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    finish();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }
}
