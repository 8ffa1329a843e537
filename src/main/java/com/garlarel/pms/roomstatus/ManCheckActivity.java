/*
 * Runs the manual check-in verification screen, which edits a guest's phone, name, ID type, ID
 * number, verification reason and ID photos and submits them for one check-in record. onCreate
 * reads the record from the intent, pre-fills the form and asks the presenter for two option
 * lists, which come back through onLandLordConst. Photos go from the picture selector to
 * onActivityResult, then to uploadIdCardImage and on to updateImageView, with a list and a map
 * kept for each of three image slots. The agreement toggle enables the confirm button, and confirm
 * validates the form before sending a request whose result is matched in onCommonResult by its
 * returned index.
 */
package com.garlarel.pms.roomstatus;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.LandLordManualVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.syvonex.sdk.util.ValidatorUtils;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.roomstatus.fragment.CheckInReasonType;
import com.garlarel.pms.roomstatus.fragment.IDCardType;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implementing IRoomStatusActivity lets the presenter call back onLandLordConst and
 * onCommonResult. CancelAdapt is the AutoSize marker interface that opts this screen out of its
 * screen-size adaptation.
 */
public class ManCheckActivity extends OrderBaseActivity implements IRoomStatusActivity, CancelAdapt {

    private static final String TAG = "ManCheckActivity";
    /**
     * The check-in record passed as the "detail" extra. onCreate finishes the screen when it is
     * null, so init and confirm read it without a null check.
     */
    private CheckInDetailBean bean;

    @BindView(R.id.confirm) Button btConfirm;
    @BindView(R.id.check_box_agree) ImageView ivCheckBoxAgree;

    /**
     * Tracks the agreement box. onCheckInChecked keeps btConfirm's enabled state equal to this
     * flag.
     */
    private boolean isAgree;

    /**
     * Positions of the current picks in the two option lists, used to preselect each picker.
     * mCheckReasonChoose stays 0 until the user picks, so confirm then sends the first reason,
     * which is the one onLandLordConst displays.
     */
    private int mIDCardChoose = 0;
    private int mCheckReasonChoose = 0;



    private ArrayList<CheckInReasonType> mCheckInReasonList;
    private ArrayList<IDCardType> mIDCardTypeList;

    /**
     * Request codes for the three image slots. Each goes to the picture selector, returns in
     * onActivityResult and is reused as the slot type passed to updateImageView.
     */
    private static final int NORMAL_IMAGE_CHOOSE_REQUEST = 100;
    private static final int REVERSE_IMAGE_CHOOSE_REQUEST = 101;
    private static final int HEADER_IMAGE_CHOOSE_REQUEST = 102;

    private TextView tvCheckReason;
    private EditText mPhoneNumberEditText;
    private EditText mNameEditText;
    private TextView tvIdCardType;
    private EditText mIdCardEditText;
    @BindView(R.id.check_in_id_card_image_normal)
    ImageView mCardImageNormal;
    /**
     * Server value of the chosen ID type. init seeds it from the record so that onLandLordConst
     * can find the matching entry, and confirm sends it as the ID type.
     */
    protected String mIdCardTypeValue;

    /**
     * Each list holds the picks whose upload succeeded for its slot; an empty list means that slot
     * has no image. confirm requires the front list to be non-empty.
     */
    private List<LocalMedia> mCardImageNormalList = new ArrayList<>();
    private List<LocalMedia> mCardImageReverseList = new ArrayList<>();
    private List<LocalMedia> mCardImageHeaderList = new ArrayList<>();

    /**
     * Maps each uploaded pick to the string the upload response returned for it. confirm reads the
     * front map through the front list's first element.
     */
    protected HashMap<LocalMedia, String> mCardImageNormalMap = new HashMap<>();
    protected HashMap<LocalMedia, String> mCardImageReverseMap = new HashMap<>();
    protected HashMap<LocalMedia, String> mCardImageHeaderMap = new HashMap<>();

