/*
 * Runs a form screen for sending a house for audit. It binds the address, building, owner and
 * image fields, loads two region trees from the network to fill picker dialogs, and uploads chosen
 * photos so that each picture maps to a stored path. Tapping confirm runs the annotation validator
 * and then extra checks on the ID number, the region and the police selection. After that,
 * submission() builds a RoomAuditRequest from the fields, the two switches and the image maps, and
 * passes it to submitRoomAudit, which subclasses implement. The confirm button stays disabled from
 * submission until resetUI runs.
 */
package com.garlarel.pms.houseedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.region.RegionBean;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.remote.netroom.region.RegionManagerRequest;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.FullyGridLayoutManager;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.view.regionselector.HouseManagerPickerView;
import com.garlarel.pms.view.regionselector.RegionPickerView;
import com.garlarel.pms.view.switchview.SwitchView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Subclasses inherit the whole form and only supply submitRoomAudit. The contract methods
 * setNoVerifiedRoomBean and setIdTypes are left empty here, so a subclass overrides them if it
 * needs that data.
 */
public abstract class BaseHouseEditActivity extends BaseActivity<HouseEditContract.IHouseEditPresenter>
        implements HouseEditContract.IHouseEditActivity<HouseEditContract.IHouseEditPresenter> {

    /**
     * Request codes handed to the picture selector. onActivityResult uses them to route each
     * result to one of the three image grids, so they must stay distinct.
     */
    private static final int OWNERSHIP_CHOOSE_REQUEST = 188;
    private static final int HOUSEIMAGE_CHOOSE_REQUEST = 189;
    private static final int HOUSE_CONTRACT_REQUEST = 190;

    private static final String TAG = "HouseEditActivity";
    /**
     * Created in initValidator. On success its listener runs the extra checks and may start
     * submission.
     */
    Validator validator;
    protected HouseEditContract.IHouseEditPresenter presenter;
    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.add_like_tip)
    TextView addLikeTip;

    //-------------基本信息-------------
    @BindView(R.id.house_area_tip)
    TextView houseAreaTip;
    /**
     * Taken from the fourth level of the house-manager picker selection. Validation refuses to
     * submit while it is empty, and submission sends it as the police id.
     */
    protected String mPoliceId;
    private RegionPickerView areaPickerView;
    @BindView(R.id.house_area)
    TextView houseArea;
    @NotEmpty
    @BindView(R.id.house_area_detil)
    EditText houseAreaDetil;

    //-------------房源信息-------------
    @BindView(R.id.house_estate_name_tip)
    TextView houseEstateNameTip;
    @NotEmpty
    @BindView(R.id.house_estate_name)
    EditText houseEstateName;
    @BindView(R.id.house_build)
    EditText houseBuild;
    @BindView(R.id.house_unit)
    EditText houseUnit;
    @NotEmpty
    @BindView(R.id.house_floor)
    EditText houseFloor;
    @NotEmpty
    @BindView(R.id.house_roomNO)
    EditText houseRoomNO;
    @BindView(R.id.house_roomNO_tip)
    TextView houseRoomnoTip;

    //-------------房屋地址管辖-------------
    @BindView(R.id.house_manager)
    TextView houseManager;
    private HouseManagerPickerView houseManagerPickerView;

    @BindView(R.id.house_man_id_type_tip)
    TextView houseOwnerIdTypeTip;
    @BindView(R.id.house_man_id_tip)
    TextView houseOwnerIdTip;
    @BindView(R.id.house_unit_name_tip)
    TextView houseOwnerUnitNameTip;
    @BindView(R.id.house_unit_code_tip)
    TextView houseOwnerUnitCodeTip;
    @BindView(R.id.man_name_layout)
    ConstraintLayout ownerNameLayout;
    @BindView(R.id.owner_id_layout)
    ConstraintLayout ownerIdLayout;
    @BindView(R.id.house_contract_layout)
    ConstraintLayout houseContractLayout;
    @BindView(R.id.iv_house_man_id_type)
    ImageView ivHouseOwneIdType;
    @BindView(R.id.house_image_layout)
    ConstraintLayout houseImageLayout;
    @BindView(R.id.ownership_layout)
    ConstraintLayout ownershipLayout;
    /*-------------房屋所有权证图片产出----------*/
    @BindView(R.id.ownership_recyclerview)
    RecyclerView ownershipRv;
    /**
     * Each image section keeps three things: the grid adapter, the list of picked media, and a map
     * from each media item to the path it is sent with. submission walks the adapter's list and
     * looks each item up in this map.
     */
    protected GridImageAdapter ownershipAdpt;
    protected List<LocalMedia> ownershipList = new ArrayList<>();
    protected HashMap<LocalMedia, String> ownershipMap = new HashMap<>();

    /*-------------相关房屋内部照片图片产出----------*/
    @BindView(R.id.house_image_recyclerview)
    RecyclerView houseImageRv;
    //房屋内部图照片列表
    protected GridImageAdapter houseImageAdpt;
    protected List<LocalMedia> houseImageList = new ArrayList<>();
    protected HashMap<LocalMedia, String> houseImageMap = new HashMap<>();

    /*-------------相关房屋租赁合同图片产出----------*/
    @BindView(R.id.house_contract_recyclerview)
    RecyclerView houseContractRv;
    protected GridImageAdapter houseContractAdpt;
    protected List<LocalMedia> houseContractList = new ArrayList<>();
    protected HashMap<LocalMedia, String> houseContractMap = new HashMap<>();

    /*-------------------户主信息---------------------*/
    @BindView(R.id.house_man_name_tip)
    TextView houseOwnerNameTip;
    @NotEmpty
    @BindView(R.id.house_man_name)
    EditText houseOwnerName;

    @BindView(R.id.house_man_id_type)
    TextView houseOwnerIdType;
    @NotEmpty
    @BindView(R.id.house_man_id_code)
    EditText houseOwnerId;

    @BindView(R.id.house_owner_switch)
    SwitchView houseOwnerSwitch;

    @BindView(R.id.house_manager_owner_switch)
    SwitchView houseManagerOwnerSwitch;
    /*-------------------------------------------------*/
    protected ArrayList<RegionBean> selectedRegions = new ArrayList<>();
    /**
     * Filled by the house-manager picker callback. Validation needs it non-empty together with
     * mPoliceId.
     */
    protected ArrayList<RegionManagerBean> houseManagerSelectedRegions = new ArrayList<>();
    private List<RegionBean> provinceBeans;

    private List<RegionManagerBean> houseManagerBeans;
    /**
     * Starts at 1, and nothing here changes it. When it is 1 and both switches are off, validation
     * also checks the owner ID with IdcardUtil.vId. It is sent as the owner ID card type only for
     * a personal owner who is not the manager.
     */
    protected Integer houseOwnerIdTypeCode = 1;

    /**
     * Builds the model and presenter and links them both ways: the presenter gets this view and
     * the model, and the model gets the presenter back.
     */
    @Override
    protected HouseEditContract.IHouseEditPresenter initPresenter() {
        HouseEditModel model = new HouseEditModel();
        presenter = new HouseEditPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is dereferenced right after super.onCreate, so it must already be set by then.
        // The init calls below need the bound views. The two region pickers are not ready yet;
        // they are created later, when their network lists arrive.
        presenter.start();
        initValidator();
        initOwnerShipImageSelector();
        initHouseImageSelector();
        initHouseContractImageSelector();
        initRegionPickerView();
        initHouseManagerPickerView();
        initSwitchListener();
        houseArea.requestFocus(View.FOCUS_DOWN);
        headerView.setBackgroundResource(ThemeUtil.getOrderHeaderBgColor());

    }



    private void initValidator(){
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // The ID format check applies only to a personal owner who is not the manager,
                // with type code 1. For example: both switches off, code 1 and a number rejected
                // by vId shows the ID tip and nothing is sent.
                if(!houseManagerOwnerSwitch.isChecked()&&!houseOwnerSwitch.isChecked()
                        &&houseOwnerIdTypeCode == 1){
                    if(!IdcardUtil.vId(houseOwnerId.getText().toString())){
                        ResUtil.showToastLong(R.string.please_id_card_tip);
                        return ;
                    }
                }
                // An address region must have been picked, since submission reads its last element
                // for the area code.
                if(selectedRegions==null||selectedRegions.size()<=0){
                    ResUtil.showToastLong(R.string.select_region_tip);
                    return ;
                }
                // Both a manager-region selection and a police id are required. Picking fewer than
                // four levels leaves mPoliceId null, which ends here.
                if(houseManagerSelectedRegions==null||
                        houseManagerSelectedRegions.size()<=0 || TextUtils.isEmpty(mPoliceId)){
                    ResUtil.showToastLong(R.string.select_manager_tip);
                    return ;
                }
                submission();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ResUtil.showToast(R.string.must_fill_message);
            }
        });
    }
    /**
     * The two switches decide which owner fields show. The manager switch overrides the owner
     * switch, and the owner switch changes what the name and ID fields mean.
     */
    private void initSwitchListener(){
        houseManagerOwnerSwitch.setOnCheckedListener(new SwitchView.OnCheckedListener() {
            @Override
            public void onChecked(boolean on) {
                // Off means the owner is someone other than the manager, so the owner switch, the
                // name and ID rows and the contract images are shown.
                if(!on){
                    houseOwnerSwitch.setVisibility(View.VISIBLE);
                    ownerNameLayout.setVisibility(View.VISIBLE);
                    ownerIdLayout.setVisibility(View.VISIBLE);
                    houseContractLayout.setVisibility(View.VISIBLE);
                }else{
                    // On means the manager is the owner. The owner switch is set from the
                    // logged-in user's type: 1 turns it off, 2 turns it on, and any other value
                    // leaves it as it was. Then the switch is hidden and the owner rows and
                    // contract grid are removed, so submission sends only the owner type.
                    int type = LoginUserUtils.getInstence().getType();
                    if(type==1){
                        houseOwnerSwitch.setChecked(false);
                    }
                    if(type == 2){
                        houseOwnerSwitch.setChecked(true);
                    }

                    houseOwnerSwitch.setVisibility(View.INVISIBLE);
                    ownerNameLayout.setVisibility(View.GONE);
                    ownerIdLayout.setVisibility(View.GONE);
                    houseContractLayout.setVisibility(View.GONE);
                }
            }
        });

        houseOwnerSwitch.setOnCheckedListener(new SwitchView.OnCheckedListener() {
            @Override
            public void onChecked(boolean on) {
                // On means a unit owner. The name and ID fields are reused for unit name and unit
                // code with new hints, and the ID-type row and the personal tips are hidden. Off
                // restores the personal-owner layout.
                if(on){
                    houseOwnerName.setHint(R.string.house_unit_name_hint);
                    houseOwnerNameTip.setVisibility(View.INVISIBLE);
                    houseOwnerIdType.setVisibility(View.GONE);
                    houseOwnerIdTypeTip.setVisibility(View.GONE);
                    houseOwnerIdTip.setVisibility(View.INVISIBLE);
                    houseOwnerId.setHint(R.string.house_unit_code_hint);
                    ivHouseOwneIdType.setVisibility(View.INVISIBLE);
                    houseOwnerUnitNameTip.setVisibility(View.VISIBLE);
                    houseOwnerUnitCodeTip.setVisibility(View.VISIBLE);
                }else{
                    houseOwnerName.setHint(R.string.house_man_name_hint);
                    houseOwnerNameTip.setVisibility(View.VISIBLE);
                    houseOwnerIdType.setVisibility(View.VISIBLE);
                    houseOwnerIdTypeTip.setVisibility(View.VISIBLE);
                    houseOwnerIdTip.setVisibility(View.VISIBLE);
                    houseOwnerId.setHint(R.string.house_man_id_hint);
                    ivHouseOwneIdType.setVisibility(View.VISIBLE);
                    houseOwnerUnitNameTip.setVisibility(View.INVISIBLE);
                    houseOwnerUnitCodeTip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Ignores a tap that checkDoubleClick reports as a repeat.
        if(TimeUtil.checkDoubleClick()){return;}
        // validate
        if(validator!=null){
            // The outcome arrives through the listener set in initValidator, which either shows a
            // toast or calls submission.
            validator.validate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void resetUI(){
        // Re-enables confirm after submission disabled it; until this runs, the form cannot be
        // sent again.
        findViewById(R.id.confirm).setEnabled(true);
    }

    private void submission(){
        // Disabled first so another tap cannot send a second request while this one is pending.
        findViewById(R.id.confirm).setEnabled(false);
        RoomAuditRequest request = new RoomAuditRequest();
        //基本信息
        request.setAddress(getString(houseAreaDetil));
        //房源信息
        request.setPlotName(getString(houseEstateName));
        request.setBuild(getString(houseBuild));
        request.setUnit(getString(houseUnit));
        request.setFloor(getString(houseFloor));
        request.setRoomCode(getString(houseRoomNO));
        // The area code is the value of the last, deepest selected region. Validation has already
        // ensured the list is not empty.
        request.setAreaCode(selectedRegions.get(selectedRegions.size()-1).getValue());
        request.setPoliceId(mPoliceId);
        /**业主相关信息*/
        if(houseManagerOwnerSwitch.isChecked()){//同管理人户主
            // With the manager as owner, no owner name or ID is sent, only the owner type taken
            // from the owner switch.
            request.setSameOne(true);
            if(houseOwnerSwitch.isChecked()){
                request.setOwnerType(RoomAuditRequest.OWNER_TYPE_2);
            }else{
                request.setOwnerType(RoomAuditRequest.OWNER_TYPE_1);
            }
        }else {
            request.setSameOne(false);
            // For a unit owner the two fields hold unit name and code. For a personal owner they
            // hold name and ID number, sent with the ID type code.
            if (houseOwnerSwitch.isChecked()) {
                request.setOwnerUnitName(getString(houseOwnerName));
                request.setOwnerUnitCode(getString(houseOwnerId));
                request.setOwnerType(RoomAuditRequest.OWNER_TYPE_2);
            } else {
                request.setOwnerIdCardType(houseOwnerIdTypeCode);
                request.setOwnerName(getString(houseOwnerName));
                request.setOwnerIdCardCode(getString(houseOwnerId));
                request.setOwnerType(RoomAuditRequest.OWNER_TYPE_1);
            }
        }

        // Each image in the grid is turned into its stored path through ownershipMap, in the
        // adapter's list order. The same is done below for the interior photos.
        List<String> ownerShipBox = new ArrayList<>();
        List<LocalMedia> ownerShipList = ownershipAdpt.getList();
        for(LocalMedia localMedia:ownerShipList){
            ownerShipBox.add(ownershipMap.get(localMedia));
        }
        request.setCertifyImageUrlList(ownerShipBox);

        //房屋内部照片
        List<String> inHouseBox = new ArrayList<>();
        List<LocalMedia> inHouseList = houseImageAdpt.getList();
        for(LocalMedia localMedia:inHouseList){
            inHouseBox.add(houseImageMap.get(localMedia));
        }
        request.setHouseTypeImageUrlList(inHouseBox);

        // Contract images are sent only when the manager is not the owner, which matches the
        // contract grid being hidden in that case.
        if(!houseManagerOwnerSwitch.isChecked()) {
            //房屋租赁合同
            List<String> inHouseContractBox = new ArrayList<>();
            List<LocalMedia> inContractList = houseContractAdpt.getList();
            for (LocalMedia localMedia : inContractList) {
                inHouseContractBox.add(houseContractMap.get(localMedia));
            }
            request.setLeaseContractImageUrlList(inHouseContractBox);
        }

        // The landlord id comes from the logged-in user, not from the form.
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        submitRoomAudit(request);
    }

    /**
     * Implemented by subclasses to send the request. The confirm button stays disabled until
     * resetUI is called.
     */
    protected abstract void submitRoomAudit(RoomAuditRequest request);
    /**
     * Does nothing until the province list has loaded and the picker exists. Otherwise it
     * preselects the current choice and shows the dialog.
     */
    @OnClick(R.id.house_area)
    public void regionSelect(){
        if(areaPickerView!=null){
            areaPickerView.setSelect(selectedRegions);
            areaPickerView.show();
        }
    }

    /**
     * Same pattern for the manager picker, which exists only after its list has loaded.
     */
    @OnClick(R.id.house_manager)
    public void regionManagerSelect(){
        if(houseManagerPickerView!=null){
            houseManagerPickerView.setSelect(houseManagerSelectedRegions);
            houseManagerPickerView.show();
        }
    }

    /**
     * Fetches the province list and builds the picker only on a successful response. The callback
     * stores the chosen path and shows it joined by dashes: regions A, B and C become "A-B-C" once
     * the trailing dash is cut off.
     */
    private void initRegionPickerView(){
        NetRoomApi.getApi().queryProList(new BaseSimpleObserver<CommonResponse<RegionBean>>() {

            @Override
            public void onNext(CommonResponse<RegionBean> value) {
                if(value.isSuccess()){
                    provinceBeans = value.getData();
                    areaPickerView = new RegionPickerView(BaseHouseEditActivity.this,R.style.Dialog,provinceBeans);
                    areaPickerView.setRegionPickerViewCallback(selectedRegions->{
                        // Replaces the field with the picker's list, so the next regionSelect
                        // passes this selection back to the picker.
                        BaseHouseEditActivity.this.selectedRegions = selectedRegions;
                        StringBuilder area = new StringBuilder();
                        for(RegionBean regionBean:selectedRegions){
                            area.append(regionBean.getText()).append("-");
                        }
                        houseArea.setText(area.substring(0,area.length()-1));
                    });
                }
            }
        });
    }
    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed through the exit dialog. The screen only closes when
        // the dialog is confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Only RESULT_OK results are handled. A new pick replaces that section's earlier images: its
     * map and list are cleared, then uploadImage adds each item back once its path is known.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode){
                case OWNERSHIP_CHOOSE_REQUEST:
                    ownershipMap.clear();
                    ownershipList.clear();
                    uploadImage(localMedias,ownershipMap,ownershipList,ownershipAdpt);
                    break;
                case HOUSEIMAGE_CHOOSE_REQUEST:
                    houseImageMap.clear();
                    houseImageList.clear();
                    uploadImage(localMedias,houseImageMap,houseImageList,houseImageAdpt);
                    break;
                case HOUSE_CONTRACT_REQUEST:
                    houseContractMap.clear();
                    houseContractList.clear();
                    uploadImage(localMedias,houseContractMap,houseContractList,houseContractAdpt);
                    break;
                default:break;
            }
        }
    }

    /**
     * Confirm calls onBackPressed directly, which does not pass through onKeyDown again, so the
     * dialog does not reappear. Cancel leaves the form open.
     */
    protected void exitConfirm() {
        showCommonDialog(getString(R.string.house_manager_exit_dialog_title), new CommonAlertDialog.OnResultListener() {

            @Override
            public void onConfirm() {
                onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Three-column grid for ownership photos, with at most three picks. Tapping the add cell opens
     * the selector with the current list preselected under OWNERSHIP_CHOOSE_REQUEST. Tapping an
     * image previews the list from that position.
     */
    private void initOwnerShipImageSelector(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        ownershipRv.setLayoutManager(manager);
        ownershipAdpt = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createPictureSelector(ownershipList,BaseHouseEditActivity.this,OWNERSHIP_CHOOSE_REQUEST);
            }
        });
        ownershipAdpt.setList(ownershipList);
        ownershipAdpt.setSelectMax(3);
        ownershipRv.setAdapter(ownershipAdpt);
        ownershipAdpt.notifyDataSetChanged(true);
        ownershipAdpt.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (ownershipList.size() > 0) {
                    PictureSelectorHelper.openExternalPreview(ownershipList,position,BaseHouseEditActivity.this);
                }
            }
        });
    }

    /**
     * Same grid setup for interior photos, reporting under HOUSEIMAGE_CHOOSE_REQUEST.
     */
    private void initHouseImageSelector(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        houseImageRv.setLayoutManager(manager);
        houseImageAdpt = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createPictureSelector(houseImageList,BaseHouseEditActivity.this,HOUSEIMAGE_CHOOSE_REQUEST);
            }
        });
        houseImageAdpt.setList(houseImageList);
        houseImageAdpt.setSelectMax(3);
        houseImageRv.setAdapter(houseImageAdpt);
        houseImageAdpt.notifyDataSetChanged(true);
        houseImageAdpt.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (houseImageList.size() > 0) {
                    PictureSelectorHelper.openExternalPreview(houseImageList,position,BaseHouseEditActivity.this);
                }
            }
        });
    }

    /**
     * Same grid setup for contract photos, reporting under HOUSE_CONTRACT_REQUEST. The grid is
     * hidden while the manager is the owner.
     */
    private void initHouseContractImageSelector(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        houseContractRv.setLayoutManager(manager);
        houseContractAdpt = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createPictureSelector(houseContractList,BaseHouseEditActivity.this,HOUSE_CONTRACT_REQUEST);
            }
        });
        houseContractAdpt.setList(houseContractList);
        houseContractAdpt.setSelectMax(3);
        houseContractRv.setAdapter(houseContractAdpt);
        houseContractAdpt.notifyDataSetChanged(true);
        houseContractAdpt.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (houseContractList.size() > 0) {
                    PictureSelectorHelper.openExternalPreview(houseContractList,position,BaseHouseEditActivity.this);
                }
            }
        });
    }

    /**
     * For each chosen item, a path with no file behind it is kept as its own value and the item is
     * shown at once. An existing file is posted as a multipart part named "image", and the item is
     * added only when the response has data, mapped to the first returned string. Uploads complete
     * independently, so the grid order can differ from the pick order, and an item whose response
     * has no data never appears.
     */
    private void uploadImage(List<LocalMedia> localMedias, HashMap<LocalMedia,String> localMediaStringHashMap,
                             List<LocalMedia> localMediaQueues, GridImageAdapter gridImageAdapter){

        for(LocalMedia localMedia:localMedias){
            Log.i(TAG,"图片-----》"+localMedia.getPath());
            File file = new File(localMedia.getPath());
            if(file.exists() == false){
                localMediaStringHashMap.put(localMedia,localMedia.getPath());
                localMediaQueues.add(localMedia);
                gridImageAdapter.setList(localMediaQueues);
                gridImageAdapter.notifyDataSetChanged();
                continue;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image",file.getName(),
                    requestBody);
            // Each file gets its own request. ProgressObserver receives this activity as its
            // context.
            NetRoomApi.getApi().uploadImage("basic/owner", part, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage commonMessage) {
                    LogUtils.d(TAG, commonMessage.toString());
                    if (commonMessage.hasSuccessData()) {
                        Log.i(TAG,"图片-----》"+commonMessage.getData().get(0));
                        localMediaStringHashMap.put(localMedia,commonMessage.getData().get(0));
                        localMediaQueues.add(localMedia);
                        gridImageAdapter.setList(localMediaQueues);
                        gridImageAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Returns null rather than an empty string for an empty field, so blank optional fields reach
     * the request as null.
     */
    private String getString(EditText text){
        if(TextUtils.isEmpty(text.getText())){
            return null;
        }
        return text.getText().toString();
    }

    /**
     * Fetches the manager-region tree with a request carrying a fixed province id and builds the
     * picker only on success. The callback shows just the police station name from the fourth
     * level.
     */
    private void initHouseManagerPickerView(){
        RegionManagerRequest request = new RegionManagerRequest();
        request.setProvinceid("11");
        NetRoomApi.getApi().getProvinceList(new BaseSimpleObserver<CommonResponse<RegionManagerBean>>() {
            @Override
            public void onNext(CommonResponse<RegionManagerBean> value) {
                if(value.isSuccess()){
                    houseManagerBeans = value.getData();
                    houseManagerPickerView = new HouseManagerPickerView(BaseHouseEditActivity.this,R.style.Dialog,houseManagerBeans);
                    houseManagerPickerView.setRegionPickerViewCallback(houseManagerSelectedRegions->{
                        BaseHouseEditActivity.this.houseManagerSelectedRegions = houseManagerSelectedRegions;
                        StringBuilder area = new StringBuilder();
                        // The police station is only read from the fourth selected level, so a
                        // selection with three or fewer levels clears mPoliceId and validation
                        // will reject it.
                        if(BaseHouseEditActivity.this.houseManagerSelectedRegions.size()>3){
                            area.append(houseManagerSelectedRegions.get(3).getPolice());
                            mPoliceId = houseManagerSelectedRegions.get(3).getPoliceid();
                        }else{
                            mPoliceId = null;
                        }
                        // The whole built text: the station name, or an empty string, which clears
                        // the label, when fewer than four levels were chosen.
                        houseManager.setText(area.substring(0,area.length()));
                    });
                }
            }
        }, request);
    }

    /**
     * Left empty; this screen does not use the data.
     */
    @Override
    public void setNoVerifiedRoomBean(NoVerifiedRoomBean noVerifiedRoomBean) {

    }

    /**
     * Left empty; the ID type stays at houseOwnerIdTypeCode's initial value.
     */
    @Override
    public void setIdTypes(List<DictionaryBean> dictionaryBeans) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.house_edit_activity;
    }


}
