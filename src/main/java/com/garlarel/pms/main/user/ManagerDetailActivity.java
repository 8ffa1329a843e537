/*
 * Shows the logged-in landlord's details as a read-only screen. On create it finds the views,
 * disables every input and the type switch, and asks the presenter for the user's detail. The
 * presenter answers through onUserDetail, which fills either the person panel or the company
 * panel, plus the certificate image strip. Tapping an image opens a full-screen preview built from
 * mImageList. The edit screen is started with request code 1001, and a RESULT_OK answer with that
 * code closes this screen too.
 */
package com.garlarel.pms.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.CertificateImageAdapter;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.switchview.SwitchView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 房东信息详情界面
 */
public class ManagerDetailActivity extends BaseActivity implements CancelAdapt , UserContract.IUserActivity{

    /**
     * Set only in initPresenter; loadUserDetail does nothing while it is still null.
     */
    private UserContract.IUserPresenter mPresenter;

    /**
     * Preview style passed to PictureSelector when a certificate image is tapped.
     */
    private int themeId = R.style.picture_default_style;

    private String TAG = "ManagerDetailActivity";

    private View mManagerHeader;
    private EditText houseManagerName;//房东姓名
    private EditText houseManagerIdCode;//房东证件类型
    private EditText houseManagerIdCardValue;//证件号码value
    private EditText houseManagerPhoneValue;//电话号码value
    private EditText houseManagerUnitName;//单位名称
    private EditText houseManagerUnitCode;//单位信享码
    private EditText houseManagerMasterName;//负责人姓名
    private EditText houseManagerCompanyCardType;//负责人身份证类型编辑框
    private EditText houseManagerCompanyCardValue;//负责人身份证编号
    private EditText houseManagerCompanyPhone;//负责人电话
    private SwitchView managerTypeSwitch;//类型切换开关
    private View mPersonView;//个人信息
    private View mCompanyView;//公司信息
    private TextView mImageTypeName;//图片类型


    private RecyclerView recyclerView;

    private CertificateImageAdapter mCertificateImageAdapter;
    /**
     * Last detail received in onUserDetail and handed to the edit screen by modifyManager; it is
     * null until a response arrives.
     */
    private LandLordInfoDetailResponse mLandLordDetail;
    /**
     * Preview copy of the current certificate URLs, each wrapped in a LocalMedia. initData
     * rebuilds it only for a non-empty list.
     */
    protected List<LocalMedia> mImageList;
    private TextView mModifyManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mModifyManager = findViewById(R.id.modify_manager_tip);

        // Starts hidden, so the edit entry through modifyManager is not shown when the screen
        // opens.
        mModifyManager.setVisibility(View.INVISIBLE);//隐藏修改

        mManagerHeader = findViewById(R.id.manager_header);

        // The header takes the theme's primary color, the same color onInitTitleBar gives the
        // toolbar.
        mManagerHeader.setBackgroundColor(ThemeUtil.getColorPrimary());

        managerTypeSwitch = findViewById(R.id.house_manager_switch);
        mPersonView = findViewById(R.id.manager_info_person);
        mCompanyView = findViewById(R.id.manager_info_company);

        houseManagerName = findViewById(R.id.house_manager_name);
        houseManagerIdCode = findViewById(R.id.house_manager_id_code);
        houseManagerIdCardValue = findViewById(R.id.house_manager_idcard_value);
        houseManagerPhoneValue = findViewById(R.id.house_manager_phone_value);

        houseManagerUnitName = findViewById(R.id.house_manager_company_name);
        houseManagerUnitCode = findViewById(R.id.house_manager_company_id_code);
        houseManagerMasterName = findViewById(R.id.house_manager_company_master_value);
        houseManagerCompanyCardType = findViewById(R.id.house_manager_company_card_type_et);
        houseManagerCompanyCardValue = findViewById(R.id.house_manager_company_card_type_value);
        houseManagerCompanyPhone = findViewById(R.id.house_manager_company_phone_value);

        mImageTypeName = findViewById(R.id.image_type_name);
        recyclerView = findViewById(R.id.house_manager_id_card_recyclerview);

        // The confirm button only closes the screen; nothing is saved here.
        findViewById(R.id.house_manager_info_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Horizontal strip of certificate images; its item clicks go to mOnItemClick for preview.
        mCertificateImageAdapter = new CertificateImageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        recyclerView.setAdapter(mCertificateImageAdapter);

        mCertificateImageAdapter.setOnItemClickListener(mOnItemClick);

        // Every field and the type switch are disabled, so the screen is display-only and values
        // come only from onUserDetail.
        managerTypeSwitch.setEnabled(false);
        houseManagerName.setEnabled(false);
        houseManagerIdCode.setEnabled(false);
        houseManagerIdCardValue.setEnabled(false);
        houseManagerPhoneValue.setEnabled(false);
        houseManagerUnitName.setEnabled(false);
        houseManagerUnitCode.setEnabled(false);
        houseManagerMasterName.setEnabled(false);
        houseManagerCompanyCardType.setEnabled(false);
        houseManagerCompanyCardValue.setEnabled(false);
        houseManagerCompanyPhone.setEnabled(false);

        // Must run after the views are found, because the answer writes into them.
        loadUserDetail();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_manager_info_detail;
    }

