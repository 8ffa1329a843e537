package com.garlarel.pms.register.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.FullyGridLayoutManager;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.roomstatus.Consts;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.view.switchview.SwitchView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Landlord information form of the registration (the same form as ManagerDetailEditActivity):
 * person or unit, name, certificate type and number, unit name and code, up to three certificate
 * pictures. The certificate types come from the presenter's dictionary query.
 */
public class ManagerInfoFragment extends BaseRegisterFragment {

    /**
     * Request code for the picture selector, matched again in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 188;

    private SwitchView managerTypeSwitch;
    private View houseManagerUnit;
    private EditText edtManName;
    private TextView tvManIdType;
    private EditText edtManIdCode;
    private EditText edtUnitName;
    private EditText edtUnitCode;
    private TextView tvManagerIdCardTip;
    private GridImageAdapter adapter;

    /**
     * Pictures shown in the grid; an uploaded one holds its server URL as path.
     */
    private List<LocalMedia> successList = new ArrayList<>();
    /**
     * Filled by setCertificateTypes. While it is empty, tapping the type opens no picker.
     */
    private List<DictionaryBean> certificateTypes = new ArrayList<>();
    /**
     * Certificate type sent; 1 (ID card) until another is picked.
     */
    private Integer typeCode = 1;

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_manager_info_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        managerTypeSwitch = view.findViewById(R.id.house_manager_switch);
        houseManagerUnit = view.findViewById(R.id.house_manager_unit);
        edtManName = view.findViewById(R.id.house_man_name);
        tvManIdType = view.findViewById(R.id.house_man_id_type);
        edtManIdCode = view.findViewById(R.id.house_man_id_code);
        edtUnitName = view.findViewById(R.id.house_unit_name);
        edtUnitCode = view.findViewById(R.id.house_unit_code);
        tvManagerIdCardTip = view.findViewById(R.id.house_manager_id_card_tip);

        managerTypeSwitch.setOnCheckedListener(new SwitchView.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // A checked switch means a unit. The unit fields become visible and are then
                // required by doConfirm.
                houseManagerUnit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                tvManagerIdCardTip.setText(isChecked ? R.string.house_manager_buslic_tip : R.string.house_manager_Id_card_tip);
            }
        });
        tvManIdType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCertificateType();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirm();
            }
        });
        initImageSelector(view);
        // The answer comes back through setCertificateTypes. Until then the ID card stays the only
        // type.
        presenter.getCertificateTypes();
    }

    /**
     * The certificate types to choose from; null leaves the ID card as the only choice.
     */
    public void setCertificateTypes(List<DictionaryBean> types) {
        certificateTypes.clear();
        if (types != null) {
            certificateTypes.addAll(types);
        }
    }

    private void chooseCertificateType() {
        if (certificateTypes.isEmpty()) {
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(actContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list given to setPicker, so the list must not change
                // while the picker is open.
                DictionaryBean bean = certificateTypes.get(options1);
                // The value must be a decimal integer string, or Integer.valueOf throws.
                typeCode = Integer.valueOf(bean.getValue());
                tvManIdType.setText(bean.getText());
            }
        }).setTitleText("请选择证件类型").build();
        pickerView.setPicker(certificateTypes);
        pickerView.show();
    }

    private void doConfirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        boolean unit = managerTypeSwitch.isChecked();
        String name = edtManName.getText().toString().trim();
        String idCode = edtManIdCode.getText().toString().trim();
        String unitName = edtUnitName.getText().toString().trim();
        String unitCode = edtUnitCode.getText().toString().trim();
        // && binds tighter than ||, so the unit name and code are required only for a unit.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCode)
                || unit && (TextUtils.isEmpty(unitName) || TextUtils.isEmpty(unitCode))) {
            ResUtil.showToast(R.string.must_fill_message);
            return;
        }
        // Only an ID card number is checked for its form.
        if (typeCode == 1 && !IdcardUtil.vId(idCode)) {
            ResUtil.showToastLong(R.string.please_id_card_tip);
            return;
        }
        hideSoftInputFromWindow();

        UpdateLandLordRequest request = new UpdateLandLordRequest();
        request.setRealName(name);
        request.setIdCardType(typeCode);
        request.setIdCardCode(idCode);
        List<String> images = new ArrayList<>();
        // Each path is a server URL from an upload, or a path that was no local file.
        for (LocalMedia media : successList) {
            images.add(media.getPath());
        }
        // The same pictures are sent as business licence images for a unit and as ID card images
        // for a person.
        if (unit) {
            request.setType(RoomAuditRequest.OWNER_TYPE_2);
            request.setUnitName(unitName);
            request.setUnitCode(unitCode);
            request.setBusLicImagUrlList(images);
        } else {
            request.setType(RoomAuditRequest.OWNER_TYPE_1);
            request.setIdCardImageUrlList(images);
        }
        presenter.managerInfoVerifyConfirm(request);
    }

    private void initImageSelector(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.house_manager_id_card_recyclerview);
        // Three columns, matching the maximum of three pictures set below.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(actContext, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(actContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The current list is passed so the selector starts from the pictures already
                // chosen.
                PictureSelectorHelper.createPictureSelector(successList, ManagerInfoFragment.this, REQUEST_PICTURE);
            }
        });
        adapter.setSelectMax(3);
        adapter.setList(successList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelectorHelper.openExternalPreview(successList, position, ManagerInfoFragment.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICTURE) {
            // A new choice replaces the pictures; the list fills up as the uploads answer.
            successList.clear();
            adapter.notifyDataSetChanged();
            // The uploads run at the same time, so the grid order follows the answers and can
            // differ from the pick order.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                uploadImage(media);
            }
        }
    }

    /**
     * A path that is no local file is taken as an uploaded URL and kept; a failed upload is
     * dropped.
     */
    private void uploadImage(final LocalMedia media) {
        File file = new File(media.getPath());
        if (!file.exists()) {
            successList.add(media);
            adapter.notifyDataSetChanged();
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server takes the file in the "image" form field, under its local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        NetRoomApi.getApi().uploadImage(Consts.HEADER_BASIC_LAND_LOAD, part, new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage message) {
                // Only the first URL of the answer is used. An answer without success data leaves
                // the picture out.
                if (message.hasSuccessData() && adapter != null) {
                    // The path now holds the server URL, and doConfirm sends that URL.
                    media.setPath(message.getData().get(0));
                    successList.add(media);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
