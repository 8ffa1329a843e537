/*
 * Screen for viewing, changing or deleting an existing person, built on BasePersonActivity. open
 * fetches the record by id and starts the screen with it as an intent extra. onCreate fills the
 * form from that record in a read-only mode with modify and delete buttons. onModify unlocks the
 * form and shows confirm; after that, the base validation path ends in submitEmployee, which sends
 * an update carrying the loaded record's id and gmtModify. onDelete asks for confirmation, then
 * deletes by id.
 */
package com.garlarel.pms.person.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.List;

/**
 * <p>
 * 修改住户/专员
 *
 */
public class EditPersonActivity extends BasePersonActivity {

    /**
     * Extra key for the EmployeeBean that open puts in and onCreate reads.
     */
    public static final String KEY_ACTION_TYPE_EMPLOYEE_BEAN = "action_type_employee_bean";

    private EmployeeBean employeeBean;

    /**
     * 通过id查询详情，并打开这个Activity
     *
     * @param activity
     * @param personId 住户/专员id
     */
    public static void open(final Activity activity, String personId) {
        if (activity == null || TextUtils.isEmpty(personId)) {
            return;
        }

        // The detail is loaded before the screen starts, with the caller as progress host; a
        // failed query shows the server message and nothing opens.
        NetRoomApi.getApi().queryEmployeeDetail(personId, new ProgressObserver<CommonResponse<EmployeeBean>>(activity) {
            @Override
            public void onNext(CommonResponse<EmployeeBean> response) {
                if (response.hasSuccessData()) {
                    // Only the first record of the response is used.
                    EmployeeBean employeeBean = response.getData().get(0);
                    Intent intent = new Intent(activity, EditPersonActivity.class);
                    intent.putExtra(KEY_ACTION_TYPE_EMPLOYEE_BEAN, employeeBean);
                    activity.startActivity(intent);
                } else {
                    ResUtil.showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the base setup; the steps below all use it.
        employeeBean = getIntent().getParcelableExtra(KEY_ACTION_TYPE_EMPLOYEE_BEAN);
        super.onCreate(savedInstanceState);

        tvConfirm.setVisibility(View.GONE);
        tvDelete.setVisibility(View.VISIBLE);
        tvModify.setVisibility(View.VISIBLE);

        // View mode: every field stays locked until onModify.
        mConsumerType.setEnabled(false);
        mConsumerName.setEnabled(false);
        mConsumerPhone.setEnabled(false);
        mConsumerIdCode.setEnabled(false);

        //init
        mPersonType = employeeBean.getType();
        mConsumerType.setText(employeeBean.getTypeStr());
        mConsumerName.setText(employeeBean.getRealName());
        mConsumerPhone.setText(employeeBean.getMobile());
        // The ID number is shown only in part; onModify puts the full number back.
        mConsumerIdCode.setText(IdcardUtil.showPartlyIdCode(employeeBean.getIdCardCode()));

        // Existing images are server addresses. Each one becomes a LocalMedia whose path and
        // mapped value are the same address, so an update resends them unchanged unless the user
        // picks new ones.
        List<String> idCardUrls = employeeBean.getIdCardImageUrlList();
        if(idCardUrls!=null){
            for(String url:idCardUrls) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                mCardImageMap.put(media, url);
                mCardImageList.add(media);
            }
            mCardImageAdapter.setList(mCardImageList);
        }
        // The adapter's own overload is called with false here and with true in onModify.
        mCardImageAdapter.notifyDataSetChanged(false);

    }

    @OnClick(R.id.tv_delete)
    public void onDelete() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        showCommonDialog(ResUtil.getString(R.string.netroom_person_delete_tip), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                // Deletes by the loaded record's id; success closes the screen, and failure shows
                // the server message.
                NetRoomApi.getApi().deleteEmployee(employeeBean.getId(), new BaseSimpleObserver<CommonMessage>() {
                    @Override
                    public void onNext(CommonMessage message) {
                        if (message.isSuccess()) {
                            finish();
                        } else {
                            ResUtil.showToast(message.getMessage());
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
        tvConfirm.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.GONE);
        tvModify.setVisibility(View.GONE);

        mConsumerType.setEnabled(true);
        mConsumerName.setEnabled(true);
        mConsumerPhone.setEnabled(true);
        mConsumerIdCode.setEnabled(true);
        // Restores the full ID number so the ID check and the request see the real value, not the
        // partly shown one.
        mConsumerIdCode.setText(employeeBean.getIdCardCode());

        mCardImageRecycleView.setEnabled(true);

        mCardImageAdapter.notifyDataSetChanged(true);
    }

    @Override
    protected void submitEmployee(EmployeeRequest request) {
        // Identifies the record to update and passes along the gmtModify value it had when it was
        // loaded.
        request.setId(employeeBean.getId());
        request.setGmtModify(employeeBean.getGmtModify());
        NetRoomApi.getApi().updateEmployee(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    finish();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });

    }
}
