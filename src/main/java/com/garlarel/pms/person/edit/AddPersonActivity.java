/*
 * Screen for adding a person record. It reuses the shared form and image upload of
 * BasePersonActivity and only decides three things: which buttons show, whether a person type is
 * preset, and which request is sent. Callers start it with open, which may put a type code and its
 * label into the intent. onCreate reads them before the base setup runs, shows only the confirm
 * button, and locks the type field when a type was preset. After the base validation passes,
 * submitEmployee sends an add request and closes the screen on success.
 */
package com.garlarel.pms.person.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;

/**
 * <p>
 * 新增住户/专员
 *
 */
public class AddPersonActivity extends BasePersonActivity {

    /**
     * Intent extra keys shared by open and onCreate; both sides must use the same strings.
     */
    private static final String KEY_ACTION_PERSON_TYPE = "person_type";
    private static final String KEY_ACTION_PERSON_TYPE_STR = "person_type_str";

    protected String mPersonTypeStr;

    public static void open(Activity activity) {
        // Starts the screen with no preset type, so the user picks one from the dictionary list.
        open(activity, null, null);
    }

    public static void open(Activity activity, Integer personType, String personTypeStr) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddPersonActivity.class);
        // Extras are added only when present; a missing type reads back as Integer.MAX_VALUE in
        // onCreate and a missing label reads back as null.
        if (personType != null) {
            intent.putExtra(KEY_ACTION_PERSON_TYPE, personType);
        }
        if (!TextUtils.isEmpty(personTypeStr)) {
            intent.putExtra(KEY_ACTION_PERSON_TYPE_STR, personTypeStr);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Integer.MAX_VALUE marks "no preset type", the same value the base field starts with; the
        // check below tests for it.
        mPersonType = getIntent().getIntExtra(KEY_ACTION_PERSON_TYPE, Integer.MAX_VALUE);
        mPersonTypeStr = getIntent().getStringExtra(KEY_ACTION_PERSON_TYPE_STR);

        super.onCreate(savedInstanceState);
        tvConfirm.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.GONE);
        tvModify.setVisibility(View.GONE);

        // Locking the field keeps the preset type from being changed through the picker, and the
        // passed label fills the text a pick would have set.
        if (mPersonType != Integer.MAX_VALUE) {
            //如果有预选人员类型，则显示且设置为disable
            mConsumerType.setEnabled(false);
            mConsumerType.setText(mPersonTypeStr);
        }
    }


    @Override
    protected void submitEmployee(EmployeeRequest request) {
        NetRoomApi.getApi().addEmployee(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                // On success the screen closes; otherwise the server message is shown and the form
                // stays filled for another try.
                if (message.isSuccess()) {
                    finish();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }

}
