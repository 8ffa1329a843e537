package com.garlarel.pms.register.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;

/**
 * Real-name form of a housekeeper: name and ID card number.
 */
public class NameVerifyFragment extends BaseRegisterFragment {

    private EditText etName;
    private EditText etIdCode;

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_name_verify_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName = view.findViewById(R.id.house_man_name);
        etIdCode = view.findViewById(R.id.house_man_id_code);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirm();
            }
        });
    }

    /**
     * Sends only the name and the ID card number. This form sets no certificate type and no
     * pictures.
     */
    private void doConfirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        String name = etName.getText().toString().trim();
        String idCode = etIdCode.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCode)) {
            ResUtil.showToast(R.string.must_fill_message);
            return;
        }
        // This form has no type choice, so the number is always checked as an ID card.
        if (!IdcardUtil.vId(idCode)) {
            ResUtil.showToastLong(R.string.please_id_card_tip);
            return;
        }
        hideSoftInputFromWindow();
        UpdateLandLordRequest request = new UpdateLandLordRequest();
        request.setRealName(name);
        request.setIdCardCode(idCode);
        presenter.nameVerifyConfirm(request);
    }
}