    /**
     * Grid adapters that share the slot lists above, each limited to one image.
     */
    protected GridImageAdapter mCardImageNormalAdapter;
    protected GridImageAdapter mVisaImageReverseAdapter;
    protected GridImageAdapter mCardImageHeaderAdapter;

    @BindView(R.id.id_card_image_normal_ll_del) View mCardImageNormalDel;
    @BindView(R.id.id_card_image_reverse_ll_del) View mCardImageReverseDel;
    @BindView(R.id.id_card_header_ll_del) View mCardImageHeaderDel;

    @BindView(R.id.check_in_id_card_image_reverse)
    ImageView mCardImageReverse;
    @BindView(R.id.check_in_id_card_header)
    ImageView mCardImageHeader;

    /**
     * The order matters. init sets mIdCardTypeValue and tvIdCardType before the option requests go
     * out, because onLandLordConst reads both. getIDCardType and getCheckResson create the lists
     * before requesting, so the callback always has a list to clear.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.room_consumer_man_check);

        Intent intent = getIntent();
        if (intent != null) {
            bean = (CheckInDetailBean)intent.getParcelableExtra("detail");
            if(bean !=null) {
                init();
                initImageAdapter();
                getIDCardType();
                getCheckResson();
            }else {
                finish();
            }
        }
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());

        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds the presenter over this view and a new model and keeps it in mPresenter. The option
     * fetches and confirm skip their calls while it is null.
     */
    @Override
    protected IPresenter initPresenter() {
        RoomStatusModel model = new RoomStatusModel();
        mPresenter = new RoomStatusPresenter(this,model);
        return mPresenter;
    }

