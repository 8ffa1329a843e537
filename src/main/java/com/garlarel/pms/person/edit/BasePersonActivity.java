/*
 * Shared form screen for creating or editing a person: type, name, phone, ID card number and up to
 * two ID card images. onCreate sets up validation and the image grid, limits phone input, and
 * loads the person type dictionary in the background. Tapping confirm runs annotation validation,
 * then extra checks on name, phone and ID number. It then builds an EmployeeRequest whose image
 * list comes from mCardImageMap and hands it to the subclass's submitEmployee. Images are uploaded
 * as soon as they are picked, and their returned addresses are what gets submitted.
 */
package com.garlarel.pms.person.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.syvonex.sdk.util.ValidatorUtils;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.FullyGridLayoutManager;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>
 * 基类
 *
 */
public abstract class BasePersonActivity extends BaseActivity {

    @NotEmpty
    @BindView(R.id.order_new_consumer_type)
    protected EditText mConsumerType;
    @NotEmpty
    @BindView(R.id.order_new_consumer_name)
    protected EditText mConsumerName;
    @NotEmpty
    @BindView(R.id.order_new_consumer_phone)
    protected EditText mConsumerPhone;
    @BindView(R.id.order_new_consumer_id_code)
    protected EditText mConsumerIdCode;
    @BindView(R.id.tv_confirm)
    protected TextView tvConfirm;
    @BindView(R.id.tv_modify)
    protected TextView tvModify;
    @BindView(R.id.tv_delete)
    protected TextView tvDelete;

    @BindView(R.id.vf_recycle)
    protected RecyclerView mCardImageRecycleView;
    /**
     * Created in initImageSelector around mCardImageList, so changes to that list show after a
     * notify.
     */
    protected GridImageAdapter mCardImageAdapter;

    protected List<LocalMedia> mCardImageList = new ArrayList<>();
    /**
     * Maps each shown image to the value sent for it: the server address after an upload, or the
     * path itself when that path is not an existing local file.
     */
    protected HashMap<LocalMedia, String> mCardImageMap = new HashMap<>();
    /**
     * Type code sent in the request; Integer.MAX_VALUE means none set yet. It is set by the picker
     * or by a subclass.
     */
    protected int mPersonType = Integer.MAX_VALUE;
    /**
     * Filled by the dictionary query in onCreate and empty until that response arrives.
     */
    protected List<DictionaryBean> mPersonTypeList = new ArrayList<>();

    protected Validator validator;

    /**
     * Request code that ties onActivityResult to the card image picker.
     */
    private static final int CARD_IMAGE_CHOOSE_REQUEST = 188;
    private String TAG = "BasePersonActivity";

