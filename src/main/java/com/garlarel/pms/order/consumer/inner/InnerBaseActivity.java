/*
 * Runs a form for adding a guest to an order, with name, ID number, mobile, ID-card type and,
 * unless smart check-in is on, one ID-card photo. Typing a name searches frequent guests in an
 * embedded list, and picking one fills all three text fields. At creation the screen starts a
 * room-capability query, whose result is cached in shared preferences, and a dictionary query that
 * feeds the ID-type picker. A picked photo is uploaded at once, and its server path replaces the
 * local one. On save, inputs are checked in a fixed order and packed into a CheckInDetailBean for
 * the subclass's commitConsumer.
 */
package com.garlarel.pms.order.consumer.inner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.BaseRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.SharedPreferenceHelper;
import com.syvonex.sdk.util.TimeUtil;
import com.syvonex.sdk.util.ValidatorUtils;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.FullyGridLayoutManager;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.frequenter.FrequenterNameListFragment;
import com.garlarel.pms.order.consumer.BaseConsumerActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Subclasses supply commitConsumer and share the protected photo list, smartCheckin,
 * mIdCardTypeValue and the order fields with this form logic.
 */
public abstract class InnerBaseActivity extends BaseConsumerActivity implements FrequenterNameListFragment.OnSelectListener {
    /**
     * Dictionary value that getIdCardTypeList selects when mIdCardTypeValue is still empty on
     * reply.
     */
    private static final String DEFAULT_COMMON_IDCARD = "1";

    @BindView(R.id.order_new_consumer_name)
    EditText etName;
    @BindView(R.id.order_new_consumer_id_code)
    EditText etIdCode;
    @BindView(R.id.order_new_consumer_phone)
    EditText etMobile;

    @BindView(R.id.iv_check_remember)
    ImageView ivCheckRemembe;
    @BindView(R.id.iv_add_frequenter)
    ImageView ivAddFrequenter;
    @BindView(R.id.ll_add_frequenter)
    LinearLayout llAddFrequenter;
    @BindView(R.id.ll_check_remember)
    View mCheckRememberLl;
    @BindView(R.id.consumer_image_ll)
    View mConsumerImageLl;
    @BindView(R.id.order_new_consumer_id_code_tv)
    TextView orderNewConsumerIdCodeTv;

    @BindView(R.id.add_foreign_tip)
    TextView tvAddForgien;
    @BindView(R.id.id_card_type)
    TextView idCardType;
    @BindView(R.id.consumer_idcard_type_ll)
    View mConsumerIdCardTypeLl;
    @BindView(R.id.consumer_recycler_view)
    RecyclerView mConsumerImageRecycleView;

    /**
     * Request code given to the image selector and matched in onActivityResult; any other code
     * with RESULT_OK is ignored there.
     */
    private static final int CONSUMER_IMAGE_REQUEST = 1000;
    /**
     * Backing list of the photo grid; after a successful upload each entry's path is the string
     * the server returned.
     */
    protected List<LocalMedia> mConsumerIdCardImageList = new ArrayList<>();
    /**
     * Maps each picked media to its server path, or to its local path when the file was not found
     * on disk.
     */
    protected HashMap<LocalMedia, String> mConsumerIdCardImageMap = new HashMap<>();
    protected GridImageAdapter mConsumerIdCardImageAdapter;

    //智能入住 1-是 0-否
    protected int smartCheckin;
    /**
     * Created lazily by the first non-empty name input and afterwards only shown or hidden.
     */
    FrequenterNameListFragment fragment;

    /**
     * Keyword used by the refocus search; the focus handler only replaces it when it is already
     * non-empty.
     */
    private String mOrderKeyWords;

    /**
     * Quick-add checkbox state, flipped together with its icon by checkAddFrequenter.
     */
    boolean isAddFrequenter;
    /**
     * Remember checkbox state; updateUi resets it to false when smart check-in is off.
     */
    boolean isCheckRemembe;

    protected String mId;//标识符id
    protected String mLocation;//地址
    protected int mOrderType;//订单类型
    protected String mOrderId;//订单id

    /**
     * Index into mIdCardTypeList of the current type; the picker reopens at it, starting at 0.
     */
    private int mIdCardTypeOption;
    /**
     * Dictionary value sent as the ID-card type; if it is already set when the dictionary reply
     * arrives, the matching entry is selected instead of the default.
     */
    protected String mIdCardTypeValue;
    private ArrayList<DictionaryBean> mIdCardTypeList = new ArrayList<>();
    private String TAG = InnerBaseActivity.class.getSimpleName();