    /**
     * Hides the soft keyboard as the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftInputFromWindow();
    }


    /**
     * Does nothing until the reason list has loaded with at least one entry. A pick stores its
     * index and shows that entry's toString in the reason field. setSelectOptions reopens the
     * picker on the last chosen index.
     */
    @OnClick(R.id.check_in_reason)
    protected void showCheckInReasonPicker() {
        if (mCheckInReasonList != null && mCheckInReasonList.size() > 0) {
            OptionsPickerView systemChargePV;
            systemChargePV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Log.d(TAG, "==> " + options1 + " " + options2 + " " + options3);
                    if (!mCheckInReasonList.isEmpty()) {
                        mCheckReasonChoose = options1;
                        tvCheckReason.setText(mCheckInReasonList.get(options1).toString());
                    }
                }
            }).setTitleText(getResources().getString(R.string.room_consumer_check_reason)).setSelectOptions(mCheckReasonChoose, 1).build();
            systemChargePV.setPicker(mCheckInReasonList);//一级选择器
            hideSoftInputFromWindow();
            systemChargePV.show();
        }
    }

    /**
     * Shows a toast instead of the picker while the ID type list is empty. A pick updates three
     * things: the index, the value confirm sends, and the displayed text that confirm inspects to
     * choose the ID number validator.
     */
    @OnClick(R.id.check_in_id_card_type)
    public void showIDCardTypePicker() {
        hideSoftInputFromWindow();
        hideSoftInputFromWindow();
        if (mIDCardTypeList != null && !mIDCardTypeList.isEmpty()) {
            OptionsPickerView systemChargePV;
            systemChargePV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Log.d(TAG, "==> " + options1 + " " + options2 + " " + options3);
                    if (!mIDCardTypeList.isEmpty()) {
                        mIDCardChoose = options1;
                        mIdCardTypeValue = mIDCardTypeList.get(options1).getValue();
                        tvIdCardType.setText(mIDCardTypeList.get(options1).getText());
                    }
                }
            }).setTitleText(getResources().getString(R.string.house_man_company_card_type_tip)).setSelectOptions(mIDCardChoose).build();
            systemChargePV.setPicker(mIDCardTypeList);//一级选择器
            systemChargePV.show();
        }else {
            ResUtil.showToast("身份类型列表为空");
        }
    }

    /**
     * With no front image yet this opens the selector. Otherwise it previews the first front image
     * full screen, starting at position 0.
     */
    @OnClick(2131296368)
    protected void chooseCardImageNormal() {
        if (mCardImageNormalList.isEmpty()) {
            updateCardImageNormal();
        } else {
            PictureSelectorHelper.openExternalPreview(mCardImageNormalList, 0, this);
        }
    }

    /**
     * Clears only the list; the map is left as is. confirm reaches the map only through the list's
     * first element, so an emptied list blocks submission before any lookup.
     */
    @OnClick(R.id.id_card_image_normal_ll_del)
    protected void delCardImageNormal() {
        mCardImageNormalList.clear();
        mCardImageNormalDel.setVisibility(View.GONE);
        mCardImageNormal.setImageResource(R.mipmap.man_check_card);
    }


    /**
     * Always reopens the selector for the back image, replacing any current pick once a new upload
     * succeeds.
     */
    @OnClick(2131296369)
    protected void chooseCardImageReverse() {
        updateCardImageReverse();
    }

    /**
     * Empties the back slot and restores its placeholder image; the back map keeps its entries.
     */
    @OnClick(R.id.id_card_image_reverse_ll_del)
    protected void delCardImageReverse() {
        mCardImageReverseList.clear();
        mCardImageReverseDel.setVisibility(View.GONE);
        mCardImageReverse.setImageResource(R.mipmap.man_check_reverse);
    }

    /**
     * Always reopens the selector for the portrait image.
     */
    @OnClick(2131296366)
    protected void chooseCardHeader() {
        updateCardImageHeader();
    }

    /**
     * Empties the portrait slot and restores its placeholder image.
     */
    @OnClick(R.id.id_card_header_ll_del)
    protected void delCardHeader() {
        mCardImageHeaderList.clear();
        mCardImageHeaderDel.setVisibility(View.GONE);
        mCardImageHeader.setImageResource(R.mipmap.man_check_header);
    }

    /**
     * Each tap flips the flag and updates the button's text color, the box icon and the enabled
     * state together, so the three always match.
     */
    @OnClick(R.id.check_box_agree)
    public void onCheckInChecked() {
        isAgree = !isAgree;
        if(isAgree){
            btConfirm.setTextColor(ResUtil.getColor(R.color.color_ffffff));
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_selected);
        }else {
            btConfirm.setTextColor(ResUtil.getColor(R.color.color_666666));
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_unselect);
        }
        btConfirm.setEnabled(isAgree);
    }

    /**
     * Taps that TimeUtil.checkDoubleClick reports as a repeat are dropped, so one quick double tap
     * cannot open two confirmation dialogs.
     */
    @OnClick(R.id.confirm)
    public void doConfirm() {
        if (TimeUtil.checkDoubleClick()) return;
        confirm();
    }


    /**
     * The type string tells the two requests apart; a null or empty result leaves the current list
     * and text untouched. For ID types the list is rebuilt. If a value is already known, its index
     * is found by matching value: with values [A, B, C] and a known value B, mIDCardChoose becomes
     * 1 and B's text is shown. If nothing matches, the index and text stay unchanged. With no
     * known value, the entry at mIDCardChoose (0 at first) is adopted and its value stored.
     */
    @Override
    public void onLandLordConst(String type, List<LandLordOrderConstResponse> result) {
        if (result != null && result.size() > 0) {
            if ("IdCardType".equals(type)) {
                mIDCardTypeList.clear();
                for (LandLordOrderConstResponse id : result) {
                    IDCardType idCardType = new IDCardType();
                    idCardType.setText(id.getText());
                    idCardType.setSimpleText(id.getSimpleText());
                    idCardType.setValue(id.getValue());
                    mIDCardTypeList.add(idCardType);
                }
                if(!TextUtils.isEmpty(mIdCardTypeValue)){
                    int size = mIDCardTypeList.size();
                    for(int i=0;i<size;i++){
                        if(mIdCardTypeValue.equals(mIDCardTypeList.get(i).getValue())){
                            mIDCardChoose=i;
                            if (tvIdCardType != null) {
                                tvIdCardType.setText(mIDCardTypeList.get(mIDCardChoose).getText());
                            }
                            break;
                        }
                    }
                }else  {
                    if (mIDCardTypeList.size() > mIDCardChoose) {
                        mIdCardTypeValue = mIDCardTypeList.get(mIDCardChoose).getValue();
                        if (tvIdCardType != null) {
                            tvIdCardType.setText(mIDCardTypeList.get(mIDCardChoose).getText());
                        }
                    }
                }
            } else {
                // Rebuilds the reason list and shows the first reason's text, which matches the
                // default mCheckReasonChoose of 0.
                if("ManualVerifyReason".equals(type)){
                    mCheckInReasonList.clear();
                    for (LandLordOrderConstResponse reason : result) {
                        CheckInReasonType checkReason = new CheckInReasonType();
                        checkReason.setText(reason.getText());
                        checkReason.setSimpleText(reason.getSimpleText());
                        checkReason.setValue(reason.getValue());
                        mCheckInReasonList.add(checkReason);
                    }
                    if (mCheckInReasonList != null && mCheckInReasonList.size() > 0) {
                        tvCheckReason.setText(mCheckInReasonList.get(0).getText());
                    }
                }
            }
        }
    }

    /**
     * Only a message whose index equals the one returned by manualVerifyCheckIn is handled, so
     * other presenter results pass through untouched. On success the screen returns RESULT_OK,
     * asks for a refresh and closes. On failure it shows the server's message, or a fallback
     * string when that message is empty.
     */
    @Override
    public void onCommonResult(RoomStatusCommonMessage commonMessage) {
        if (commonMessage != null && mWhatMaunalVerifyCheckIn == commonMessage.getIndex()) {
            if (commonMessage.isSuccess()) {
                showToast(R.string.room_order_consumer_reverse_success);
                setResult(RESULT_OK,null);
                ViewUtil.notifyRefresh(this);
                finish();
            } else {
                if(!TextUtils.isEmpty(commonMessage.getMessage())) {
                    showToast(commonMessage.getMessage());
                }else {
                    showToast(R.string.room_order_consumer_reverse_fail);
                }
            }
        }
    }

    /**
     * Index of the pending verification request, set in confirm. It stays 0 until a request is
     * sent.
     */
    private int mWhatMaunalVerifyCheckIn;

    /**
     * Only RESULT_OK results are handled, and unknown request codes are ignored. Each slot's list
     * and map are cleared before uploading, so a new pick replaces the old one. The list then
     * stays empty until an upload succeeds, and confirm treats a front slot in that state as
     * missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case NORMAL_IMAGE_CHOOSE_REQUEST:
                    mCardImageNormalList.clear();
                    mCardImageNormalMap.clear();
                    uploadIdCardImage(selectList, mCardImageNormalMap, mCardImageNormalList, mCardImageNormalAdapter, NORMAL_IMAGE_CHOOSE_REQUEST);
                    break;
                case REVERSE_IMAGE_CHOOSE_REQUEST:
                    mCardImageReverseList.clear();
                    mCardImageReverseMap.clear();
                    uploadIdCardImage(selectList, mCardImageReverseMap, mCardImageReverseList, mVisaImageReverseAdapter, REVERSE_IMAGE_CHOOSE_REQUEST);
                    break;
                case HEADER_IMAGE_CHOOSE_REQUEST:
                    mCardImageHeaderList.clear();
                    mCardImageHeaderMap.clear();
                    uploadIdCardImage(selectList, mCardImageHeaderMap, mCardImageHeaderList, mCardImageHeaderAdapter, HEADER_IMAGE_CHOOSE_REQUEST);
                    break;
            }
        }
    }


    /**
     * These form views are looked up here rather than bound, and are filled from the record. The
     * phone field takes only input allowed by PHONE_NUMBER_FILTER and at most 11 characters, which
     * matches the length confirm requires.
     */
    private void init(){
        tvCheckReason = findViewById(R.id.check_in_reason);
        mPhoneNumberEditText = findViewById(R.id.check_in_phone);
        mNameEditText = findViewById(R.id.check_in_name);
        tvIdCardType = findViewById(R.id.check_in_id_card_type);
        mIdCardEditText = findViewById(R.id.check_in_id_card);

        mPhoneNumberEditText.setText(bean.getMobile());
        mPhoneNumberEditText.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});
        mNameEditText.setText(bean.getRealName());
        mIdCardEditText.setText(bean.getIdCardCode());
        mIdCardTypeValue = bean.getIdCardType();
    }

    /**
     * Each adapter's add-picture callback opens the selector for its own list and request code, so
     * results land in the matching onActivityResult branch.
     */
    private void initImageAdapter(){
        mCardImageNormalAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createVisaImagePictureSelector(mCardImageNormalList, ManCheckActivity.this, NORMAL_IMAGE_CHOOSE_REQUEST);
            }
        });
        mCardImageNormalAdapter.setList(mCardImageNormalList);
        mCardImageNormalAdapter.setSelectMax(1);

        mVisaImageReverseAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createVisaImagePictureSelector(mCardImageReverseList, ManCheckActivity.this, REVERSE_IMAGE_CHOOSE_REQUEST);
            }
        });
        mVisaImageReverseAdapter.setList(mCardImageReverseList);
        mVisaImageReverseAdapter.setSelectMax(1);

        mCardImageHeaderAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createVisaImagePictureSelector(mCardImageHeaderList, ManCheckActivity.this, HEADER_IMAGE_CHOOSE_REQUEST);
            }
        });
        mCardImageHeaderAdapter.setList(mCardImageHeaderList);
        mCardImageHeaderAdapter.setSelectMax(1);
    }

    /**
     * The list is created fresh before the request; onLandLordConst fills it when the "IdCardType"
     * result arrives.
     */
    private void  getIDCardType(){
        mIDCardTypeList = new ArrayList<>();
        if (mPresenter != null) {
            mPresenter.getLandLordOrderConst("IdCardType");
        }
    }


    /**
     * Same pattern for the "ManualVerifyReason" list.
     */
    private void  getCheckResson(){
        mCheckInReasonList = new ArrayList<>();
        if (mPresenter != null) {
            mPresenter.getLandLordOrderConst("ManualVerifyReason");
        }
    }

    /**
     * Passes the slot's current list and its request code to the selector helper.
     */
    private void updateCardImageNormal() {
        PictureSelectorHelper.createVisaImagePictureSelector(mCardImageNormalList, this, NORMAL_IMAGE_CHOOSE_REQUEST);
    }

    private void updateCardImageReverse() {
        PictureSelectorHelper.createVisaImagePictureSelector(mCardImageReverseList, this, REVERSE_IMAGE_CHOOSE_REQUEST);
    }

    private void updateCardImageHeader() {
        PictureSelectorHelper.createVisaImagePictureSelector(mCardImageHeaderList, this, HEADER_IMAGE_CHOOSE_REQUEST);
    }


    /**
     * Uploads each picked image and, on success, records the server's returned value for it in
     * mediaPathMap and appends it to imageList. A file that is missing locally is skipped with a
     * prompt and is not added to either collection. Callers clear both collections first,
     * so the list holds only the latest pick.
     */
    private void uploadIdCardImage(List<LocalMedia> mediaList, final HashMap<LocalMedia, String> mediaPathMap, final List<LocalMedia> imageList, final GridImageAdapter imageAdapter, final int rquestType) {

        // Each pick is uploaded separately. When several are picked, each success appends to the
        // list in the order its response arrives.
        for (final LocalMedia media : mediaList) {
            Log.i(TAG, "图片-----》" + media.getPath());
            File file = new File(media.getPath());
            if (!file.exists()) {
                // A picked image without a readable local file is neither uploaded nor kept.
                ResUtil.showToastLong(R.string.netroom_warn_handle_upload_card_image);
                continue;
            }
            // Sends the file as the "image" part of a multipart form, carrying the local file
            // name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);

            // Posts to the "checkin/idcardcode" path. The observer is built with this activity as
            // its context.
            NetRoomApi.getApi().uploadImage("checkin/idcardcode", body, new ProgressObserver<CommonMessage>(this) {

                @Override
                public void onNext(CommonMessage commonMessage) {
                    LogUtils.d(TAG, commonMessage.toString());
                    // On success the first data element is cast to a String and stored before the
                    // media is added to the list. The map entry therefore exists by the time
                    // confirm can see the list entry: one pick m answered with s gives list [m]
                    // and map {m: s}.
                    if (commonMessage.hasSuccessData()) {
                        String resonse = (String) commonMessage.getData().get(0);

                        Log.i(TAG, "==> resonse: " + resonse);
                        mediaPathMap.put(media, resonse);
                        imageList.add(media);
                        // Points the adapter at the updated list and redraws it, then refreshes
                        // the slot's large image view.
                        imageAdapter.setList(imageList);
                        imageAdapter.notifyDataSetChanged();
                        updateImageView(rquestType);
                    } else {
                        // A response without success data shows the server message, and the pick
                        // is not recorded.
                        ResUtil.showToastLong(commonMessage.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Refreshes one slot's view from its list. A non-empty list loads its first item's local path,
     * not the server string, with center crop, a flat color placeholder and full disk caching, and
     * shows the delete control. An empty list shows the slot's placeholder image and hides the
     * control.
     */
    private void updateImageView(int type) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (type == NORMAL_IMAGE_CHOOSE_REQUEST) {
            if (mCardImageNormalList != null && mCardImageNormalList.size() > 0) {
                // Returning true from onLoadFailed marks the failure as handled, so the listener's
                // own reset applies: the placeholder returns and the delete control is hidden
                // again. Returning false from onResourceReady lets Glide display the loaded image.
                RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mCardImageNormalDel.setVisibility(View.GONE);
                        mCardImageNormal.setImageResource(R.mipmap.man_check_card);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                };
                // The delete control becomes visible as soon as the load starts; a later load
                // failure hides it again.
                Glide.with(this).load(mCardImageNormalList.get(0).getPath()).listener(listener).apply(options).into(mCardImageNormal);
                mCardImageNormalDel.setVisibility(View.VISIBLE);
            } else {
                mCardImageNormalDel.setVisibility(View.GONE);
                mCardImageNormal.setImageResource(R.mipmap.man_check_card);
            }
        } else if (type == REVERSE_IMAGE_CHOOSE_REQUEST) {
            // Same handling for the back image slot, with its own placeholder.
            if (mCardImageReverseList != null && mCardImageReverseList.size() > 0) {
                RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mCardImageReverseDel.setVisibility(View.GONE);
                        mCardImageReverse.setImageResource(R.mipmap.man_check_reverse);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                };
                Glide.with(this).load(mCardImageReverseList.get(0).getPath()).listener(listener).apply(options).into(mCardImageReverse);
                mCardImageReverseDel.setVisibility(View.VISIBLE);
            } else {
                mCardImageReverseDel.setVisibility(View.GONE);
                mCardImageReverse.setImageResource(R.mipmap.man_check_reverse);
            }
        } else if (type == HEADER_IMAGE_CHOOSE_REQUEST) {
            // Same handling for the portrait slot, with its own placeholder.
            if (mCardImageHeaderList != null && mCardImageHeaderList.size() > 0) {
                RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mCardImageHeaderDel.setVisibility(View.GONE);
                        mCardImageHeader.setImageResource(R.mipmap.man_check_header);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                };
                Glide.with(this).load(mCardImageHeaderList.get(0).getPath()).listener(listener).apply(options).into(mCardImageHeader);
                mCardImageHeaderDel.setVisibility(View.VISIBLE);
            } else {
                mCardImageHeaderDel.setVisibility(View.GONE);
                mCardImageHeader.setImageResource(R.mipmap.man_check_header);
            }
        }
    }

    /**
     * Checks run in a fixed order, and each failure shows a toast and returns before any dialog
     * appears. The order is: reasons loaded, phone, name, ID types loaded, ID number, front image.
     * The back and portrait images are not required.
     */
    private void confirm() {
        //判断是否选择入住原因,手机号,name,idCardType,idCard
        if (mCheckInReasonList == null || mCheckInReasonList.size() == 0) {
            ResUtil.showToastLong(R.string.please_check_reason);
            return;
        }
        final String phoneNumber = mPhoneNumberEditText.getText().toString();

        // The phone must be exactly 11 characters and start with "1": "1" followed by ten digits
        // passes, while a 10-character number or one starting with "0" fails.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11 || !phoneNumber.startsWith("1")) {
            ResUtil.showToastLong(R.string.please_phone_tip);
            return;
        }
        final String name = mNameEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ResUtil.showToastLong(R.string.house_keeper_name_hint);
            return;
        }

        if (mIDCardTypeList == null || mIDCardTypeList.size() == 0) {
            ResUtil.showToastLong(R.string.please_card_type);

            return;
        }
        String idCardType = tvIdCardType.getText().toString();
        final String idCard = mIdCardEditText.getText().toString();

        // The validator depends on the displayed type text. Text containing any of these three
        // characters is checked with ValidatorUtils.isIdCard; any other type goes through
        // IdcardUtil.vId.
        if (idCardType.contains("港") || idCardType.contains("澳") || idCardType.contains("台")) {
            if (TextUtils.isEmpty(idCard) || !ValidatorUtils.isIdCard(idCard)) {
                ResUtil.showToast(R.string.please_gat_id_card_tip);
                return;
            }
        } else {
            if (TextUtils.isEmpty(idCard) || !IdcardUtil.vId(idCard)) {
                ResUtil.showToastLong(R.string.please_id_card_tip);
                return;
            }
        }

        // 验证身份证照片是否已上传
        if (mCardImageNormalList == null || mCardImageNormalList.size() == 0) {
            ResUtil.showToastLong(R.string.netroom_warn_handle_upload_card_image);
            return;
        }

        // Nothing is sent until the user confirms the dialog; cancelling does nothing.
        showCommonDialog(getString(R.string.pass_check_in_dialog_title), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {

                if (mPresenter != null ) {
                    final LandLordManualVerifyCheckInRequest request = new LandLordManualVerifyCheckInRequest();
                    request.setId(bean.getId());

                    // The selected reason's value is parsed to an integer only when
                    // TextUtils.isDigitsOnly accepts it. A value with any non-digit character
                    // leaves the reason field unset on the request.
                    String reason = mCheckInReasonList.get(mCheckReasonChoose).getValue();
                    if(TextUtils.isDigitsOnly(reason)) {
                        request.setManualVerifyReason(Integer.valueOf(reason));
                    }
                    request.setIdCardType(mIdCardTypeValue);
                    request.setIdCardCode(idCard);
                    request.setMobile(phoneNumber);
                    request.setRealName(name);


                    // The value sent is what uploadIdCardImage stored for the first front image:
                    // the server's returned string after an upload.
                    request.setVerifiedImageUrl(mCardImageNormalMap.get( mCardImageNormalList.get(0)));
                    // The returned index is stored so onCommonResult can recognize this request's
                    // result.
                    mWhatMaunalVerifyCheckIn = mPresenter.manualVerifyCheckIn(request);
                }
            }

            @Override
            public void onCancel() {}
        });
    }


    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_room_consumer_man_check;
    }
}