    @Override
    protected IPresenter initPresenter() {
        // This page works without a presenter.
        return null;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.person_add_activity;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(this.getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.netroom_add_person_title);

        // Both setups use the bound views, so they follow super.onCreate.
        initValidator();
        initImageSelector();

        // Phone input accepts only what PHONE_NUMBER_FILTER lets through, up to 11 characters.
        mConsumerPhone.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});

        // Loads the "PeopleType" dictionary for the type picker; a failed or empty response leaves
        // the list empty.
        NetRoomApi.getApi().queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> response) {
                if (response.hasSuccessData()) {
                    mPersonTypeList = response.getData();
                }
            }
        }, new DictionaryRequest("PeopleType"));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // A tap reported by checkDoubleClick is ignored, so one press cannot submit twice.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        if (validator != null) {
            // Results arrive in the listener set in initValidator.
            validator.validate();
        }
    }

    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                String consumerName = mConsumerName.getText().toString();
                String consumerPhone = mConsumerPhone.getText().toString();
                String consumerIdCode = mConsumerIdCode.getText().toString();

                // These checks go beyond the annotations and run in order; the first failure shows
                // its hint and stops, so nothing is sent.
                if (ValidatorUtils.hasSpace(consumerName)) {
                    ResUtil.showToast(R.string.room_consumer_name_empty);
                    return;
                }

                if (ValidatorUtils.notMobile(consumerPhone)) {
                    ResUtil.showToast(R.string.please_phone_tip);
                    return;
                }

                if (ValidatorUtils.notIdCard(consumerIdCode)) {
                    ResUtil.showToast(R.string.please_id_card_tip);
                    return;
                }

                submission();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Shown when any @NotEmpty field is blank.
                ResUtil.showToast(R.string.must_fill_message);
            }

        });
    }

    private void submission() {
        EmployeeRequest employeeRequest = new EmployeeRequest();
        employeeRequest.setType(mPersonType);
        employeeRequest.setRealName(mConsumerName.getText().toString());
        employeeRequest.setMobile(mConsumerPhone.getText().toString());
        employeeRequest.setIdCardCode(mConsumerIdCode.getText().toString());

        // Images are taken in the adapter's order and replaced by their mapped values; two
        // uploaded photos, for example, give the two server addresses returned for them.
        List<LocalMedia> localMedias = mCardImageAdapter.getList();
        List<String> idCardImages = new ArrayList<>();
        for (LocalMedia media : localMedias) {
            idCardImages.add(mCardImageMap.get(media));
        }
        employeeRequest.setIdCardImageUrlList(idCardImages);
        // The subclass decides whether this adds a record or updates one.
        submitEmployee(employeeRequest);

    }

    protected abstract void submitEmployee(EmployeeRequest request);

    /****************************
     *
     *  图片选取
     *
     ****************************/
    private void initImageSelector() {
        // Two-column vertical grid for the card images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mCardImageRecycleView.setLayoutManager(manager);
        mCardImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the picker with the current list; the result comes back to
                // onActivityResult under CARD_IMAGE_CHOOSE_REQUEST.
                PictureSelectorHelper.createCardPictureSelector(mCardImageList, BasePersonActivity.this, CARD_IMAGE_CHOOSE_REQUEST);
            }
        });
        // The adapter holds the same list object that the uploads and onActivityResult change.
        mCardImageAdapter.setList(mCardImageList);
        // At most two card images can be chosen.
        mCardImageAdapter.setSelectMax(2);
        mCardImageRecycleView.setAdapter(mCardImageAdapter);

        mCardImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens only when there are images to show.
                if (mCardImageList.size() <= 0) {
                    // do nothing
                } else {
                    PictureSelectorHelper.openExternalPreview(mCardImageList, position, BasePersonActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.order_new_consumer_type)
    public void personTypeSelect() {
        // options1 is the index into mPersonTypeList; a pick made while the list is still empty is
        // ignored.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mPersonTypeList.isEmpty()) {
                    //no data
                } else {
                    mConsumerType.setText(mPersonTypeList.get(options1).getText());
                    // The dictionary value is parsed into the numeric type code sent in the
                    // request.
                    mPersonType = Integer.parseInt(mPersonTypeList.get(options1).getValue());
                }
            }
        }).setTitleText(getResources().getString(R.string.netroom_add_person_type)).build();
        // The picker shows whatever mPersonTypeList holds when it opens.
        pickerView.setPicker(mPersonTypeList);
        pickerView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case CARD_IMAGE_CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The old selection is cleared first, so a new pick replaces it instead of
                    // adding to it. Images reappear one by one as their uploads finish.
                    mCardImageMap.clear();
                    mCardImageList.clear();
                    uploadImage(selectList, mCardImageMap, mCardImageList, mCardImageAdapter);
                    break;
            }
        }
    }

    private void uploadImage(List<LocalMedia> selectList, final HashMap<LocalMedia, String> mediaPathMap, final List<LocalMedia> mediaList, final GridImageAdapter imageAdapter) {
        // Each item is handled on its own. A path that is not an existing file, such as an address
        // already on the server, is kept as it is, and a real file is uploaded.
        for (final LocalMedia media : selectList) {
            Log.i(TAG, "图片-----》" + media.getPath());
            File file = new File(media.getPath());
            if (!file.exists()) {
                mediaPathMap.put(media, media.getPath());
                mediaList.add(media);
                imageAdapter.setList(mediaList);
                imageAdapter.notifyDataSetChanged();
            } else {
                // Sent as a multipart part named "image" to the "basic/whitelist" upload.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                NetRoomApi.getApi().uploadImage("basic/whitelist", body, new ProgressObserver<CommonMessage>(BasePersonActivity.this) {
                    @Override
                    public void onNext(CommonMessage message) {
                        LogUtils.d(TAG, message.toString());
                        // Only a successful upload adds the image; a failed one is left out of
                        // both the list and the map. Items are added in the order their responses
                        // arrive.
                        if (message.hasSuccessData()) {
                            Log.i(TAG, "图片-----》" + message.getData().get(0));
                            // The first returned value is kept as the address sent on submission.
                            mediaPathMap.put(media, message.getData().get(0));
                            mediaList.add(media);
                            imageAdapter.setList(mediaList);
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        }
    }

}