    @Override
    protected int getPageLayoutID() {
        return R.layout.order_add_consumer_activity_inner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filters run in array order: the phone filter first, then a hard cap of 11 characters.
        etMobile.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit starts a new search, including the setText in onItemSelect,
                // whose trailing hideListFragment call then hides the list again.
                if (s.length() > 0)
                    showListFragment(s.toString());
                else
                    hideListFragment();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On regaining focus, searches again only when both the field and the stored
                // keyword are non-empty and differ; e.g. keyword "Li" and field "Lin" re-search
                // "Lin".
                if (hasFocus) {
                    String name = etName.getText().toString();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mOrderKeyWords) &&
                            !name.equals(mOrderKeyWords)) {
                        mOrderKeyWords = name;
                        showListFragment(mOrderKeyWords);
                    }
                } else {
                    hideListFragment();
                }
            }
        });
        // Both network calls finish asynchronously, so updateUi runs first with smartCheckin as it
        // stands at this point.
        queryFgCheckinFlag();
        getIdCardTypeList("IdCardType");
        updateUi();
    }

    @Override
    public void onItemSelect(FrequenterBean frequenterBean) {
        etName.setText(frequenterBean.getName());
        etIdCode.setText(frequenterBean.getIdCardCode());
        etMobile.setText(frequenterBean.getMobile());
        hideListFragment();
    }

    protected void showListFragment(String keyword) {
        // The first call adds the fragment into frequenter_content and registers this activity as
        // its listener; later calls only show it, and both paths then load results for the
        // keyword.
        if (fragment == null) {
            fragment = addFragment(FrequenterNameListFragment.class,
                    R.id.frequenter_content, null, false);
            fragment.setListener(this);
        } else {
            showFragment(fragment);
        }
        fragment.loadFrequenterList(keyword);
    }

    protected void hideListFragment() {
        hideFragment(fragment);
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(R.string.room_order_add_consumer_title);
        setToolbarBackground(ThemeUtil.getColorPrimary());

        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the hardware back key, the toolbar icon goes back without the exitConfirm
                // prompt.
                ViewUtil.notifyRefresh(InnerBaseActivity.this);
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the default back only happens through
        // exitConfirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //==============================================快速添加====================================
    @OnClick({R.id.iv_add_frequenter, R.id.tv_add_frequenter})
    protected void checkAddFrequenter() {
        if (isAddFrequenter) {
            isAddFrequenter = false;
            ivAddFrequenter.setImageResource(R.mipmap.icon_check_box_1_unselect);
        } else {
            isAddFrequenter = true;
            ivAddFrequenter.setImageResource(R.mipmap.icon_check_box_1_selected);
        }
    }

    @OnClick(R.id.order_save_confirm)
    protected void addConsumer() {
        // 防止用户点击多次
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        String name = etName.getText().toString();
        String mobile = etMobile.getText().toString();
        String idcardCode = etIdCode.getText().toString();

        // Checks stop at the first failure, each with its own toast: name, then mobile, then ID
        // format, then required fields.
        if (ValidatorUtils.hasSpace(name)) {
            ResUtil.showToast(R.string.room_consumer_name_empty);
            return;
        }
        if (ValidatorUtils.notMobile(mobile)) {
            ResUtil.showToast(R.string.please_phone_tip);
            return;
        }
        String cardType = idCardType.getText().toString();
        LogUtils.d(TAG, "==> idcard type " + cardType);
        // For type labels containing 港, 澳 or 台, an ID number is checked only when one is entered;
        // for every other label it must pass notIdCard even when empty.
        if (cardType.contains("港") || cardType.contains("澳") || cardType.contains("台")) {
            if (!TextUtils.isEmpty(idcardCode) && !ValidatorUtils.isIdCard(idcardCode)) {
                ResUtil.showToast(R.string.please_gat_id_card_tip);
                return;
            }
        } else if (ValidatorUtils.notIdCard(idcardCode)) {
            ResUtil.showToast(R.string.please_id_card_tip);//请输入正确的身份证号
            return;
        }
        // With smart check-in on (>0), nothing beyond the checks above is needed; otherwise both
        // the ID number and one photo are required.
        if (smartCheckin > 0) {
            //smartCheckin 智能入住为1时，添加客户，不传身份证,不传消防承诺书
        } else {
            if (cardType.contains("港") || cardType.contains("澳") || cardType.contains("台")) {
                if (TextUtils.isEmpty(idcardCode) || !ValidatorUtils.isIdCard(idcardCode)) {
                    ResUtil.showToast(R.string.please_gat_id_card_tip);
                    return;
                }
                // The photo list only gains entries from uploadImage, so a failed upload leaves it
                // empty and save is blocked here.
                if (mConsumerIdCardImageList == null || mConsumerIdCardImageList.size() < 1) {
                    ResUtil.showToast(R.string.please_upload_id_card_image_tip);
                    return;
                }
            } else {
                if (TextUtils.isEmpty(idcardCode) || ValidatorUtils.notIdCard(idcardCode)) {
                    ResUtil.showToast(R.string.please_id_card_tip);
                    return;
                }
                if (mConsumerIdCardImageList == null || mConsumerIdCardImageList.size() < 1) {
                    ResUtil.showToast(R.string.please_upload_id_card_image_tip);
                    return;
                }

            }
        }

        CheckInDetailBean bean = new CheckInDetailBean();
        bean.setRealName(name);
        bean.setMobile(mobile);
        bean.setIdCardCode(idcardCode);
        // Sends the dictionary value, not the visible label; the label is used only for the 港/澳/台
        // checks above.
        bean.setIdCardType(mIdCardTypeValue);
        bean.setGuestType(1);//住客
        commitConsumer(bean);
    }

    @OnClick(R.id.tv_add_foreign)
    protected void addForeigner() {
        // doAddForeigner finishes this activity, so confirmation is asked only when any field
        // holds text.
        if (isNoData()) {
            doAddForeigner();
        } else {
            showCommonDialog(getString(R.string.foreigner_change_confirm), new CommonAlertDialog.OnResultListener() {
                @Override
                public void onConfirm() {
                    doAddForeigner();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Receives a bean that has passed every check in addConsumer; guest type is already set to 1.
     */
    protected abstract void commitConsumer(CheckInDetailBean bean);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing before upload makes a new pick replace the old photo instead of appending to
        // it.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case CONSUMER_IMAGE_REQUEST:
                    mConsumerIdCardImageMap.clear();
                    mConsumerIdCardImageList.clear();
                    uploadImage(selectList);
                    break;
            }
        }
    }

    /**
     * Flips the remember state and its icon on each tap of either bound view.
     */
    @OnClick({2131296798, 2131296947})
    protected void checkRemember() {
        if (isCheckRemembe) {
            isCheckRemembe = false;
            ivCheckRemembe.setImageResource(R.mipmap.icon_check_box_1_unselect);
        } else {
            isCheckRemembe = true;
            ivCheckRemembe.setImageResource(R.mipmap.icon_check_box_1_selected);
        }
    }

    @OnClick(R.id.consumer_idcard_type_ll)
    protected void chooseIdCardType() {
        hideSoftInputFromWindow();
        // The list stays empty until the dictionary reply arrives, and also after a failed reply.
        if (mIdCardTypeList == null || mIdCardTypeList.isEmpty()) {
            ResUtil.showToast("身份类型列表为空");
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d(TAG, "==> " + options1 + " " + options2 + " " + options3);
                // options1 indexes the same list passed to setPicker; only the first column is
                // used.
                if (!mIdCardTypeList.isEmpty()) {
                    mIdCardTypeOption = options1;
                    mIdCardTypeValue = mIdCardTypeList.get(options1).getValue();
                    idCardType.setText(mIdCardTypeList.get(options1).getText());
                }
            }
        }).setTitleText(getResources().getString(R.string.house_man_company_card_type_tip)).build();
        optionsPickerView.setPicker(mIdCardTypeList);
        // Reopens the picker at the last chosen or dictionary-matched index.
        optionsPickerView.setSelectOptions(mIdCardTypeOption);
        optionsPickerView.show();
    }

    private void doAddForeigner() {
        String roomId = getRoomId();
        LogUtils.d(TAG, "==> add foreigner roomId" + roomId);
        // Reads the cached room flag, which defaults to false, so the form stays disabled until
        // queryFgCheckinFlag has stored true for this room.
        if (getForeignerEnable(roomId)) {
            // Opens the foreigner form with this order's id and type, then closes this one.
            ActivityUtil.gotoAddForeignerActivity(this, null, 0, "", mOrderId, mOrderType);
            finish();
        } else {
            ResUtil.showToast(R.string.netroom_add_foreign_funcion_disable);
        }
    }

    protected void exitConfirm() {
        // With all fields empty, going back needs no confirmation.
        if (isNoData()) {
            onBackPressed();
            return;
        }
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
     * Returns true only when all three fields are empty; a field holding only spaces counts as
     * data.
     */
    private boolean isNoData() {
        String name = etName.getText().toString();
        String idCard = etIdCode.getText().toString();
        String mobile = etMobile.getText().toString();
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(idCard) && TextUtils.isEmpty(mobile);
    }

    /*
     * 查询该房间是否可以添加外宾，结果缓存到本地
     * 1:  支持外宾
     * */
    private void queryFgCheckinFlag() {
        String roomID = getRoomId();
        // Skips the query for an empty room id or "0", leaving any cached flag for that key as it
        // was.
        if (TextUtils.isEmpty(roomID) || "0".equals(roomID)) {
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        LogUtils.d(TAG, "==> roomId" + roomID);
        baseRequest.setRoomId(roomID);
        NetRoomApi.getApi().queryFgCheckinFlag(baseRequest, new ProgressObserver<CommonMessage>(this) {
            @Override
            public void onNext(CommonMessage data) {
                if (data.isSuccess()) {
                    // Uses the first data element; the flag is true only when it is all digits and
                    // contains "1", e.g. "1" or "10" give true, while "0" and "1a" give false.
                    String flag = data.getData().get(0);
                    if (!TextUtils.isDigitsOnly(flag) || !flag.contains("1")) { //本地存储标示为1时，有添加外宾功能
                        setForeignerFlag(roomID, false);
                    } else {
                        setForeignerFlag(roomID, true);
                    }
                } else {
                    // On a failed reply the cached flag is left unchanged.
                    LogUtils.w(TAG, "==> queryFgCheckinFlag: " + data.getMessage());
                }
            }
        });
    }

    private void setForeignerFlag(String roomId, boolean flag) {
        // Keyed per room as "foreigner_enable_" plus the id; apply writes asynchronously.
        SharedPreferenceHelper.getInstance().getSharedPreferences().edit().putBoolean("foreigner_enable_" + roomId, flag).apply();
    }

    private boolean getForeignerEnable(String roomId) {
        return SharedPreferenceHelper.getInstance().getSharedPreferences().getBoolean("foreigner_enable_" + roomId, false);
    }

    private String getRoomId() {
        // Returns "" when no room id has been stored.
        return SharedPreferenceHelper.getInstance().getSharedPreferences().getString("room_id", "");
    }

    private void updateUi() {//updateUi if smartCheckin
        // With smart check-in off, shows the ID label, remember row and photo row, hides quick-add
        // and builds the photo grid; otherwise the photo row is INVISIBLE, keeping its space, and
        // no adapter is created.
        if (smartCheckin <= 0) {
            orderNewConsumerIdCodeTv.setVisibility(View.VISIBLE);
            llAddFrequenter.setVisibility(View.GONE);
            mCheckRememberLl.setVisibility(View.VISIBLE);
            mConsumerImageLl.setVisibility(View.VISIBLE);
            isCheckRemembe = false;
            ivCheckRemembe.setImageResource(R.mipmap.icon_check_box_1_unselect);
            initHouseFireCommitment();
        } else {
            orderNewConsumerIdCodeTv.setVisibility(View.INVISIBLE);
            llAddFrequenter.setVisibility(View.VISIBLE);
            mCheckRememberLl.setVisibility(View.GONE);
            mConsumerImageLl.setVisibility(View.INVISIBLE);
        }
    }

    //证件图片GridView
    private void initHouseFireCommitment() {
        // A single-column vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mConsumerImageRecycleView.setLayoutManager(manager);
        // The add tile opens the selector with the current list and CONSUMER_IMAGE_REQUEST, and
        // the result comes back through onActivityResult.
        mConsumerIdCardImageAdapter = new GridImageAdapter(this, () -> {
            //选择图片
            PictureSelectorHelper.createIdCardImageSelector(mConsumerIdCardImageList, InnerBaseActivity.this, CONSUMER_IMAGE_REQUEST);
        });
        mConsumerIdCardImageAdapter.setList(mConsumerIdCardImageList);
        // Caps the grid at one photo, which matches the clearing done in onActivityResult.
        mConsumerIdCardImageAdapter.setSelectMax(1);
        mConsumerImageRecycleView.setAdapter(mConsumerIdCardImageAdapter);
        mConsumerIdCardImageAdapter.notifyDataSetChanged(true);
        // Tapping a photo previews the whole list starting at the tapped position.
        mConsumerIdCardImageAdapter.setOnItemClickListener((position, v) -> {
            //预览图片
            if (mConsumerIdCardImageList.size() > 0)
                PictureSelector.create(InnerBaseActivity.this).themeStyle(ThemeUtil.getPictureSelector()).openExternalPreview(position,
                        mConsumerIdCardImageList);
        });

    }

    //上传图片
    private void uploadImage(List<LocalMedia> selectList) {
        // A file missing on disk is added with its local path and not uploaded; an existing file
        // is posted as multipart field "image" to "checkin/idcardcode".
        for (LocalMedia media : selectList) {
            Log.i(TAG, "图片-----》" + media.getPath());
            File file = new File(media.getPath());
            if (!file.exists()) {
                mConsumerIdCardImageMap.put(media, media.getPath());
                mConsumerIdCardImageList.add(media);
                mConsumerIdCardImageAdapter.setList(mConsumerIdCardImageList);
                mConsumerIdCardImageAdapter.notifyDataSetChanged();
                continue;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            // Uploads run concurrently, and entries are appended in reply order, not pick order.
            NetRoomApi.getApi().uploadImage("checkin/idcardcode", part,
                    new ProgressObserver<CommonMessage>(this) {
                        @Override
                        public void onNext(CommonMessage data) {
                            // Only a reply with success data adds the photo; any other reply adds
                            // nothing.
                            if (data.hasSuccessData()) {
                                Log.i(TAG, "图片-----》" + data.getData().get(0));
                                mConsumerIdCardImageMap.put(media, data.getData().get(0));
                                // Overwrites the media's path with the server path so the grid and
                                // later code use the remote value.
                                media.setPath(data.getData().get(0));
                                mConsumerIdCardImageList.add(media);
                                mConsumerIdCardImageAdapter.setList(mConsumerIdCardImageList);
                                mConsumerIdCardImageAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }


    private void getIdCardTypeList(String whichKey) {
        DictionaryRequest request = new DictionaryRequest(whichKey);
        NetRoomApi.getApi().queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> data) {
                // Only the "IdCardType" key is handled; replies for other keys are ignored.
                if ("IdCardType".equals(whichKey)) {
                    // Cleared on every reply, so a failed reply leaves the picker with no entries.
                    mIdCardTypeList.clear();
                    if (data != null && data.hasSuccessData()) {
                        List<DictionaryBean> dataList = data.getData();
                        mIdCardTypeList.addAll(dataList);
                    }
                    // With a preset value, selects the first entry whose value matches; when none
                    // matches, the index and label stay as they were.
                    if (!TextUtils.isEmpty(mIdCardTypeValue)) {
                        int typeSize = mIdCardTypeList.size();
                        for (int k = 0; k < typeSize; k++) {
                            if (mIdCardTypeValue.equals(mIdCardTypeList.get(k).getValue())) {
                                mIdCardTypeOption = k;
                                // The label is updated only when the view is bound.
                                if (idCardType != null) {
                                    DictionaryBean bean = mIdCardTypeList.get(mIdCardTypeOption);
                                    idCardType.setText(bean.getText());
                                }
                                break;
                            }
                        }
                    } else {
                        // 未指定证件类型时，默认选中值为1的类型
                        if (mIdCardTypeList.size() > mIdCardTypeOption) {
                            // With no preset, selects the entry valued DEFAULT_COMMON_IDCARD and
                            // records its value; e.g. values ["2","1"] give index 1. The guard
                            // above passes only when the list is longer than the current index.
                            for (int i = 0, typeSize = mIdCardTypeList.size(); i < typeSize; i++) {
                                if (DEFAULT_COMMON_IDCARD.equals(mIdCardTypeList.get(i).getValue())) {
                                    mIdCardTypeOption = i;
                                    mIdCardTypeValue = mIdCardTypeList.get(mIdCardTypeOption).getValue();
                                    if (idCardType != null) {
                                        DictionaryBean bean = mIdCardTypeList.get(mIdCardTypeOption);
                                        idCardType.setText(bean.getText());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }, request);
    }
}