    @Override
    protected IPresenter initPresenter() {
        // Model and presenter refer to each other: the presenter gets the model in its
        // constructor, and the model gets the presenter through setPresenter. Both links exist
        // before the presenter is returned.
        UserModel userModel = new UserModel();
        mPresenter = new UserPresenter(this,userModel);
        userModel.setPresenter(mPresenter);
        return mPresenter;
    }

    //图片选择器点击事件监听
    private CertificateImageAdapter.OnItemClickListener mOnItemClick = new CertificateImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            //可预览大图
            if (mImageList != null && mImageList.size() > position) {
                // The bound check skips a null list and any position past the end, for example
                // position 2 when there are two images.
                PictureSelector.create(ManagerDetailActivity.this).themeStyle(themeId).openExternalPreview(position, mImageList);
            }
        }
    };

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.house_manager_info_title));
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The verification, version and phone-change callbacks from the shared contract do nothing on
     * this screen.
     */
    @Override
    public void onGenVerification(boolean isResult) {

    }

    @Override
    public void onNewVersion(LandLordVersionResponse versionResponse) {

    }

    @Override
    public void onPhoneNumberChange(CommonMessage message) {

    }

    /**
     * A null detail is ignored and leaves the screen as it was. OWNER_TYPE_2 selects the company
     * panel and business-licence images; any other type selects the person panel and ID-card
     * images. In both cases the ID code goes through IdcardUtil.showPartlyIdCode instead of being
     * shown raw.
     */
    @Override
    public void onUserDetail(LandLordInfoDetailResponse landLordDetail) {
        if (landLordDetail != null){
            this.mLandLordDetail = landLordDetail;
            // Switch state follows the type: checked for OWNER_TYPE_2, unchecked otherwise.
            managerTypeSwitch.setChecked(landLordDetail.getType() == RoomAuditRequest.OWNER_TYPE_2);
            if (landLordDetail.getType() == RoomAuditRequest.OWNER_TYPE_2){
                mPersonView.setVisibility(View.GONE);
                mCompanyView.setVisibility(View.VISIBLE);

                //如果类型未单位认证流程，将单位的信息显示出来
                houseManagerUnitName.setText(landLordDetail.getUnitName());
                houseManagerUnitCode.setText(landLordDetail.getUnitCode());
                houseManagerMasterName.setText(landLordDetail.getRealName());
                houseManagerCompanyCardType.setText(landLordDetail.getIdCardTypeStr());
                houseManagerCompanyCardValue.setText(IdcardUtil.showPartlyIdCode(landLordDetail.getIdCardCode()));
                houseManagerCompanyPhone.setText(landLordDetail.getMobile());
                // initData builds the preview list and setList fills the strip from the same URL
                // list, so a tap at position n previews the n-th image shown.
                initData(landLordDetail.getBusLicImagUrlList());
                mCertificateImageAdapter.setList(landLordDetail.getBusLicImagUrlList());
                mImageTypeName.setText(R.string.house_manager_buslic_tip);
            }else {
                mPersonView.setVisibility(View.VISIBLE);
                mCompanyView.setVisibility(View.GONE);

                houseManagerName.setText(landLordDetail.getRealName());
                houseManagerIdCode.setText(landLordDetail.getIdCardTypeStr());
                houseManagerIdCardValue.setText(IdcardUtil.showPartlyIdCode(landLordDetail.getIdCardCode()));
                houseManagerPhoneValue.setText(landLordDetail.getMobile());
                initData(landLordDetail.getIdCardImageUrlList());
                mCertificateImageAdapter.setList(landLordDetail.getIdCardImageUrlList());
                mImageTypeName.setText(R.string.house_man_id_type);
            }
        }
    }

    /**
     * 1001 is the request code used in modifyManager. When the edit screen reports RESULT_OK, this
     * screen closes too and no longer shows the old details.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 1001){
            finish();
        }
    }

    @OnClick(R.id.modify_manager_tip)
    public void modifyManager(){
        ActivityUtil.gotoManagerDetailEditActivity(ManagerDetailActivity.this,mLandLordDetail,1001);
    }

    /**
     * 获取用户信息详情
     */
    private void loadUserDetail() {
       if (null != mPresenter){
           mPresenter.getUerDetail(LoginUserUtils.getInstence().getUserId());
       }
    }


    /**
     * Wraps each URL as a LocalMedia path for the previewer. A null or empty list leaves
     * mImageList untouched.
     */
    private void initData(List<String> mImgUrls){
        if (mImgUrls != null && mImgUrls.size() > 0){
            mImageList = new ArrayList<>();
            for (String img : mImgUrls) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(img);
                mImageList.add(localMedia);
            }
        }
    }
}
