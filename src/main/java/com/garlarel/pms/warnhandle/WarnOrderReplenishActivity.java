/*
 * Collects a guest's ID-card photo, name, ID type, ID number and optional phone, and submits them
 * as a supplementary check-in. The check-in goes either to an existing order or to a new order
 * built from the room and time range passed in the launching intent. onCreate reads the intent
 * extras, fetches the ID-type dictionary asynchronously, loads the warning's large image into the
 * header and sets up the image adapter. A picked image comes back through onActivityResult, which
 * uploads it and stores the server path in mCardImageNormalList. confirm validates the form, and
 * addReplenish sends it and finishes with the resulting order and check-in ids.
 */
package com.garlarel.pms.warnhandle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.OrdeCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WarnOrderReplenishActivity<P extends IPresenter> extends BaseActivity<P> {
    @BindView(R.id.iv_consumer_header)
    ImageView mConsumerHeader;
    @BindView(R.id.check_in_id_card_header_ll)
    View mChekcInIdCardHeaderLl; //添加图片区域
    @BindView(R.id.add_check_in_id_card_header)
    View mAddCheckInIdCard;
    @BindView(R.id.check_in_id_card_header)
    ImageView mCardImageNormal;
    @BindView(R.id.upload_header_tips)
    TextView mUploadHeaderTips;
    @BindView(R.id.id_card_header_ll_del)
    View mCardImageNormalDel;
    @BindView(R.id.check_in_name)
    EditText mCheckInName;
    @BindView(R.id.check_in_id_card_type)
    TextView mCheckInIdCardType;
    @BindView(R.id.check_in_id_card)
    EditText mCheckInIdCard;
    @BindView(R.id.check_in_phone)
    EditText mCheckInPhone;
    @BindView(R.id.confirm)
    Button mConfirm;

    @BindView(R.id.check_box_agree)
    ImageView ivCheckBoxAgree;

    /**
     * Built in initImageAdapter with a one-image limit; it is given mCardImageNormalList as its
     * list, and each successful upload sets that list on it again.
     */
    protected GridImageAdapter mCardImageNormalAdapter;

    private Context mContext;
    /**
     * Warning record from the "detail" extra. When it is absent, no header image is loaded and
     * tapping the header does nothing.
     */
    private WarnImageBean mWarnImageBean;
    /**
     * Read from the "order_id" extra. When non-empty, the check-in is added to this order and the
     * back arrow returns it as "id". Otherwise a new order is created from mRoomId, mStartTime and
     * mEndTime.
     */
    private String mOrderId;
    /**
     * Check-in and check-out times for a new order, read from the "time" and "position" extras;
     * each defaults to 0 when missing.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Room for a new order, read from the "summary" extra.
     */
    private String mRoomId;

    /**
     * Sent as the ID card type in addReplenish. It stays 1 until the dictionary reply replaces it
     * with the first entry's value.
     */
    protected int mOrderOrigin = 1;

    /**
     * ID-type dictionary entries; while this is empty, confirm refuses to submit.
     */
    private List<DictionaryBean> mIDCardTypeList = new ArrayList<>();
    /**
     * Chosen ID-card images; only the first one is displayed and submitted.
     */
    private List<LocalMedia> mCardImageNormalList = new ArrayList<>();

    /**
     * Maps each chosen media to its uploaded server path, or to its own path when no local file
     * was found; cleared before each new upload.
     */
    protected HashMap<LocalMedia, String> mCardImageMap = new HashMap<>();

    /**
     * Agreement checkbox state; the confirm button is enabled only while this is true.
     */
    private boolean isAgree;

    private static final int NORMAL_IMAGE_CHOOSE_REQUEST = 100;
    private final String TAG = "WarnOrderReplenishActivity";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_warn_order_replenish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setTitle("补登记");
        Intent intent = getIntent();
        if (intent != null) {
            mWarnImageBean = intent.getParcelableExtra("detail");
            mOrderId = intent.getStringExtra("order_id");
            mStartTime = intent.getLongExtra("time", 0);
            mEndTime = intent.getLongExtra("position", 0);
            mRoomId = intent.getStringExtra("summary");
        }

        // get id type
        NetRoomApi.getApi().queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> dictionaryBeans) {
                // Runs when the dictionary reply arrives, which can be after the user has started
                // filling the form. The first entry becomes both the shown and the submitted type.
                // Its value must parse as an integer, or Integer.parseInt throws
                // NumberFormatException.
                if (dictionaryBeans.hasSuccessData()) {
                    mIDCardTypeList = dictionaryBeans.getData();
                    mOrderOrigin = Integer.parseInt(mIDCardTypeList.get(0).getValue());
                    mCheckInIdCardType.setText(mIDCardTypeList.get(0).getText());
                }
            }
        }, new DictionaryRequest("IdCardType"));

        // init reads mWarnImageBean, so it must run after the extras are read.
        init();
        initImageAdapter();
    }

    @Override
    protected P initPresenter() {
        // No presenter; every network call goes directly through NetRoomApi.
        return null;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        // The back arrow returns RESULT_OK with the incoming order id when there is one, so the
        // caller gets its order back even without a submit. With no order id it finishes without
        // setting a result.
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mOrderId)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mOrderId);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @OnClick(R.id.iv_consumer_header)
    protected void openHeaderImage() {
        if (mWarnImageBean != null)
            PictureSelectorHelper.openExternalPreview(mWarnImageBean.getBigImageUrl(), 0, this);
    }

    @OnClick(R.id.check_in_id_card_header_ll)
    protected void chooseCardImageNormal() {
        // Opens the picker when nothing is chosen yet, and previews the chosen image otherwise.
        if (mCardImageNormalList.isEmpty()) {
            updateCardImageNormal(); //初始化时采用此方法更新图片
        } else {
            PictureSelectorHelper.openExternalPreview(mCardImageNormalList, 0, this);
        }
    }

    @OnClick(R.id.id_card_header_ll_del)
    protected void delCardImageNormal() {
        // Only the list is cleared; mCardImageMap keeps its entry until the next pick clears it.
        mCardImageNormalList.clear();
        updateImageUI();
    }

    @OnClick(R.id.confirm)
    public void doConfirm() {
        // confirm runs only when TimeUtil.checkDoubleClick returns false.
        if (!TimeUtil.checkDoubleClick())
            confirm();
    }

    @OnClick(R.id.check_box_agree)
    public void onCheckInChecked() {
        // Each tap flips the flag and then sets the confirm text color, the checkbox icon and the
        // button's enabled state to match it.
        isAgree = !isAgree;
        if (isAgree) {
            mConfirm.setTextColor(ResUtil.getColor(R.color.color_ffffff));
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_selected);
        } else {
            mConfirm.setTextColor(ResUtil.getColor(R.color.color_666666));
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_unselect);
        }
        mConfirm.setEnabled(isAgree);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the current image as it is.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == NORMAL_IMAGE_CHOOSE_REQUEST) {
                // The previous choice is dropped before uploading, so the new selection replaces
                // it rather than adding to it.
                mCardImageNormalList.clear();
                mCardImageMap.clear();
                uploadIdCardImage(selectList, mCardImageMap, mCardImageNormalList, mCardImageNormalAdapter);
            }
        }
    }

    private void init() {
        if (mWarnImageBean != null) {
            // Shows a color placeholder while loading and caches the image on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target; the default header is set directly instead.
                    mConsumerHeader.setImageResource(R.mipmap.default_header);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded image into the view.
                    return false;
                }
            };
            Glide.with(mContext).load(mWarnImageBean.getBigImageUrl()).listener(requestListener).apply(options).into(mConsumerHeader);
        }
    }

    private void confirm() {
        // The checks run in this order and stop at the first failure with a toast: image, name,
        // ID-type list, phone, ID number.
        if (mCardImageNormalList == null || mCardImageNormalList.size() == 0) {
            ResUtil.showToastLong(R.string.netroom_warn_handle_upload_card_image); //暂只支持一张
            return;
        }

        if (TextUtils.isEmpty(mCheckInName.getText().toString().trim())) {
            ResUtil.showToastLong(R.string.house_keeper_name_hint);
            return;
        }

        if (mIDCardTypeList == null || mIDCardTypeList.size() == 0) {
            ResUtil.showToastLong(R.string.please_card_type);
            return;
        }
        String phone = mCheckInPhone.getText().toString().trim();
        // The phone is optional, but if given it must be 11 characters starting with "1". For
        // example, "13800000000" passes, while "1380000000" (10 characters) is rejected.
        if (!TextUtils.isEmpty(phone) && (phone.length() != 11 || !phone.startsWith("1"))) {
            ResUtil.showToastLong(R.string.please_phone_tip);
            return;
        }
        String idCard = mCheckInIdCard.getText().toString().trim();
        // The ID number is required and must pass IdcardUtil.vId.
        if (TextUtils.isEmpty(idCard) || !IdcardUtil.vId(idCard)) {
            ResUtil.showToastLong(R.string.please_id_card_tip);
            return;
        }

        addReplenish();
    }

    private void initImageAdapter() {
        // The adapter's add tile opens the same picker as tapping the image area.
        mCardImageNormalAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createVisaImagePictureSelector(mCardImageNormalList, WarnOrderReplenishActivity.this, NORMAL_IMAGE_CHOOSE_REQUEST);
            }
        });
        mCardImageNormalAdapter.setList(mCardImageNormalList);
        mCardImageNormalAdapter.setSelectMax(1);
    }

    private void updateCardImageNormal() {
        // Passes the current list and request code 100, so the selection comes back to
        // onActivityResult.
        PictureSelectorHelper.createVisaImagePictureSelector(mCardImageNormalList, this, NORMAL_IMAGE_CHOOSE_REQUEST);
    }

    /**
     * Uploads each selected file as the "image" multipart field to "checkin/idcardcode". On
     * success it overwrites the media's path with the returned server path, then adds the media to
     * the list and refreshes the adapter and image view. Each upload is a separate asynchronous
     * call, so with several files the list order follows the order in which replies arrive.
     */
    private void uploadIdCardImage(final List<LocalMedia> list, final HashMap<LocalMedia, String> map,
                                   final List<LocalMedia> adapterList, final GridImageAdapter adapter) {
        for (final LocalMedia media : list) {
            LogUtils.i(TAG, "图片-----》" + media.getPath());
            File file = new File(media.getPath());
            // A path with no local file behind it is not uploaded; the media is added with its
            // path unchanged.
            if (!file.exists()) {
                map.put(media, media.getPath());
                adapterList.add(media);
                adapter.setList(adapterList);
                adapter.notifyDataSetChanged();
                continue;
            }
            RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("image", file.getName(), imageRequestBody);
            String photoAddress = "checkin/idcardcode";
            NetRoomApi.getApi().uploadImage(photoAddress, imageBodyPart, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage response) {
                    LogUtils.d(TAG, response.toString());
                    if (response.hasSuccessData()) {
                        // The first data element is taken as the server path; the cast fails if it
                        // is not a String.
                        String target = (String) response.getData().get(0);
                        LogUtils.i(TAG, "==> " + "resonse: " + target);
                        map.put(media, target);
                        // Overwriting the path makes the display and the later submit use the
                        // server path instead of the local file.
                        media.setPath(target);
                        adapterList.add(media);
                        adapter.setList(adapterList);
                        adapter.notifyDataSetChanged();
                        updateImageView();
                    } else {
                        // On failure the image is not added, so the list stays empty and confirm
                        // rejects the form.
                        ResUtil.showToastLong(response.getMessage());
                    }
                }
            });
        }
    }

    private void updateImageView() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Only the first image is shown; with an empty list, only the visibility update runs.
        if (mCardImageNormalList != null && mCardImageNormalList.size() > 0) {
            RequestListener<Drawable> requestListener1 = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Glide may pass a null exception here.
                    if (e != null) {
                        e.printStackTrace();
                    }
                    // Returning true stops further failure handling; the error is only printed.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            };
            String path = mCardImageNormalList.get(0).getPath();
            LogUtils.d(TAG, "==> " + "target1: " + path);
            Glide.with(mContext).load(path).listener(requestListener1).apply(options).into(mCardImageNormal);
        }
        updateImageUI();
    }

    /**
     * Switches between the chosen state (image and delete button shown, add prompt hidden) and the
     * empty state (the reverse).
     */
    private void updateImageUI() {
        if (mCardImageNormalList != null && mCardImageNormalList.size() > 0) {
            mCardImageNormalDel.setVisibility(View.VISIBLE);
            mAddCheckInIdCard.setVisibility(View.GONE);
            mCardImageNormal.setVisibility(View.VISIBLE);
        } else {
            mCardImageNormal.setVisibility(View.GONE);
            mCardImageNormalDel.setVisibility(View.GONE);
            mAddCheckInIdCard.setVisibility(View.VISIBLE);
        }
    }

    private void addReplenish() {
        // Builds the detail from the form, using the first image's path as the verified image and
        // marking it verified with 1.
        CheckInDetailBean detailBean = new CheckInDetailBean();
        detailBean.setVerifiedImageUrl(mCardImageNormalList.get(0).getPath());
        detailBean.setRealName(mCheckInName.getText().toString().trim());
        detailBean.setIdCardCode(mCheckInIdCard.getText().toString().trim());
        detailBean.setIdCardType(String.valueOf(mOrderOrigin));
        detailBean.setVerified(1);
        detailBean.setMobile(mCheckInPhone.getText().toString().trim());

        // With an order id, the guest is added to that order; otherwise the else branch creates a
        // new order.
        if (!TextUtils.isEmpty(mOrderId)) {
            detailBean.setOrderId(mOrderId);
            NetRoomApi.getApi().replenishCheckin(detailBean, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage commonMessage) {
                    if (commonMessage.isSuccess()) {
                        if (commonMessage.hasSuccessData()) {
                            // Success data is a JSON string whose orderId and checkinId go back to
                            // the caller as "id" and "check_id". optString gives empty strings for
                            // missing keys. Unparsable JSON leaves no result set, but the page
                            // still finishes.
                            String data = (String) commonMessage.getData().get(0);
                            LogUtils.d(TAG, "==> " + "append result: " + data);
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                Intent intent = new Intent();
                                intent.putExtra("id", jsonObject.optString("orderId"));
                                intent.putExtra("check_id", jsonObject.optString("checkinId"));
                                setResult(RESULT_OK, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Finishes on any successful reply, even one without data.
                        finish();
                    } else {
                        // On failure the page stays open and shows the server message.
                        ResUtil.showToast(commonMessage.getMessage());
                    }
                }
            });
        } else {
            // Creates an order for mRoomId from mStartTime to mEndTime, with source type 1 and
            // this single guest as its only check-in entry.
            OrdeCheckInRequest request = new OrdeCheckInRequest();
            request.setCheckinTime(mStartTime);
            request.setCheckoutTime(mEndTime);
            request.setSourceType(1);
            request.setRoomId(mRoomId);

            ArrayList<CheckInDetailBean> detailBeans = new ArrayList<>();
            detailBeans.add(detailBean);
            request.setCheckinList(detailBeans);

            NetRoomApi.getApi().replenishCheckinOrder(request, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage commonMessage) {

                    if (commonMessage.isSuccess()) {
                        if (commonMessage.hasSuccessData()) {
                            // Result handling here is the same as in the existing-order branch.
                            String data = (String) commonMessage.getData().get(0);
                            LogUtils.d(TAG, "==> " + "new result: " + data);
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                Intent intent = new Intent();
                                intent.putExtra("id", jsonObject.optString("orderId"));
                                intent.putExtra("check_id", jsonObject.optString("checkinId"));
                                setResult(RESULT_OK, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                    } else {
                        ResUtil.showToast(commonMessage.getMessage());
                    }
                }
            });
        }
    }
}
