/*
 * Lets the landlord edit their details and submit them again. The detail in the "detail" extra
 * fills the fields, the person/company switch and the image grid. Picking images comes back with
 * request code 188, and each local file is then uploaded and replaced in successList by its
 * returned URL. Confirming passes a double-click guard, a dialog and the annotation-driven
 * validator. Then submission sends an UpdateLandLordRequest, and a successful reply returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.garlarel.pms.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.FullyGridLayoutManager;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.view.switchview.SwitchView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改房东页面
 */
public class ManagerDetailEditActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.manager_header)
    View mManagerHeader;

    @NotEmpty
    @BindView(R.id.house_man_name)
    EditText edtManName;

    @NotEmpty
    @BindView(R.id.house_man_id_code)
    EditText edtManIdCode;

    @BindView(R.id.house_manager_change_reason_et)
    EditText mChangeReason;

    @NotEmpty
    @BindView(R.id.house_man_id_type)
    TextView tvManIdType;

    @NotEmpty
    @BindView(R.id.house_unit_name)
    EditText edtUnitName;

    @NotEmpty
    @BindView(R.id.house_unit_code)
    EditText edtUnitCode;

    @BindView(R.id.house_manager_switch)
    SwitchView managerTypeSwitch;

    @BindView(R.id.house_manager_unit)
    ConstraintLayout houseManagerUnit;

    @BindView(R.id.house_manager_id_card_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.house_manager_id_card_tip)
    TextView tvManagerIdCardTip;

    private GridImageAdapter adapter;

    /**
     * Images shown in the grid, passed to the picker as the current selection, and sent on submit.
     * Each one holds a path that becomes a URL once uploaded.
     */
    private List<LocalMedia> successList = new ArrayList<>();
    /**
     * Records each image against its final path; cleared together with successList on each new
     * pick.
     */
    private HashMap<LocalMedia,String> successMap = new HashMap<>();

    Validator validator;
    private LandLordInfoDetailResponse mLandLordDetail;

    /**
     * Maps certificate type names to dictionary entries; validation looks them up by the text of
     * tvManIdType.
     */
    private HashMap<String, DictionaryBean> certificateTypes = new HashMap<>();
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Certificate type code sent on submit. It starts at 1, and the value 1 turns on the ID-card
     * format check.
     */
    private Integer typeCode = 1;

    private String TAG = "ManagerDetailEditActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra, mLandLordDetail stays null and setupData fills nothing.
        if (intent != null && intent.hasExtra("detail")){
            this.mLandLordDetail = intent.getParcelableExtra("detail");
        }

        // Order matters here: the image adapter must exist before setupData calls
        // notifyDataSetChanged, and the validator must exist before any confirm.
        initImageSelector();

        initValidator();

        // Checked means company: the unit fields show and the tip asks for a business licence.
        // Unchecked hides them and asks for an ID card.
        managerTypeSwitch.setOnCheckedListener(new SwitchView.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                if (isChecked){
                    houseManagerUnit.setVisibility(View.VISIBLE);
                    tvManagerIdCardTip.setText(R.string.house_manager_buslic_tip);
                }else {
                    houseManagerUnit.setVisibility(View.GONE);
                    tvManagerIdCardTip.setText(R.string.house_manager_Id_card_tip);
                }
            }
        });

        setupData();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_manager_info_detail_edit;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.netroom_modify_manager_title));

        setToolbarBackground(ThemeUtil.getColorPrimary());

        mManagerHeader.setBackgroundColor(ThemeUtil.getColorPrimary());

        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back asks for confirmation first, so edits are dropped only after the user
                // agrees.
                showCommonDialog(getString(R.string.house_manager_exit_dialog_title), new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    @OnClick(R.id.room_approve_id_confirm)
    public void doConfirm(){

        // A quick second tap is ignored, so two confirm dialogs are not stacked.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        showCommonDialog(getString(R.string.house_manager_change_dialog_title), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                // Validation runs only after the user confirms, and its outcome arrives in the
                // listener set in initValidator.
                if (validator != null) {
                    validator.validate();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 初始化页面数据
     */
    private void setupData() {
        if (mLandLordDetail != null){
            edtManName.setText(mLandLordDetail.getRealName());
            edtManIdCode.setText(mLandLordDetail.getIdCardCode());
            edtUnitName.setText(mLandLordDetail.getUnitName());
            edtUnitCode.setText(mLandLordDetail.getUnitCode());
            // The checked state is set in a posted runnable, so it takes effect after onCreate
            // returns. The unit panel and tip below are set right away from the same type test.
            managerTypeSwitch.post(new Runnable() {
                @Override
                public void run() {
                    managerTypeSwitch.setChecked(mLandLordDetail.getType() == RoomAuditRequest.OWNER_TYPE_2);
                }
            });
            if (mLandLordDetail.getType() == RoomAuditRequest.OWNER_TYPE_2) {
                houseManagerUnit.setVisibility(View.VISIBLE);
                tvManagerIdCardTip.setText(R.string.house_manager_buslic_tip);
            }else {
                houseManagerUnit.setVisibility(View.GONE);
                tvManagerIdCardTip.setText(R.string.house_manager_Id_card_tip);
            }
            // Type 2 loads business-licence URLs and type 1 loads ID-card URLs; any other type
            // leaves the grid empty. Blank URLs are skipped.
            ArrayList<String> imageList = null;
            if (mLandLordDetail.getType() == RoomAuditRequest.OWNER_TYPE_2){
                imageList = mLandLordDetail.getBusLicImagUrlList();
            }else if (mLandLordDetail.getType() == RoomAuditRequest.OWNER_TYPE_1){
                imageList = mLandLordDetail.getIdCardImageUrlList();
            }

            if (imageList != null){
                for (String img : imageList) {
                    if (!TextUtils.isEmpty(img)){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(img);
                        successList.add(localMedia);
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void initValidator() {

        validator = new Validator(this);

        validator.setValidationListener(new Validator.ValidationListener() {

            @Override
            public void onValidationSucceeded() {

                // Only the person flow, with the switch unchecked, resolves the certificate type
                // and may check the ID number. With an empty certificateTypes map typeCode keeps
                // its value, so at 1 the number must pass IdcardUtil.vId or the submit stops with
                // a toast.
                if(!managerTypeSwitch.isChecked()){ //个人信息类型认证流程
                    if (certificateTypes.size()>0) {
                        String code = certificateTypes.get(tvManIdType.getText().toString()).getValue();
                        typeCode = Integer.valueOf(code);
                    }
                    //只有证件类型是身份证时，才验证身份证格式
                    if (typeCode == 1) {
                        if(!IdcardUtil.vId(edtManIdCode.getText().toString())){
                            ResUtil.showToastLong(R.string.please_id_card_tip);
                            return;
                        }
                    }
                }
                // The company flow skips the ID-card check and goes straight to submission.
                submission();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ResUtil.showToast(R.string.must_fill_message);
            }
        });
    }


    /**
     * 提交更新房东资料
     */
    private void submission() {
        final UpdateLandLordRequest request = new UpdateLandLordRequest();
        request.setRealName(edtManName.getText().toString());
        // Name, certificate type and number are sent for both owner types; unit fields are sent
        // only for the company type.
        request.setIdCardType(typeCode);
        request.setIdCardCode(edtManIdCode.getText().toString());
        List<String> mImageList = new ArrayList<>();
        for (LocalMedia localMedia : successList) {
            mImageList.add(localMedia.getPath());
        }
        // The same image path list goes to the business-licence field for the company type, or to
        // the ID-card field otherwise.
        if (managerTypeSwitch.isChecked()) {
            request.setType(RoomAuditRequest.OWNER_TYPE_2);
            request.setUnitName(edtUnitName.getText().toString());
            request.setUnitCode(edtUnitCode.getText().toString());
            request.setBusLicImagUrlList(mImageList);
        } else {
            request.setType(RoomAuditRequest.OWNER_TYPE_1);
            request.setIdCardImageUrlList(mImageList);
        }

        // Needs mLandLordDetail from the extra, because its id names the record to update.
        request.setId(mLandLordDetail.getId());
        request.setChangeRemark(mChangeReason.getText().toString().trim()); //更新原因
        // The mobile number comes from the logged-in user, not from a field on this screen.
        request.setMobile(LoginUserUtils.getInstence().getMobile());

        NetRoomApi.getApi().changeLandLordInfo(new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                // RESULT_OK tells the opener the change went through. On failure the screen stays
                // open and shows the server message.
                if (message.isSuccess()) {
                    //提交房东资料成功即可返回首页，让用户继续添加其他数据
                    setResult(RESULT_OK,null);
                    finish();
                }else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        },request);
    }


    private void initImageSelector() {
        //创建图片选择器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ManagerDetailEditActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(ManagerDetailEditActivity.this, onAddPicClickListener);
        // Three-column grid with setSelectMax set to 3.
        adapter.setSelectMax(3);
        adapter.setList(successList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // The preview opens over successList at the tapped position; with an empty list
                // nothing opens.
                if (successList.size() > 0) {
                    PictureSelector.create(ManagerDetailEditActivity.this).themeStyle(ThemeUtil.getPictureSelector())
                            .openExternalPreview(position, successList);
                }
            }
        });
    }


    /**
     * 选择图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code given to the picker in onAddPicClickListener. The lists are
        // cleared, and uploadImage rebuilds them from the returned selection.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            successMap.clear();
            successList.clear();
            uploadImage(list);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(List<LocalMedia> list){
        for (LocalMedia localMedia : list) {
            Log.i(TAG,"图片-----》" + localMedia.getPath());

            // A path with no local file, such as a server URL loaded in setupData, is kept as it
            // is and not uploaded.
            File file = new File(localMedia.getPath());
            if(!file.exists())
            {
                successMap.put(localMedia,localMedia.getPath());
                successList.add(localMedia);
                adapter.setList(successList);
                adapter.notifyDataSetChanged();
                continue;
            }
            // 表单类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

            NetRoomApi.getApi().uploadImage("basic/landLord",part, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage mCommonMessage) {
                    // Only a reply with success data adds the image, with its path set to the
                    // first returned value; a failed upload leaves it out. Replies arrive
                    // asynchronously, so successList follows the order of arrival, not the order
                    // of selection.
                    if(mCommonMessage.hasSuccessData()){
                        Log.i(TAG,"图片-----》" + (String) mCommonMessage.getData().get(0));
                        successMap.put(localMedia,(String) mCommonMessage.getData().get(0));
                        localMedia.setPath((String) mCommonMessage.getData().get(0));
                        successList.add(localMedia);
                        adapter.setList(successList);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current successList goes to the picker as its starting selection, and the result
            // comes back in onActivityResult with code 188.
            PictureSelectorHelper.createPictureSelector(successList,ManagerDetailEditActivity.this,188);
        }
    };

    /**
     * There is no presenter: this screen calls NetRoomApi directly.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
