/*
 * Two-page activity form that records a foreign or Hong Kong, Macau or Taiwan guest for an order,
 * with document photos uploaded and the returned recognition JSON copied into the fields. onCreate
 * reads the order extras, prefills from an optional CheckInDetailBean and asks the presenter for
 * six dictionaries. The replies arrive in onDirectionary, which fills the picker lists and turns
 * stored codes into labels. The chosen ID type sets mBusynessType through onIdCardChange, and that
 * mode decides which rows are shown and which fields the two verify methods require. On submit the
 * bean is broadcast inside the app when there is no order id, and otherwise sent to the add or
 * update endpoint.
 */
package com.garlarel.pms.foreigner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.Utils;
import com.garlarel.pms.view.CommonAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter built in initPresenter is handed to the base class and also kept in
 * mForeignerPresenter, because getDictionary and addForeignerConsumer call it directly. The class
 * also acts as the view the presenter reports back to, through onDirectionary and onCommonResult.
 */
public class AddForeignConsumerActivity extends BaseActivity<IForeignerContract.IForeignerPresenter>
        implements IForeignerContract.IForeignerActivity<IForeignerContract.IForeignerPresenter> {

    /**
     * Its image tracks isAgree: onCheckInChecked flips the flag and swaps between the selected and
     * unselected check-box icons.
     */
    @BindView(R.id.check_box_agree)
    ImageView ivCheckBoxAgree;

    /**
     * Shown only when initView received a CheckInDetailBean from the intent; without one it is
     * hidden together with the error-tip row.
     */
    @BindView(R.id.footer)
    View mFooter;

    // 页面跳转时参数信息
    private CheckInDetailBean mDetailBean;
    /**
     * List position taken from the intent (0 when absent) and sent back unchanged in the broadcast
     * that addForeignerConsumer uses when there is no order id.
     */
    private int mPosition;
    /**
     * Record id from the intent; when it is non-empty and an order id exists, submitting calls the
     * update endpoint with it instead of the add endpoint.
     */
    private String mId;
    /**
     * An empty or missing order id makes addForeignerConsumer broadcast the bean locally and
     * finish instead of calling the server.
     */
    private String mOrderId;
    /**
     * Defaults to 1 when the extra is missing; it is forwarded to the plain add-consumer screen
     * and put in the broadcast as "type".
     */
    private int mOrderType;

    /**
     * Country codes compared, ignoring case, with the recognised country in formatIdCardData and
     * with mForeignCountryValue in verifyData to apply per-country rules on the document number.
     */
    private static final String COD = "COD";
    private static final String CMR = "CMR";
    private static final String AFG = "AFG";
    private static final String SYR = "SYR";
    private static final String THA = "THA";
    private static final String NLD = "NLD";
    private static final String DEU = "DEU";
    /**
     * When the recognition result's trimmed country equals this value, formatIdCardData stores
     * "DEU" as the nationality instead of the raw text.
     */
    private static final String OCRD = "D";

    /**
     * Tapping it asks for confirmation and then moves the user to the regular add-consumer screen;
     * resetLastPageViewLength sizes it to the title bar height after layout.
     */
    @BindView(R.id.add_consumer_tip)
    TextView mAddCustomerTextView;

    @BindView(R.id.commitAddForeignerConsumer)
    TextView mAddForeignerConsumer;

    @BindView(R.id.foreigner_real_name)
    EditText mForeignerRealNameEditText;
    @BindView(R.id.foreigner_china_name)
    EditText mForeignerChinaNameEditText;

    @BindView(R.id.foreigner_phone_number)
    EditText mForeignerPhoneNumberEditText;
    @BindView(R.id.foreigner_id_card_type)
    TextView mForeignerIdCardType;
    @BindView(R.id.foreigner_id_card_code)
    EditText mForeignerIdCardCodeEditText;
    /**
     * A TextView holding the ID validity date as text from the date picker or recognition;
     * verifyData parses this text back to compare against today.
     */
    @BindView(R.id.foreigner_id_card_duration)
    TextView mForeignerIdCardDurationEditText;
    @BindView(R.id.foreigner_country)
    TextView mForeignerCountryTextView;
    @BindView(R.id.foreigner_visa_type)
    TextView mForeignerVisaType;

    @BindView(R.id.foreigner_visa_code)
    EditText mForeignerVisaCode;

    @BindView(R.id.foreigner_visa_address)
    TextView mForeignerVisaAddress;

    @BindView(R.id.foreigner_visa_duration)
    TextView mForeignerVisaDuration;

    @BindView(R.id.foreigner_visa_enter)
    TextView mForeignerVisaEnter;

    @BindView(R.id.foreigner_visa_enter_date)
    TextView mForeignerVisaEnterDate;

    @BindView(R.id.foreigner_visa_stay_in_duration)
    EditText mForeignerVisaStayInDuration;

    @BindView(R.id.foreigner_visa_stay_in_over)
    TextView mForeignerVisaStayInOver;
    @BindView(R.id.add_visa_image_id)
    ImageView mAddFrogienerVisaImageView;
    @BindView(R.id.foreigner_birthday)
    TextView mForeignerBirthdayTextView;

    @BindView(R.id.foreigner_sex)
    TextView mForeignerSexTextView;
    /**
     * Holds the dictionary value (code), while mForeignerSexTextView shows the label; the two are
     * kept in step by the Sex picker and formatIdCardData.
     */
    private String mForeignerSexValue;

    @BindView(R.id.foreigner_visa_enter_ll)
    View mForeignerVisaEnterLL;

    @BindView(R.id.foreigner_id_card_image_rl)
    View mForeignerIdCardImageRL;
    @BindView(R.id.foreigner_id_card_image)
    ImageView mForeignerIdCardImageView;
    @BindView(R.id.id_card_ll_del)
    View mForeignerIdCardLLDel;
    @BindView(R.id.foreigner_visa_image_rl)
    View mForeignerVisaImageRL;
    @BindView(R.id.foreigner_visa_image)
    ImageView mForeignerVisaImageView;

    // 第一页与第二页
    @BindView(R.id.add_foreign_page_one)
    View mFirstPage;
    @BindView(R.id.add_foreign_page_second)
    View mSecondPage;

    @BindView(R.id.lastPage)
    TextView mLastPage;
    @BindView(R.id.nextPage)
    TextView mNextPage;

    @BindView(R.id.add_foreigner_title)
    TextView mAddForeignerTitle;

    @BindView(R.id.foreigner_error_tips)
    TextView mForeignerErrorTipsTextView;
    @BindView(R.id.foreigner_error_tips_ll)
    View mForeignerErrorTips;

    /**
     * Can be null only if initPresenter has not run yet, which is why getDictionary and
     * addForeignerConsumer check it before use.
     */
    private IForeignerContract.IForeignerPresenter mForeignerPresenter;
    /**
     * Each dictionary list is paired with an option index that marks the entry last matched or
     * picked; onDirectionary replaces a list's contents whenever that dictionary arrives.
     */
    private ArrayList<DictionaryBean> mIdCardTypeList = new ArrayList<>();
    private int mIdCardTypeOption;
    private ArrayList<DictionaryBean> mForeignCountryList = new ArrayList<>();
    private int mForeignCountryOption;
    /**
     * Stays empty until the "Sex" dictionary arrives, so the sex picker ignores selections made
     * before then.
     */
    private List<DictionaryBean> mForeignerSexList = new ArrayList<>();
    private int mForeignerSexOption;

    private ArrayList<DictionaryBean> mForeignVisaTypeList = new ArrayList<>();
    private int mForeignVisaTypeOption;
    private ArrayList<DictionaryBean> mForeignVisaAddressList = new ArrayList<>();
    private int mForeignVisaAddressOption;
    private ArrayList<DictionaryBean> mForeignEnterPortList = new ArrayList<>();
    private int mForeignEnterPortOption;

    /**
     * Created with a one-image limit in initImageAdapter; the upload callbacks give them the
     * current list and notify them after each image is added.
     */
    protected GridImageAdapter mCardImageAdapter;
    protected GridImageAdapter mVisaImageAdapter;

    /**
     * Photo-picker request codes; onActivityResult routes these two to the upload methods and
     * sends every other code (1000–1004) to setForeignerData.
     */
    private static final int CARD_IMAGE_CHOOSE_REQUEST = 188;
    private static final int VISA_IMAGE_CHOOSE_REQUEST = 189;

    /**
     * Each Calendar starts at the time the activity is created and serves as the opening date of
     * its picker; picker callbacks and prefill overwrite it so the picker reopens on the last
     * chosen date.
     */
    protected Calendar mIdCardDuration = Calendar.getInstance();
    protected Calendar mBirthday = Calendar.getInstance();
    protected Calendar mVisaDurationStart = Calendar.getInstance();
    protected Calendar mVisaEnterDate = Calendar.getInstance();
    protected Calendar mVisaStayInOverDate = Calendar.getInstance();

    /**
     * One list per document; onActivityResult clears them before each new pick result, and a
     * non-empty list is what makes the image container visible and the first path go into the
     * submitted bean.
     */
    protected List<LocalMedia> mIdCardImageList = new ArrayList<>();
    protected List<LocalMedia> mVisaImageList = new ArrayList<>();

    /**
     * Maps each picked media item to the server response string, or to its own path when the file
     * was not found on disk and no upload was made.
     */
    protected HashMap<LocalMedia, String> mCardImageMap = new HashMap<>();
    protected HashMap<LocalMedia, String> mVisaImageMap = new HashMap<>();

    /**
     * Dictionary values (codes), not display labels; these are what addForeignerConsumer puts into
     * the bean and what onDirectionary looks up to show the matching label.
     */
    private String mForeignCountryValue;
    private String mIdCardTypeValue;
    private String mForeignVisaTypeValue;
    private String mForeignVisaAddressValue;
    private String mForeignEnterPortValue;

    private static final String DEFAULT_COMMON_IDCARD = "14"; // 外国人永久居留身份证
    private static final String DEFAULT_VISA = "L"; // 旅游签
    /**
     * Visa type given to the GAT and NO_CHECK groups; onVisaTypeChange hides the visa detail rows
     * whenever the selected visa type equals it.
     */
    private static final String NO_CHECK_VISA = "M";

    private static final String TWN5 = "16"; // 台湾来往大陆通行证
    private static final String TWN1 = "06"; // 台湾居民往来大陆通行证
    private static final String HKG999 = "999"; // 港澳居民居住证
    private static final String HKG = "HKG"; // 香港
    private static final String MAC = "MAC"; // 澳门
    private static final String TWN = "TWN"; // 台湾
    private static final String GW_IDCARD = "12"; // 港澳居民来往内地通行证
    private static final String HK_IDCARD = "70"; // 港澳居民身份证
    private static final String MA_IDCARD = "71"; // 澳门居民身份证
    private static final String GAT = "24"; // 港澳台居住证

    /**
     * Toggled by the check-box row; when true at submit the bean gets diff recheck 1, otherwise
     * that field is left untouched.
     */
    private boolean isAgree = false;
    /**
     * Mode names stored in mBusynessType; updateLastPageUI, updateNextPageUI and both verify
     * methods branch on them to choose rows and required fields.
     */
    public static final String MODE_NO_CHECK = "NO_CHECK";
    public static final String MODE_NO_CHECK_1 = "NO_CHECK_1";
    public static final String MODE_NEED_CHECK = "NEED_CHECK";
    public static final String MODE_NEED_CHECK_1 = "NEED_CHECK_2";

    public static final String MODE_FOREIGNER_NO_CHECK = "FOREIGNER_NO_CHECK";
    public static final String MODE_GAT_NO_CHECK = "GAT_NO_CHECK";

    // 外国人
    private final String[] FOREIGNER_NO_CHECK = new String[]{"14", "11", "12", "13"};
    // 港澳台
    private final String[] GAT_NO_CHECK = new String[]{TWN1,TWN5,GAT};

    /**
     * onIdCardChange tests the ID type against GAT_NO_CHECK, NO_CHECK, NO_CHECK_1, NEED_CHECK and
     * NEED_CHECK_1 in that order and the first match wins; a type in none of them leaves the
     * previous mode in place.
     */
    private final String[] NO_CHECK = new String[]{"34"};
    private final String[] NO_CHECK_1 = new String[]{"15"};

    private final String[] NEED_CHECK = new String[]{"14", "11", "12", "13"};
    private final String[] NEED_CHECK_1 = new String[]{"17", "18", "20", "30","31","32","33","37","38","48","49","50","60","70","71","72","81","99"};
    /**
     * Used as the mode until onIdCardChange finds the ID type in one of the arrays, so
     * verification before any match uses the NEED_CHECK rules.
     */
    private String mBusynessType = MODE_NEED_CHECK;
    // 强制回流字段校验
    private String mDesertedFont = "";

    private String TAG = "AddForeignConsumerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; the BaseActivity it belongs to supplies the layout from
        // getPageLayoutID, and the view fields used below depend on that layout.
        super.onCreate(savedInstanceState);
        // Extras missing from the intent leave the fields at their defaults: null bean and ids,
        // position 0, type 1.
        Intent intent = getIntent();
        if (intent != null) {
            mDetailBean = intent.getParcelableExtra("detail");
            mPosition = intent.getIntExtra("position",0);
            mId = intent.getStringExtra("id");
            mOrderId = intent.getStringExtra("order_id");
            mOrderType = intent.getIntExtra("type",1);
        }

        // Both size listeners are registered before the first draw so the inputs get their widths
        // in the first frame; each removes itself once applied.
        resetLastPageViewLength();
        resetNextPageViewLength();
        // Starts on page one with the next button visible and the submit button hidden.
        gotoLastPage();
        initImageAdapter();
        // initView runs before initDictionary so stored codes from the intent bean are already in
        // the value fields when the dictionary replies arrive and can be turned into labels.
        initView();
        initDictionary();
        // Loaded last; only verifyData's character check reads the result, so it must be in place
        // before the first submit.
        loadDeserted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies image container visibility, for example after returning from the picker or
        // the preview screen.
        updateImageUI();
    }

    @Override
    protected IForeignerContract.IForeignerPresenter initPresenter() {
        ForeignerModel model = new ForeignerModel();
        mForeignerPresenter = new ForeignerPresenter(this, model);
        return mForeignerPresenter;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(R.string.room_order_add_consumer_title);
        setToolbarBackground(ThemeUtil.getColorPrimary());
        // The toolbar back icon and the hardware back key both go through exitConfirm, so leaving
        // the form always asks first.
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitConfirm();
            }
        });

        setRightIconVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity does not close at once; onBackPressed is
        // called later from the dialog's confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCommonResult(RoomStatusCommonMessage message) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.order_add_foreigner_consumer_activity_inner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Cancelled pick or chooser screens return no OK result and leave the current lists and
        // values untouched.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(resultData);
            switch (requestCode) {
                case CARD_IMAGE_CHOOSE_REQUEST:

                    // Clearing first means a new pick replaces the previous card image instead of
                    // adding to it; the current ID type value is passed along to the upload call.
                    mIdCardImageList.clear();
                    mCardImageMap.clear();
                    uploadIdCardImage(mIdCardTypeValue, selectList, mCardImageMap, mIdCardImageList, mCardImageAdapter);
                    break;
                case VISA_IMAGE_CHOOSE_REQUEST:
                    mVisaImageList.clear();
                    mVisaImageMap.clear();
                    // The visa photo is uploaded through the same endpoint, with the fixed type
                    // string "5" where the card path passes the ID type value.
                    uploadVisaImage("5", selectList, mVisaImageMap, mVisaImageList, mVisaImageAdapter);
                    break;
                default:

                    // Request codes 1000–1004 come from the dictionary chooser screens, which
                    // return the chosen DictionaryBean under "detail".
                    if (resultData != null) {
                        DictionaryBean detailBean = resultData.getParcelableExtra("detail");
                        setForeignerData(detailBean, requestCode);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDirectionary(final String code, final List<DictionaryBean> dictionaryList) {
        // Each branch replaces its list with the reply and, when a code is already stored from the
        // intent or recognition, finds the entry with that value to set the option index and
        // label. Replies may come in any order, so code that reads these lists earlier, such as
        // updateVisaType, finds them empty.
        int size = 0;
        if ("PMSFGIdType".equals(code)) {
            mIdCardTypeList.clear();
            mIdCardTypeList.addAll(dictionaryList);
            // With a stored ID type only the label is set; onIdCardChange is not called here, as
            // initView already did it when the value came from the intent.
            if (!TextUtils.isEmpty(mIdCardTypeValue)) {
                size = mIdCardTypeList.size();
                for (int index = 0; index < size; index++) {
                    if (mIdCardTypeValue.equals(mIdCardTypeList.get(index).getValue())) {
                        mIdCardTypeOption = index;
                        mForeignerIdCardType.setText(mIdCardTypeList.get(mIdCardTypeOption).getText());
                        break;
                    }
                }
                return;
            } else if (dictionaryList.size() > mIdCardTypeOption) {
                size = mIdCardTypeList.size();
                for (int index = 0; index < size; index++) {
                    if (DEFAULT_COMMON_IDCARD.equals(mIdCardTypeList.get(index).getValue())) {
                        mIdCardTypeOption = index;
                        mForeignerIdCardType.setText(mIdCardTypeList.get(mIdCardTypeOption).getText());
                        mIdCardTypeValue = mIdCardTypeList.get(mIdCardTypeOption).getValue();
                        onIdCardChange(mIdCardTypeValue);
                        break;
                    }
                }

                return;
            }
        } else if ("Nationality".equals(code)) {
            mForeignCountryList.clear();
            mForeignCountryList.addAll(dictionaryList);
            if (!TextUtils.isEmpty(mForeignCountryValue)) {
                size = mForeignCountryList.size();
                for (int index = 0; index < size; index++) {
                    if (mForeignCountryValue.equals(mForeignCountryList.get(index).getValue())) {
                        mForeignCountryOption = index;
                        mForeignerCountryTextView.setText(mForeignCountryList.get(mForeignCountryOption).getText());
                        break;
                    }
                }
                return;
            }
        } else if ("PMSVisaType".equals(code)) {
            mForeignVisaTypeList.clear();
            mForeignVisaTypeList.addAll(dictionaryList);
            size = mForeignVisaTypeList.size();
            // With no stored visa type the default "L" is chosen and the loop stops; with a stored
            // value the loop has no break, so the last entry with that value wins. Neither path
            // calls onVisaTypeChange.
            for (int index = 0; index < size; index++) {

                if (TextUtils.isEmpty(mForeignVisaTypeValue)) {
                    if (DEFAULT_VISA.equals(mForeignVisaTypeList.get(index).getValue())) {
                        mForeignVisaTypeOption = index;
                        mForeignerVisaType.setText(mForeignVisaTypeList.get(index).getText());
                        mForeignVisaTypeValue = mForeignVisaTypeList.get(index).getValue();
                        break;
                    }
                } else {
                    if (mForeignVisaTypeValue.equals(mForeignVisaTypeList.get(index).getValue())) {
                        mForeignVisaTypeOption = index;
                        mForeignerVisaType.setText(mForeignVisaTypeList.get(index).getText());
                        mForeignVisaTypeValue = mForeignVisaTypeList.get(index).getValue();
                    }
                }

            }
        } else if ("PMSIssuePlace".equals(code)) {
            mForeignVisaAddressList.clear();
            mForeignVisaAddressList.addAll(dictionaryList);
            if (!TextUtils.isEmpty(mForeignVisaAddressValue)) {
                size = mForeignVisaAddressList.size();
                for (int index = 0; index < size; index++) {
                    if (mForeignVisaAddressValue.equals(mForeignVisaAddressList.get(index).getValue())) {
                        mForeignVisaAddressOption = index;
                        mForeignerVisaAddress.setText(mForeignVisaAddressList.get(mForeignVisaAddressOption).getText());
                        break;
                    }
                }
                return;
            }
        } else if ("PMSEntryPort".equals(code)) {
            mForeignEnterPortList.clear();
            mForeignEnterPortList.addAll(dictionaryList);
            if (!TextUtils.isEmpty(mForeignEnterPortValue)) {
                size = mForeignEnterPortList.size();
                for (int index = 0; index < size; index++) {
                    if (mForeignEnterPortValue.equals(mForeignEnterPortList.get(index).getValue())) {
                        mForeignEnterPortOption = index;
                        mForeignerVisaEnter.setText(mForeignEnterPortList.get(mForeignEnterPortOption).getText());
                        break;
                    }
                }
                return;
            }
        } else if ("Sex".equals(code)) {
            mForeignerSexList.clear();
            mForeignerSexList.addAll(dictionaryList);
            if (!TextUtils.isEmpty(mForeignerSexValue)) {
                size = mForeignerSexList.size();
                for (int index = 0; index < size; index++) {
                    if (mForeignerSexValue.equals(mForeignerSexList.get(index).getValue())) {
                        mForeignerSexOption = index;
                        mForeignerSexTextView.setText(mForeignerSexList.get(mForeignerSexOption).getText());
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * After confirmation the plain add-consumer screen is opened with the same record id, order id
     * and type, and this activity finishes so back does not return here.
     */
    @OnClick(R.id.add_consumer_tip)
    protected void addCustomer() {
        showCommonDialog(getString(R.string.foreigner_change_confirm), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                ActivityUtil.gotoAddConsumerActivity(AddForeignConsumerActivity.this,mId,mOrderId,mOrderType);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.foreigner_id_card_type_ll)
    protected void chooseForgienerIdCardType() {
        hideSoftInputFromWindow();
        // Request code 1000 brings the chosen ID type back through onActivityResult to
        // setForeignerData; 1001–1004 below do the same for country, visa type, issue place and
        // entry port.
        ActivityUtil.gotoChooseForeignerDataActivity(AddForeignConsumerActivity.this, mIdCardTypeList, 1, 1000);
    }

    @OnClick(R.id.foreigner_id_card_image_del)
    protected void viewIdCardImage() {
        // Despite the view id, this opens a preview of the first card image, and does nothing when
        // none is set.
        if (mIdCardImageList.size() > 0) {
            PictureSelectorHelper.openExternalPreview(mIdCardImageList, 0, AddForeignConsumerActivity.this);
        }
    }

    @OnClick(R.id.add_card_image_layout)
    protected void chooseIdCardImage() {
        // With no image the picker opens; with one, tapping previews it instead, so replacing an
        // image needs the remove button first.
        if (mIdCardImageList.isEmpty()) {
            uploadIdCardImage();
        }else {
            PictureSelectorHelper.openExternalPreview(mIdCardImageList, 0, AddForeignConsumerActivity.this);
        }
    }

    @OnClick(R.id.id_card_ll_del)
    protected void removeIdcardImage() {
        // Only the list is cleared; updateImageUI then hides the container, and a later submit
        // sends no card image path.
        mIdCardImageList.clear();
        updateImageUI();
    }

    @OnClick(R.id.foreigner_id_card_duration_ll)
    protected void chooseIdCardDuration() {
        hideSoftInputFromWindow();
        // Picking a date writes both the displayed text and mIdCardDuration, so reopening the
        // picker starts from the chosen date.
        Utils.getBirthdayTimePickerBuilder(AddForeignConsumerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mForeignerIdCardDurationEditText.setText(DateUtil.formatyyMMDD(date.getTime()));
                mIdCardDuration.setTime(date);
            }
        }).setDate(mIdCardDuration).setTitleText(getResources().getString(R.string.netroom_foreigner_card_duration_title)).build().show();
    }

    @OnClick(R.id.foreigner_country_ll)
    protected void chooseForeignerCountry() {
        hideSoftInputFromWindow();
        ActivityUtil.gotoChooseForeignerDataActivity(AddForeignConsumerActivity.this, mForeignCountryList, 2, 1001);
    }

    @OnClick(R.id.foreigner_sex_ll)
    protected void chooseForeignerSex() {
        hideSoftInputFromWindow();
        //条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d(TAG, "==> " + options1 + " " + options2 + " " + options3);
                if (mForeignerSexList.isEmpty()) {
                    return;
                }
                mForeignerSexOption = options1;
                mForeignerSexTextView.setText(mForeignerSexList.get(options1).getText());
                mForeignerSexValue = mForeignerSexList.get(options1).getValue();
            }
        }).setTitleText(getResources().getString(R.string.netroom_foreigner_sex_title)).build();
        optionsPickerView.setPicker(mForeignerSexList);
        // Preselects the last chosen or recognised index, which is 0 until something sets it.
        optionsPickerView.setSelectOptions(mForeignerSexOption);
        optionsPickerView.show();
    }

    @OnClick(R.id.foreigner_birthday_ll)
    protected void chooseForeignerBirthday() {
        hideSoftInputFromWindow();
        // Same pattern as the validity picker: text and mBirthday are updated together so the
        // picker reopens on the chosen day.
        Utils.getBirthdayTimePickerBuilder(AddForeignConsumerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mForeignerBirthdayTextView.setText(DateUtil.formatyyMMDD(date.getTime()));
                mBirthday.setTime(date);
            }
        }).setDate(mBirthday).setTitleText(getResources().getString(R.string.netroom_foreigner_birthday_title)).build().show();
    }

    @OnClick(R.id.foreigner_visa_type_ll)
    protected void chooseForeignerVisaType() {
        hideSoftInputFromWindow();
        ActivityUtil.gotoChooseForeignerDataActivity(AddForeignConsumerActivity.this, mForeignVisaTypeList, 3, 1002);
    }

    @OnClick(R.id.foreigner_visa_address_ll)
    protected void chooseForeignerVisaAddress() {
        hideSoftInputFromWindow();
        // Request code 1003 returns the issue place; the recognition path in uploadVisaImage can
        // also set it by label matching.
        ActivityUtil.gotoChooseForeignerDataActivity(AddForeignConsumerActivity.this, mForeignVisaAddressList, 4, 1003);
    }

    @OnClick(R.id.foreigner_visa_enter_ll)
    protected void chooseForeignerEnterType() {
        hideSoftInputFromWindow();
        ActivityUtil.gotoChooseForeignerDataActivity(AddForeignConsumerActivity.this, mForeignEnterPortList, 5, 1004);
    }

    @OnClick(R.id.foreigner_visa_duration_ll)
    protected void chooseVisaDuration() {
        hideSoftInputFromWindow();
        // Sets the visa validity date, which verifyData compares with today and with the stay-over
        // date.
        Utils.getBirthdayTimePickerBuilder(AddForeignConsumerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mForeignerVisaDuration.setText(DateUtil.formatyyMMDD(date.getTime()));
                mVisaDurationStart.setTime(date);
            }
        }).setDate(mVisaDurationStart).setTitleText(getResources().getString(R.string.netroom_foreigner_visa_duration_title)).build().show();
    }

    @OnClick(R.id.foreigner_visa_enter_date_ll)
    protected void chooseVisaEnterDate() {
        hideSoftInputFromWindow();
        // Besides storing the entry date, a digits-only day count in the stay field produces the
        // stay-over date: entering 30 moves it 30 calendar days past the picked date, carried over
        // month ends by Calendar.add.
        Utils.getBirthdayTimePickerBuilder(AddForeignConsumerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mForeignerVisaEnterDate.setText(DateUtil.formatyyMMDD(date.getTime()));
                mVisaEnterDate.setTime(date);
                // 自动填充默认居留过期时间
                String stayInDuration = mForeignerVisaStayInDuration.getText().toString().trim();
                if (!TextUtils.isEmpty(stayInDuration) && TextUtils.isDigitsOnly(stayInDuration)) {
                    int duration = Integer.valueOf(stayInDuration);
                    mVisaStayInOverDate.setTime(date);
                    mVisaStayInOverDate.add(Calendar.DATE, duration);
                    mForeignerVisaStayInOver.setText(DateUtil.formatYMD(mVisaStayInOverDate.getTime()));
                }
            }
        }).setDate(mVisaEnterDate).setTitleText(getResources().getString(R.string.netroom_foreigner_visa_enter_date_title)).build().show();
    }

    @OnClick(R.id.foreigner_visa_stay_in_over_ll)
    protected void chooseVisaStayInOver() {
        hideSoftInputFromWindow();

        // The reverse of the entry-date picker: choosing the stay-over date recomputes the day
        // count from mVisaEnterDate, which still holds the creation time or prefilled value if no
        // entry date was picked.
        Utils.getBirthdayTimePickerBuilder(AddForeignConsumerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mForeignerVisaStayInOver.setText(DateUtil.formatyyMMDD(date.getTime()));
                mVisaStayInOverDate.setTime(date);
                int duration = DateUtil.getStayInDuration(mVisaEnterDate, mVisaStayInOverDate);
                mForeignerVisaStayInDuration.setText(String.valueOf(duration));
            }
        }).setDate(mVisaStayInOverDate).setTitleText(getResources().getString(R.string.netroom_foreigner_visa_stay_in_over_hint_title)).build().show();
    }

    @OnClick(R.id.foreigner_visa_image_del)
    protected void viewVisaImage() {
        // Opens a preview of the first visa image when one exists; the view id notwithstanding,
        // nothing is removed here.
        if (mVisaImageList.size() > 0) {
            PictureSelectorHelper.openExternalPreview(mVisaImageList, 0, AddForeignConsumerActivity.this);
        }
    }

    @OnClick(R.id.add_visa_image_layout)
    protected void chooseVisaImage() {
        // Same rule as the card image: pick when empty, preview otherwise.
        if (mVisaImageList.isEmpty()) {
            uploadVisaImage();
        }else {
            PictureSelectorHelper.openExternalPreview(mVisaImageList, 0, AddForeignConsumerActivity.this);
        }
    }

    @OnClick(R.id.visa_ll_del)
    protected void removeVisaImage() {
        // Clears only the list, so updateImageUI hides the visa container and submit leaves the
        // visa image URL unset.
        mVisaImageList.clear();
        updateImageUI();
    }

    @OnClick(R.id.nextPage)
    protected void nextPage() {
        // Only page-one fields for the current mode are checked here; on failure
        // verifyLastPageData has already shown a toast and stayed on page one.
        if (verifyLastPageData(mBusynessType)) {
            hideErrorTips();
            gotoNextPage();
        }
    }

    @OnClick(R.id.lastPage)
    protected void lastPage() {
        gotoLastPage();
    }

    @OnClick(R.id.check_box_ll)
    public void onCheckInChecked() {
        // Flipping the flag and swapping the icon together keeps the picture in step with what
        // submit will send.
        isAgree = !isAgree;
        if (isAgree) {
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_selected);
        } else {
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_unselect);
        }
    }

    @OnClick(R.id.commitAddForeignerConsumer)
    protected void addForeigner() {
        // verifyData covers both pages plus cross-field rules; on success the error row is hidden
        // before the bean is built and sent.
        if (verifyData(mBusynessType)) {
            mForeignerErrorTips.setVisibility(View.GONE);
            addForeignerConsumer();
        }
    }

    private void uploadIdCardImage() {
        // Opens the picker preloaded with the current list; the result comes back under
        // CARD_IMAGE_CHOOSE_REQUEST and is uploaded in onActivityResult.
        PictureSelectorHelper.createVisaImagePictureSelector(mIdCardImageList, this, CARD_IMAGE_CHOOSE_REQUEST);
    }

    private void uploadVisaImage() {
        PictureSelectorHelper.createVisaImagePictureSelector(mVisaImageList, this, VISA_IMAGE_CHOOSE_REQUEST);
    }

    private void initImageAdapter() {
        // The adapters' add buttons open the picker under the same request codes as the layout
        // taps, so results take the same onActivityResult path; setSelectMax(1) limits each grid
        // to one image.
        mCardImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createCardPictureSelector(mIdCardImageList, AddForeignConsumerActivity.this, CARD_IMAGE_CHOOSE_REQUEST);
            }
        });
        mCardImageAdapter.setList(mIdCardImageList);
        mCardImageAdapter.setSelectMax(1);

        mVisaImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelectorHelper.createCardPictureSelector(mVisaImageList, AddForeignConsumerActivity.this, VISA_IMAGE_CHOOSE_REQUEST);
            }
        });
        mVisaImageAdapter.setList(mVisaImageList);
        mVisaImageAdapter.setSelectMax(1);
    }

    protected void exitConfirm() {
        // Confirming calls onBackPressed directly; that call does not pass through onKeyDown, so
        // the dialog is not shown again.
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

    private void updateImageView() {

        // Shared by both loads: center-cropped, a plain color while loading, and the full-size
        // image kept in Glide's disk cache.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6f6f6).diskCacheStrategy(DiskCacheStrategy.ALL); // 缓存全尺寸图片;
        // 第一项为身份证图片
        if (mIdCardImageList != null && mIdCardImageList.size() > 0) {
            // On a failed load the ImageView is hidden and true is returned so Glide does not
            // apply its own failure handling; a successful load returns false and lets Glide set
            // the image.
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mForeignerIdCardImageView.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            };

            // The path is a local file, a URL from the intent bean, or the server imagePath that
            // recognition wrote into the media item, and Glide loads any of these strings.
            String target = mIdCardImageList.get(0).getPath();
            LogUtils.d(TAG, "==> target1: " + target);
            Glide.with(this).load(target).listener(requestListener).apply(options).into(mForeignerIdCardImageView);
        }

        // 第二张为签证图片
        if (mVisaImageList != null && mVisaImageList.size() > 0) {
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mForeignerVisaImageView.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            };

            String target = mVisaImageList.get(0).getPath();
            LogUtils.d(TAG, "==> target2: " + target);
            Glide.with(this).load(mVisaImageList.get(0).getPath()).listener(requestListener).apply(options).into(mForeignerVisaImageView);
        }
        // Refreshes container visibility after the loads are started, so a newly added image's
        // frame appears right away.
        updateImageUI();
    }

    private void gotoLastPage() {
        mSecondPage.setVisibility(View.GONE);
        mLastPage.setVisibility(View.GONE);
        mAddForeignerConsumer.setVisibility(View.GONE);
        mFirstPage.setVisibility(View.VISIBLE);
        mNextPage.setVisibility(View.VISIBLE);
        mAddForeignerTitle.setText(R.string.netroom_foreigner_card_info);
        // The scroll is posted so it runs after the visibility changes above have been laid out;
        // scrolling at once would use the old page's height.
        final ScrollView scrollView = (ScrollView) findViewById(R.id.foreigner_root);
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    private void gotoNextPage() {
        mSecondPage.setVisibility(View.VISIBLE);
        mLastPage.setVisibility(View.VISIBLE);
        // Page two shows the back and submit buttons and hides next; verifyNextPageData calls this
        // to show the page holding the missing field.
        mAddForeignerConsumer.setVisibility(View.VISIBLE);
        mFirstPage.setVisibility(View.GONE);
        mNextPage.setVisibility(View.GONE);
        mAddForeignerTitle.setText(R.string.netroom_foreigner_entry_info);

        final ScrollView scrollView = (ScrollView) findViewById(R.id.foreigner_root);
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Builds the bean from field text and stored dictionary codes, then takes one of three exits:
     * no order id broadcasts it and finishes, a record id updates, otherwise adds. Server failures
     * show the returned message and keep the form open.
     */
    private void addForeignerConsumer() {
        if (mForeignerPresenter != null) {
            CheckInDetailBean bean = new CheckInDetailBean();
            bean.setGuestType(2);
            bean.setIdCardType(mIdCardTypeValue);
            if (mIdCardImageList != null && mIdCardImageList.size() > 0) {
                // Only the first card image path is sent, as a one-element array.
                bean.setIdCardImageUrlList(new String[]{mIdCardImageList.get(0).getPath()});
            }

            bean.setEnglishName(mForeignerRealNameEditText.getText().toString().trim());
            bean.setRealName(mForeignerChinaNameEditText.getText().toString().trim());

            bean.setMobile(mForeignerPhoneNumberEditText.getText().toString().trim());
            bean.setIdCardCode(mForeignerIdCardCodeEditText.getText().toString().trim());
            // The validity date is sent as the displayed text, not as a timestamp.
            bean.setValidityTime(mForeignerIdCardDurationEditText.getText().toString().trim());
            bean.setNationality(mForeignCountryValue);
            bean.setSex(mForeignerSexValue);
            bean.setBirthday(mForeignerBirthdayTextView.getText().toString().trim());


            bean.setVisaType(mForeignVisaTypeValue);
            if (mVisaImageList != null && mVisaImageList.size() > 0) {
                bean.setVisaImageUrl(mVisaImageList.get(0).getPath());
            }

            bean.setVisaNo(mForeignerVisaCode.getText().toString().trim());
            bean.setIssuePlace(mForeignVisaAddressValue);
            bean.setVisaValidityTime(mForeignerVisaDuration.getText().toString().trim());
            bean.setEntryPort(mForeignEnterPortValue);
            String entryDate = mForeignerVisaEnterDate.getText().toString().trim();
            if (!TextUtils.isEmpty(entryDate)) {
                // The entry date text is turned back into milliseconds for the bean and also
                // copied into mVisaEnterDate.
                long entryData = DateUtil.getDateByYMD(entryDate).getTime();
                bean.setEntryTime(entryData);
                mVisaEnterDate.setTimeInMillis(entryData);
            }

            bean.setStayTime(mForeignerVisaStayInDuration.getText().toString().trim());
            // Read from the Calendar rather than the field, so when no stay-over date was picked
            // or prefilled it carries the activity's creation time.
            bean.setStayTimeUntil(mVisaStayInOverDate.getTimeInMillis());

            if(isAgree){
                bean.setDiffRecheck(1);
            }
            if(TextUtils.isEmpty(mOrderId)){
                // The bean, type and position go in the intent; setPackage keeps the broadcast to
                // receivers inside this app.
                Intent intent = new Intent("com.garlarel.pms.Action_NewData");
                intent.putExtra("detail", bean);
                intent.putExtra("type",mOrderType);
                intent.putExtra("position",mPosition);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                finish();
            } else if(!TextUtils.isEmpty(mId)){
                bean.setId(mId);
                bean.setOrderId(mOrderId);
                // Update needs both ids; the activity finishes only when the reply reports
                // success.
                NetRoomApi.getApi().updateCheckInPeople(bean,new ProgressObserver<CommonMessage>(this){
                    @Override
                    public void onNext(CommonMessage commonMessage) {
                        if(commonMessage.isSuccess()){
                            finish();
                        } else {
                            ResUtil.showToast(commonMessage.getMessage());
                        }
                    }
                });
            } else {
                bean.setOrderId(mOrderId);
                // Add carries only the order id; the record id is not set on this path.
                NetRoomApi.getApi().addCheckInPeople(bean,new ProgressObserver<CommonMessage>(this){
                    @Override
                    public void onNext(CommonMessage commonMessage) {
                        if(commonMessage.isSuccess()){
                            finish();
                        } else {
                            ResUtil.showToast(commonMessage.getMessage());
                        }
                    }
                });
            }

        }
    }

    /**
     * After layout, copies the title bar height and the status-bar padding to the tip view, once:
     * each listener goes once it has applied its values (setLayoutParams asks for a new layout, so
     * a listener left in place would relayout on every frame).
     */
    private void resetLastPageViewLength() {
        final View titleBarView = findViewById(R.id.title_bar);
        titleBarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The variable named width holds the title bar's measured height, which is zero
                // until the first layout pass, so the listener waits for a positive value.
                int width = titleBarView.getMeasuredHeight();
                if (width > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAddCustomerTextView.getLayoutParams();
                    layoutParams.height = width;
                    // 获取以,statusbar为单位的id
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        int statusHeight = getResources().getDimensionPixelOffset(resourceId);
                        int marginLeft = (int) getResources().getDimension(R.dimen.room_order_consumer_info_margin_left);
                        mAddCustomerTextView.setPadding(0, statusHeight, marginLeft, 0);
                    }
                    mAddCustomerTextView.setLayoutParams(layoutParams);
                    titleBarView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });

        final View cardTypeView = findViewById(R.id.foreigner_id_card_type_ll);
        cardTypeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The ID type row's width is copied to the four text inputs on page one so they
                // line up with it.
                int width = cardTypeView.getMeasuredWidth();
                if (width > 0) {
                    // 英文名
                    View view = findViewById(R.id.foreigner_real_name);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    view.setLayoutParams(layoutParams);

                    // 中文名
                    View chinaNameView = findViewById(R.id.foreigner_china_name);
                    LinearLayout.LayoutParams chinaNameParams = (LinearLayout.LayoutParams) chinaNameView.getLayoutParams();
                    chinaNameParams.width = width;
                    chinaNameView.setLayoutParams(chinaNameParams);

                    // 手机号
                    View phoneNumberView = findViewById(R.id.foreigner_phone_number);
                    LinearLayout.LayoutParams phoneNumberParams = (LinearLayout.LayoutParams) phoneNumberView.getLayoutParams();
                    phoneNumberParams.width = width;
                    phoneNumberView.setLayoutParams(phoneNumberParams);

                    // 证件编号
                    View idCardCodeView = findViewById(R.id.foreigner_id_card_code);
                    LinearLayout.LayoutParams idCardCodeParams = (LinearLayout.LayoutParams) idCardCodeView.getLayoutParams();
                    idCardCodeParams.width = width;
                    idCardCodeView.setLayoutParams(idCardCodeParams);
                    cardTypeView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });

    }

    /**
     * The page-two inputs are given the same width as the visa-type row, once it is laid out.
     */
    private void resetNextPageViewLength() {
        final View visaTypeView = findViewById(R.id.foreigner_visa_type_ll);
        visaTypeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Waits for a positive measured width; before layout it is zero and nothing is
                // changed.
                int width = visaTypeView.getMeasuredWidth();
                if (width > 0) {
                    // 签证号
                    View view = findViewById(R.id.foreigner_visa_code);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = width;
                    view.setLayoutParams(layoutParams);

                    // 居住过期时间
                    View stayInView = findViewById(R.id.foreigner_visa_stay_in_ll);
                    LinearLayout.LayoutParams stayInParams = (LinearLayout.LayoutParams) stayInView.getLayoutParams();
                    stayInParams.width = width;
                    stayInView.setLayoutParams(stayInParams);
                    visaTypeView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
    }

    private void updateImageUI() {
        // Each image frame is visible exactly when its list is non-empty; the ImageView inside is
        // loaded separately by updateImageView.
        if (mIdCardImageList != null && mIdCardImageList.size() > 0) {
            mForeignerIdCardImageRL.setVisibility(View.VISIBLE);
        } else {
            mForeignerIdCardImageRL.setVisibility(View.GONE);
        }

        if (mVisaImageList != null && mVisaImageList.size() > 0) {
            mForeignerVisaImageRL.setVisibility(View.VISIBLE);
        } else {
            mForeignerVisaImageRL.setVisibility(View.GONE);
        }
    }

    /**
     * Six dictionary requests go to the presenter; each reply comes back through onDirectionary
     * keyed by the same code, in no order this class fixes.
     */
    private void initDictionary() {
        // 证件类型
        getDictionary("PMSFGIdType");
        // 居住国家
        getDictionary("Nationality");

        // 性别
        getDictionary("Sex");

        // 签证类型
        getDictionary("PMSVisaType");

        // 签发机关
        getDictionary("PMSIssuePlace");

        // 入境口岸
        getDictionary("PMSEntryPort");

    }

    private void loadDeserted() {
        try {
            // The whole asset is read into mDesertedFont as UTF-8 text, sized by available(); a
            // failed read leaves the field as it was.
            InputStream inputStream = getAssets().open("deserted.txt");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String text = new String(buffer, "utf8");
            mDesertedFont = text;
            inputStream.close();
            Log.d(TAG, "==> " + mDesertedFont);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefills from the intent bean. Codes go into the value fields so onDirectionary can show
     * their labels later, and dates also go into their Calendars so pickers open on them.
     */
    private void initView() {
        // 添加从证件中识别的信息
        if(mDetailBean != null) {
            mIdCardTypeValue = mDetailBean.getIdCardType();

            String[] urlList = mDetailBean.getIdCardImageUrlList();
            if (urlList != null && urlList.length > 0) {
                // Each URL becomes a LocalMedia holding only a path, so the image is shown and
                // sent back without being uploaded again.
                for (String idCardUrl : urlList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(idCardUrl);
                    mIdCardImageList.add(media);
                }
            }

            mForeignerRealNameEditText.setText(mDetailBean.getEnglishName());
            mForeignerChinaNameEditText.setText(mDetailBean.getRealName());
            mForeignerPhoneNumberEditText.setText(mDetailBean.getMobile());
            mForeignerIdCardCodeEditText.setText(mDetailBean.getIdCardCode());
            mForeignerIdCardDurationEditText.setText(mDetailBean.getValidityTime());
            // 时间
            if (!TextUtils.isEmpty(mDetailBean.getValidityTime())) {
                mIdCardDuration.setTime(DateUtil.getDateByYMD(mDetailBean.getValidityTime()));
            }

            mForeignCountryValue = mDetailBean.getNationality();
            mForeignerSexValue = mDetailBean.getSex();
            // Shows the raw sex code until the Sex dictionary arrives and onDirectionary replaces
            // it with the label.
            mForeignerSexTextView.setText(mForeignerSexValue);
            mForeignerBirthdayTextView.setText(mDetailBean.getBirthday());
            // 时间
            if (!TextUtils.isEmpty(mDetailBean.getBirthday())) {
                mBirthday.setTime(DateUtil.getDateByYMD(mDetailBean.getBirthday()));
            }

            mForeignVisaTypeValue = mDetailBean.getVisaType();
            String imageUrl = mDetailBean.getVisaImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                LocalMedia media = new LocalMedia();
                media.setPath(imageUrl);
                mVisaImageList.add(media);
            }

            mForeignerVisaCode.setText(mDetailBean.getVisaNo());
            mForeignVisaAddressValue = mDetailBean.getIssuePlace();

            mForeignerVisaDuration.setText(mDetailBean.getVisaValidityTime());
            // 时间
            if (!TextUtils.isEmpty(mDetailBean.getVisaValidityTime())) {
                mVisaDurationStart.setTime(DateUtil.getDateByYMD(mDetailBean.getVisaValidityTime()));
            }

            mForeignEnterPortValue = mDetailBean.getEntryPort();
            // In onCreate this runs before initDictionary, so the port list is still empty here;
            // the label is then set by the PMSEntryPort branch of onDirectionary.
            if (!TextUtils.isEmpty(mForeignEnterPortValue)) {
                int size = mForeignEnterPortList.size();
                for (int index = 0; index < size; index++) {
                    if (mForeignEnterPortValue.equals(mForeignEnterPortList.get(index).getValue())) {
                        mForeignEnterPortOption = index;
                        mForeignerVisaEnter.setText(mForeignEnterPortList.get(index).getText());
                        break;
                    }
                }
            }

            String stayInDurationString = mDetailBean.getStayTime();
            int stayInDuration = 0;
            // Only a digits-only stay text is used; anything else leaves the day count at 0 and
            // the field empty.
            if (!TextUtils.isEmpty(stayInDurationString) && TextUtils.isDigitsOnly(stayInDurationString)) {
                stayInDuration = Integer.valueOf(stayInDurationString);
                mForeignerVisaStayInDuration.setText(String.valueOf(stayInDuration));
            }


            Calendar temp1 = Calendar.getInstance();
            Calendar temp2 = Calendar.getInstance();
            // With an entry time the stay-over date is derived as entry plus stay days (entry plus
            // 15 gives 15 days later, 0 gives the entry day) and the stored stay-until is ignored;
            // without one the stored stay-until is shown as is.
            if (mDetailBean.getEntryTime() != null) {
                mForeignerVisaEnterDate.setText(DateUtil.formatyyMMDD(mDetailBean.getEntryTime()));
                temp1.setTimeInMillis(mDetailBean.getEntryTime());

                temp2.setTimeInMillis(mDetailBean.getEntryTime());
                temp2.add(Calendar.DATE, stayInDuration);
                mForeignerVisaStayInOver.setText(DateUtil.formatyyMMDD(temp2.getTimeInMillis()));

                mVisaEnterDate.setTimeInMillis(temp1.getTimeInMillis());
                mVisaStayInOverDate.setTimeInMillis(temp2.getTimeInMillis());
            } else {
                if (mDetailBean.getStayTimeUntil() != null) {
                    mForeignerVisaStayInOver.setText(DateUtil.formatyyMMDD(mDetailBean.getStayTimeUntil()));
                    mVisaStayInOverDate.setTimeInMillis(mDetailBean.getStayTimeUntil());
                }
            }

            // Starts Glide loads for any prefilled image URLs and shows their frames.
            updateImageView();

            // 根据证件类型更新UI
            onIdCardChange(mIdCardTypeValue);
            onVisaTypeChange(mForeignVisaTypeValue);

            // 显示Footer
            mFooter.setVisibility(View.VISIBLE);

            // 判断是否在住校录入失败,添加提示信息
            if(mDetailBean.getEntryRecordTag() == -10){
                mForeignerErrorTipsTextView.setText(mDetailBean.getEntryRecordError());
                mForeignerErrorTips.setVisibility(View.VISIBLE);
            } else {
                mForeignerErrorTips.setVisibility(View.GONE);
            }
        } else {
            mFooter.setVisibility(View.GONE);
            mForeignerErrorTips.setVisibility(View.GONE);
        }
    }

    /**
     * Each picked image is handled on its own. A path not found on disk is kept as is with no
     * upload; otherwise it is sent as multipart part "imageFile". The item is added only when the
     * reply carries data, so a failed upload leaves the cleared list empty.
     */
    private void uploadIdCardImage(String entType, List<LocalMedia> selectList, final HashMap<LocalMedia, String> mediaMap, final List<LocalMedia> mediaImageist, final GridImageAdapter imageAdapter) {
        for (final LocalMedia media : selectList) {
            Log.i(TAG, "图片-----》" + media.getPath());

            // 将图片组装与图片数据
            File imageFile = new File(media.getPath());
            if(!imageFile.exists()){
                mediaMap.put(media,media.getPath());
                mediaImageist.add(media);
                imageAdapter.setList(mediaImageist);
                imageAdapter.notifyDataSetChanged();
                continue;
            }

            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"), imageFile
            );
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "imageFile", imageFile.getName(), requestFile
            );

            NetRoomApi.getApi().uploadVisaImage(entType, body, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage commonMessage) {
                    LogUtils.d(TAG, commonMessage.toString());
                    if (commonMessage.hasSuccessData()) {
                        // The first data string is the recognition reply; it is stored in the map
                        // before parsing.
                        List<String> success = commonMessage.getData();
                        String response = success.get(0);
                        Log.i(TAG, "==> resonse: " + response);

                        mediaMap.put(media, response);
                        mediaImageist.add(media);

                        imageAdapter.setList(mediaImageist);

                        // 解析证件信息,填充输入框
                        formatIdCardData(response, media);

                        imageAdapter.notifyDataSetChanged();

                        updateImageView();
                    }
                }
            });
        }
    }

    /**
     * Same upload flow as the card method; the reply's recognition fields are applied inline to
     * the visa rows instead of going through formatIdCardData.
     */
    private void uploadVisaImage(String entType, List<LocalMedia> selectList, final HashMap<LocalMedia, String> mediaMap, final List<LocalMedia> mediaImageist, final GridImageAdapter imageAdapter) {
        for (final LocalMedia media : selectList) {
            Log.i(TAG, "图片-----》" + media.getPath());

            // 将图片组装与图片数据
            File imageFile = new File(media.getPath());
            if(!imageFile.exists()){
                mediaMap.put(media,media.getPath());
                mediaImageist.add(media);
                imageAdapter.setList(mediaImageist);
                imageAdapter.notifyDataSetChanged();
                continue;
            }

            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"), imageFile
            );
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "imageFile", imageFile.getName(), requestFile
            );

            NetRoomApi.getApi().uploadVisaImage(entType, body, new ProgressObserver<CommonMessage>(this) {
                @Override
                public void onNext(CommonMessage commonMessage) {
                    LogUtils.d(TAG, commonMessage.toString());
                    if (commonMessage.hasSuccessData()) {
                        List<String> success = commonMessage.getData();
                        String response = success.get(0);
                        Log.i(TAG, "==> resonse: " + response);

                        mediaMap.put(media, response);
                        mediaImageist.add(media);

                        imageAdapter.setList(mediaImageist);

                        // 解析证件信息,填充输入框
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("passportResult")) {
                                    JSONObject passportResult = jsonObject.optJSONObject("passportResult");

                                    String visaNo = passportResult.optString("visa_no");
                                    mForeignerVisaCode.setText(visaNo);

                                    String issuePlace = passportResult.optString("issue_place");

                                    // The media path is set to the server imagePath before
                                    // updateImageView runs, so the preview and submit use the
                                    // server-side location.
                                    String imagePath = jsonObject.optString("imagePath");
                                    // 将保存到本地的图片是自定义地址，需要修改图片地址
                                    media.setPath(imagePath);

                                    if (!TextUtils.isEmpty(issuePlace)) {
                                        // The issue place is matched against dictionary labels,
                                        // not values: the first label containing the recognised
                                        // text is selected and its value stored.
                                        int size = mForeignVisaAddressList.size();
                                        for (int index = 0; index < size; index++) {
                                            if (mForeignVisaAddressList.get(index).getText().contains(issuePlace)) {
                                                mForeignVisaAddressOption = index;
                                                mForeignVisaAddressValue = mForeignVisaAddressList.get(index).getValue();
                                                mForeignerVisaAddress.setText(mForeignVisaAddressList.get(index).getText());
                                                break;
                                            }
                                        }
                                    }

                                    // The visa expiry fills both the text and mVisaDurationStart
                                    // so the validity picker opens on it.
                                    String expiryDate = passportResult.optString("expiry_date");
                                    if (!TextUtils.isEmpty(expiryDate)) {
                                        mForeignerVisaDuration.setText(expiryDate);
                                        mVisaDurationStart.setTime(DateUtil.getDateByYMD(expiryDate));
                                    }

                                    String standDays = passportResult.optString("stand_days");
                                    // Passing digits through Integer.valueOf drops leading zeros,
                                    // so "030" shows as "30"; the stay-over date is not recomputed
                                    // here.
                                    if (!TextUtils.isEmpty(standDays) && TextUtils.isDigitsOnly(standDays)) {
                                        mForeignerVisaStayInDuration.setText(String.valueOf(Integer.valueOf(standDays)));

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        imageAdapter.notifyDataSetChanged();

                        updateImageView();
                    }
                }
            });
        }
    }

    private void getDictionary(String dictionaryType) {
        // With no presenter the request is silently skipped and that dictionary never arrives.
        if (mForeignerPresenter != null) {
            mForeignerPresenter.getDirectionary(dictionaryType);
        }
    }

    /**
     * 根据证件类型设置签证类型与业务模式
     *
     * @param idCardType
     */
    private void onIdCardChange(String idCardType) {
        // Example: type "34" picks visa type "M" and MODE_NO_CHECK; "12" matches no earlier array
        // and lands in NEED_CHECK with visa type "L". A type in none of the arrays only logs and
        // keeps the previous mode, but updateIdCardUI below still re-applies it.
        if(Arrays.asList(GAT_NO_CHECK).contains(idCardType)){
            updateVisaType(NO_CHECK_VISA);
            mBusynessType = MODE_GAT_NO_CHECK;
        } else if (Arrays.asList(NO_CHECK).contains(idCardType)) {
            updateVisaType(NO_CHECK_VISA);
            mBusynessType = MODE_NO_CHECK;
        }else if (Arrays.asList(NO_CHECK_1).contains(idCardType)) {
            updateVisaType(DEFAULT_VISA);
            mBusynessType = MODE_NO_CHECK_1;
        }else {
            Log.d(TAG,"==> onIdCardChange: " + idCardType);
            if(Arrays.asList(NEED_CHECK).contains(idCardType)) {
                updateVisaType(DEFAULT_VISA);
                mBusynessType = MODE_NEED_CHECK;
            } else if(Arrays.asList(NEED_CHECK_1).contains(idCardType)) {
                updateVisaType(DEFAULT_VISA);
                mBusynessType = MODE_NEED_CHECK_1;
            }
        }

        // The layout follows the mode, not the raw type; the error row is hidden because its
        // message may no longer fit the new type.
        updateIdCardUI(mBusynessType);
        mForeignerErrorTips.setVisibility(View.GONE);
    }

    /**
     * 根据签证类型控制界面逻辑
     * @param visaType
     */
    private void onVisaTypeChange(String visaType){
        // Only visa type "M" changes the layout here; switching to another visa type hides nothing
        // and shows nothing, so the rows come back only when updateNextPageUI runs for a new ID
        // type.
        if (NO_CHECK_VISA.equals(visaType)) {
            findViewById(R.id.foreigner_visa_type_view).setVisibility(View.VISIBLE);

            // 港澳台证件不能修改签证类型
            boolean found = false;
            // The comparison ignores case; for a GAT type the visa type row is disabled so its "M"
            // cannot be changed.
            String[] localCheck = GAT_NO_CHECK;
            for(String id : localCheck){
                if(id.equalsIgnoreCase(mIdCardTypeValue)){
                    found = true;
                }
            }

            findViewById(R.id.foreigner_visa_type_ll).setEnabled(!found);

            findViewById(R.id.foreigner_visa_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_code_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_address_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_duration_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_enter_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_enter_date_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_stay_in_over_view).setVisibility(View.GONE);
        }
        mForeignerErrorTips.setVisibility(View.GONE);
    }

    private void updateVisaType(String visaType) {
        // Needs the PMSVisaType list; when it is empty or lacks the code, the value stays as it
        // was, yet onVisaTypeChange still runs with that value.
        int size = mForeignVisaTypeList.size();
        for (int index = 0; index < size; index++) {
            if (visaType.equals(mForeignVisaTypeList.get(index).getValue())) {
                mForeignVisaTypeOption = index;
                mForeignerVisaType.setText(mForeignVisaTypeList.get(index).getText());
                mForeignVisaTypeValue = mForeignVisaTypeList.get(index).getValue();
                break;
            }
        }

        onVisaTypeChange(mForeignVisaTypeValue);
    }

    private void setErrorTips(String errorString) {
        // Errors appear only as toasts; the mForeignerErrorTips row is used for the stored
        // entry-record message instead.
        ResUtil.showToast(errorString);
    }

    private void hideErrorTips() {
        // Clears the text as well as hiding the row, so a stale message cannot show the next time
        // the row is made visible.
        mForeignerErrorTipsTextView.setText("");
        mForeignerErrorTips.setVisibility(View.GONE);
    }

    /**
     * 更新不同证件所对应的UI
     *
     * @param idCardType
     */
    private void updateIdCardUI(String idCardType) {
        // Page one and page two layouts are both switched at once so the pages never disagree on
        // the mode.
        updateLastPageUI(idCardType);
        updateNextPageUI(idCardType);
    }

    /**
     * 对数据进行校验
     *
     * @param idCardType
     */
    private boolean verifyData(String idCardType) {
        // pageOneSuccess becomes the overall result; page two is checked only when page one
        // passes, and the rules after that run regardless and can only turn it false.
        boolean pageOneSuccess = verifyLastPageData(idCardType);
        Log.d(TAG, "==> verifyLastPageData: "+ pageOneSuccess);
        if (pageOneSuccess) {
            pageOneSuccess = verifyNextPageData(idCardType);
            Log.d(TAG, "==> verifyNextPageData: "+ pageOneSuccess);
        }

        // 德国证件代码不允许以I或O开头
        if (DEU.equalsIgnoreCase(mForeignCountryValue)) {
            String cardCode = mForeignerIdCardCodeEditText.getText().toString();
            // These prefix rules use the typed document number, so a value the user edited after
            // recognition is what gets checked.
            if (cardCode.startsWith("I") || cardCode.startsWith("O")) {
                setErrorTips(getResources().getString(R.string.deu_card_code_error));
                gotoLastPage();
                pageOneSuccess = false;
            }
        }

        if (AFG.equalsIgnoreCase(mForeignCountryValue)
                || COD.equalsIgnoreCase(mForeignCountryValue)
                || CMR.equalsIgnoreCase(mForeignCountryValue)) {
            String cardCode = mForeignerIdCardCodeEditText.getText().toString();
            if (cardCode.startsWith("O")) {
                setErrorTips(getResources().getString(R.string.card_code_error));
                gotoLastPage();
                pageOneSuccess = false;
            }
        }

        // Today and each stored date are parsed from day text with midnight appended, so
        // comparison is by day: a document ending today passes because today is not greater than
        // it.
        String todayString = DateUtil.formatyyMMDD(System.currentTimeMillis());
        String cardDuration = mForeignerIdCardDurationEditText.getText().toString();
        String visaDuration = mForeignerVisaDuration.getText().toString();
        String visaStayInOver = mForeignerVisaStayInOver.getText().toString();

        // 判断证件到期时间是否过期
        if (!TextUtils.isEmpty(cardDuration)) {
            long today = DateUtil.getDateByYMDHMS(todayString + "00:00:00").getTime();
            long validityEnd = DateUtil.getDateByYMDHMS(cardDuration + "00:00:00").getTime();
            Log.d(TAG, "==> " + today + " cardDuration: " + validityEnd);
            // The expiry checks only show a toast; the result is not changed by them.
            if (today > validityEnd) {
                setErrorTips(getResources().getString(R.string.card_out_off_time));
            }
        }

        // 判断签证过期时间
        if (!TextUtils.isEmpty(visaDuration)) {
            long today = DateUtil.getDateByYMDHMS(todayString + "00:00:00").getTime();
            long validityEnd = DateUtil.getDateByYMDHMS(visaDuration + "00:00:00").getTime();
            Log.d(TAG, "==> " + today + " visaDuration: " + validityEnd);
            if (today > validityEnd) {
                setErrorTips(getResources().getString(R.string.visa_out_off_time));
            }
        }

        // 判断居留过期时间
        if (!TextUtils.isEmpty(visaStayInOver)) {
            // The stay-over date is parsed and logged here but does not affect the result.
            long today = DateUtil.getDateByYMDHMS(todayString + "00:00:00").getTime();
            long validityEnd = DateUtil.getDateByYMDHMS(visaStayInOver + "00:00:00").getTime();
            Log.d(TAG, "==> " + today + " visaStayInOver: " + validityEnd);
        }

        // 居留过期时间不能晚于签证有效期
        if (!TextUtils.isEmpty(visaDuration) && !TextUtils.isEmpty(visaStayInOver)) {
            long visaDurationEnd = DateUtil.getDateByYMDHMS(visaDuration + "00:00:00").getTime();
            long visaStayInEnd = DateUtil.getDateByYMDHMS(visaStayInOver + "00:00:00").getTime();

            // A stay-over date later than the visa validity date gives a toast, and the result is
            // not changed.
            if (visaStayInEnd > visaDurationEnd) {
                setErrorTips(getResources().getString(R.string.visa_stay_in_out_off_duration));
            }
        }

        // 处理强制回流校验
        boolean foundGatType = false; // 找到港澳台证件,需要进行校验
        String[] localHmtCheck = GAT_NO_CHECK;
        // Case-insensitive test of whether the current ID type is one of the GAT types; only those
        // are checked against the loaded text.
        for(String id : localHmtCheck){
            if(id.equalsIgnoreCase(mIdCardTypeValue)){
                foundGatType = true;
            }
        }

        // Every single character of the Chinese name is tested against the text loaded from
        // deserted.txt. The first hit shows a toast, fails the check, moves to page one and stops
        // the loop. If the asset failed to load, mDesertedFont stays "" and no character ever
        // matches.
        if(foundGatType){
            String name = mForeignerChinaNameEditText.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                // 每一个汉字都不能出现在黑名单列表中
                int length = name.length();
                for (int i = 0; i < length; i++) {
                    String target = String.valueOf(name.charAt(i));
                    if (mDesertedFont.contains(target)) {
                        setErrorTips(getResources().getString(R.string.visa_deserted));
                        gotoLastPage();
                        pageOneSuccess = false;
                        break;
                    }
                }
            }

        }

        // 港澳台国籍不能使用普通外国人证件
        if ((DEFAULT_COMMON_IDCARD.equals(mIdCardTypeValue) || HK_IDCARD.equals(mIdCardTypeValue))
                && (HKG.equals(mForeignCountryValue) || HKG999.equals(mForeignCountryValue))) {
            setErrorTips(getResources().getString(R.string.use_gat_card_common));
            gotoLastPage();
        } else if ((DEFAULT_COMMON_IDCARD.equals(mIdCardTypeValue) || MA_IDCARD.equals(mIdCardTypeValue))
                && (MAC.equals(mForeignCountryValue) || HKG999.equals(mForeignCountryValue))) {
            setErrorTips(getResources().getString(R.string.use_gat_card_common));
            gotoLastPage();
        } else if (DEFAULT_COMMON_IDCARD.equals(mIdCardTypeValue)
                && TWN.equals(mForeignCountryValue)) {
            setErrorTips(getResources().getString(R.string.use_tw_card_common));
            gotoLastPage();
        } else {
            return pageOneSuccess;
        }

        return false;
    }

    /**
     * 更新UI,根据不同类型显示不同的输入框
     *
     * @param idCardType
     */
    private void updateLastPageUI(String idCardType) {
        // 根据不同的证件类型更新界面
        if(MODE_GAT_NO_CHECK.equals(idCardType)){
            findViewById(R.id.foreigner_china_name_pre).setVisibility(View.VISIBLE);
        }else if (MODE_NO_CHECK.equals(idCardType) || MODE_NO_CHECK_1.equals(idCardType)) {
            findViewById(R.id.foreigner_china_name_pre).setVisibility(View.INVISIBLE);
        } else if (MODE_NEED_CHECK.equals(idCardType)) {
            findViewById(R.id.foreigner_china_name_pre).setVisibility(View.INVISIBLE);
        } else if (MODE_NEED_CHECK_1.equals(idCardType)) {
            findViewById(R.id.foreigner_china_name_pre).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新UI,根据不同类型显示不同的输入框
     *
     * @param idCardType
     */
    private void updateNextPageUI(String idCardType) {
        // 根据不同的证件类型更新界面
        if(MODE_GAT_NO_CHECK.equals(idCardType)){
            // The GAT mode hides the visa detail rows and keeps entry port and date; the visa type
            // row is left to onVisaTypeChange, which shows it for "M".
            findViewById(R.id.foreigner_visa_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_code_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_address_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_duration_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_enter_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_enter_date_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_stay_in_over_view).setVisibility(View.GONE);
        } else if (MODE_NO_CHECK.equals(idCardType) || MODE_NO_CHECK_1.equals(idCardType)) {
            // The NO_CHECK modes also hide the visa type row itself, leaving only entry port and
            // entry date on page two.
            findViewById(R.id.foreigner_visa_type_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_code_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_address_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_duration_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_enter_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_enter_date_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_view).setVisibility(View.GONE);
            findViewById(R.id.foreigner_visa_stay_in_over_view).setVisibility(View.GONE);
        } else if (MODE_NEED_CHECK.equals(idCardType)) {
            // Re-enables the visa type row, which onVisaTypeChange disables for GAT types, and
            // shows every page-two row.
            findViewById(R.id.foreigner_visa_type_ll).setEnabled(true);
            findViewById(R.id.foreigner_visa_type_pre).setVisibility(View.VISIBLE);

            findViewById(R.id.foreigner_visa_type_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_code_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_address_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_duration_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_enter_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_enter_date_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_pre).setVisibility(View.INVISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_over_view).setVisibility(View.VISIBLE);
        } else if (MODE_NEED_CHECK_1.equals(idCardType)) {

            // Shows the visa rows but makes their _pre views invisible; the entry rows are not
            // touched here.
            findViewById(R.id.foreigner_visa_type_pre).setVisibility(View.INVISIBLE);
            findViewById(R.id.foreigner_visa_type_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_code_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_code_pre).setVisibility(View.INVISIBLE);
            findViewById(R.id.foreigner_visa_address_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_address_pre).setVisibility(View.INVISIBLE);
            findViewById(R.id.foreigner_visa_duration_pre).setVisibility(View.INVISIBLE);
            findViewById(R.id.foreigner_visa_duration_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_pre).setVisibility(View.INVISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_duration_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_over_view).setVisibility(View.VISIBLE);
            findViewById(R.id.foreigner_visa_stay_in_over_pre).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 校验第一页数据
     *
     * @param idCardType
     * @return
     */
    private boolean verifyLastPageData(String idCardType) {

        // 根据不同的证件类型进行校验
        if(MODE_GAT_NO_CHECK.equals(idCardType)){

            // Reads the label view, so the ID type counts as set only once a label is shown, not
            // when only the code is stored.
            if (TextUtils.isEmpty(mForeignerIdCardType.getText())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_type_empty));
                gotoLastPage();
                return false;
            }

            // A card image counts as present whenever the list is non-empty, whether it was
            // uploaded or prefilled as a URL.
            if (mIdCardImageList.isEmpty()) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_image_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerRealNameEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_english_name_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerChinaNameEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_chinese_name_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardCodeEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_code_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardDurationEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_duration_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerCountryTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_country_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerSexTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_sex_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerBirthdayTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_birthday_empty));
                gotoLastPage();
                return false;
            }
        } else if (MODE_NO_CHECK.equals(idCardType) || MODE_NO_CHECK_1.equals(idCardType)) {
            if (TextUtils.isEmpty(mForeignerIdCardType.getText())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_type_empty));
                gotoLastPage();
                return false;
            }

            if (mIdCardImageList.isEmpty()) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_image_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerRealNameEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_english_name_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardCodeEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_code_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardDurationEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_duration_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerCountryTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_country_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerSexTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_sex_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerBirthdayTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_birthday_empty));
                gotoLastPage();
                return false;
            }
        } else if (MODE_NEED_CHECK.equals(idCardType)) {

            if (TextUtils.isEmpty(mForeignerIdCardType.getText())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_type_empty));
                gotoLastPage();
                return false;
            }

            if (mIdCardImageList.isEmpty()) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_image_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerRealNameEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_english_name_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardCodeEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_code_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardDurationEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_duration_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerCountryTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_country_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerSexTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_sex_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerBirthdayTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_birthday_empty));
                gotoLastPage();
                return false;
            }
        } else if (MODE_NEED_CHECK_1.equals(idCardType)) {

            if (TextUtils.isEmpty(mForeignerIdCardType.getText())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_type_empty));
                gotoLastPage();
                return false;
            }

            if (mIdCardImageList.isEmpty()) {
                setErrorTips(getResources().getString(R.string.foreigner_error_card_image_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerRealNameEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_english_name_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardCodeEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_code_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerIdCardDurationEditText.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_id_card_duration_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerCountryTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_country_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerSexTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_sex_empty));
                gotoLastPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerBirthdayTextView.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_birthday_empty));
                gotoLastPage();
                return false;
            }
        }

        return true;
    }

    /**
     * 校验第二页的数据
     *
     * @param idCardType
     * @return
     */
    private boolean verifyNextPageData(String idCardType) {
        // 根据不同的证件类型进行校验
        if(MODE_GAT_NO_CHECK.equals(idCardType)) {

            // Entry port and entry date are required in every mode, and on failure page two is
            // shown so the empty field is visible.
            if (TextUtils.isEmpty(mForeignerVisaEnter.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_empty));
                gotoNextPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerVisaEnterDate.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_date_empty));
                gotoNextPage();
                return false;
            }

        } else if (MODE_NO_CHECK.equals(idCardType) || MODE_NO_CHECK_1.equals(idCardType)) {
            if (TextUtils.isEmpty(mForeignerVisaEnter.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_empty));
                gotoNextPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerVisaEnterDate.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_date_empty));
                gotoNextPage();
                return false;
            }
        } else if (MODE_NEED_CHECK.equals(idCardType)) {

            // Only MODE_NEED_CHECK also requires a visa type label.
            if (TextUtils.isEmpty(mForeignerVisaType.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_type_empty));
                gotoNextPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerVisaEnter.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_empty));
                gotoNextPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerVisaEnterDate.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_date_empty));
                gotoNextPage();
                return false;
            }
        } else if (MODE_NEED_CHECK_1.equals(idCardType)) {

            if (TextUtils.isEmpty(mForeignerVisaEnter.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_empty));
                gotoNextPage();
                return false;
            }

            if (TextUtils.isEmpty(mForeignerVisaEnterDate.getText().toString())) {
                setErrorTips(getResources().getString(R.string.foreigner_error_visa_enter_date_empty));
                gotoNextPage();
                return false;
            }
        }

        return true;
    }

    /**
     * Parses the recognition reply: under "passportResult" it reads name, country, number, dates,
     * sex and Chinese name, applies per-country rules, then fills fields and maps codes to
     * dictionary labels. A reply without that object, or malformed JSON, changes nothing.
     */
    private void formatIdCardData(String response, LocalMedia media) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("passportResult")) {
                    JSONObject passportResult = jsonObject.optJSONObject("passportResult");

                    String name = passportResult.optString("name");
                    String country = passportResult.optString("country");
                    String passportNo = passportResult.optString("passport_no");
                    String expiryDate = passportResult.optString("expiry_date");
                    String sex = passportResult.optString("sex");
                    String birthDate = passportResult.optString("birth_date");
                    String chineseName = passportResult.optString("name_cn");
                    String imagePath = jsonObject.optString("imagePath");
                    String changeNum1 = passportResult.optString("card_change_num");
                    // A card change number is appended to the document number: "AB123" with "01"
                    // becomes "AB12301".
                    if(!TextUtils.isEmpty(changeNum1)){
                        passportNo = passportNo + changeNum1;
                    }
                    // 将保存到本地的图片是自定义地址，需要修改图片地址
                    media.setPath(imagePath);

                    if (!TextUtils.isEmpty(country)) {
                        if (DEU.equalsIgnoreCase(country.trim())) {
                            if (!TextUtils.isEmpty(passportNo)) {
                                if (passportNo.contains("I") || passportNo.contains("O")) {
                                    setErrorTips(getResources().getString(R.string.deu_card_code_error));
                                }
                            }
                        } else if (NLD.equalsIgnoreCase(country.trim())) {
                            if (!TextUtils.isEmpty(passportNo)) {
                                if (passportNo.contains("I") || passportNo.contains("O")) {
                                    setErrorTips(getResources().getString(R.string.nld_card_code_error));
                                }
                            }
                        } else if (AFG.equalsIgnoreCase(country.trim())) {
                            // AFG, COD and CMR numbers starting with "0" only raise a toast; CMR
                            // reuses the COD message.
                            if (!TextUtils.isEmpty(passportNo)) {
                                if (passportNo.startsWith("0")) {
                                    setErrorTips(getResources().getString(R.string.afg_card_code_error));
                                }
                            }
                        } else if (COD.equalsIgnoreCase(country.trim())) {
                            if (!TextUtils.isEmpty(passportNo)) {
                                if (passportNo.startsWith("0")) {
                                    setErrorTips(getResources().getString(R.string.cod_card_code_error));
                                }
                            }
                        } else if (CMR.equalsIgnoreCase(country.trim())) {
                            if (!TextUtils.isEmpty(passportNo)) {
                                if (passportNo.startsWith("0")) {
                                    setErrorTips(getResources().getString(R.string.cod_card_code_error));
                                }
                            }
                        } else if (SYR.equalsIgnoreCase(country.trim())) {
                            // For SYR a prefix is added by ID type: "N" for type "14", "S" for
                            // type "12", so "123" becomes "N123"; other types keep the number.
                            if (DEFAULT_COMMON_IDCARD.equalsIgnoreCase(mIdCardTypeValue)) {
                                passportNo = "N" + passportNo;
                            } else if (GW_IDCARD.equalsIgnoreCase(mIdCardTypeValue)) {
                                passportNo = "S" + passportNo;
                            }
                        } else if (THA.equalsIgnoreCase(country.trim())) {
                            // For THA, title strings are removed from the recognised name before
                            // it fills the name field.
                            if (!TextUtils.isEmpty(name)) {
                                name = name.replaceAll("MRS.", "");
                                name = name.replaceAll("MRS", "");
                                name = name.replaceAll("MR.", "");
                                name = name.replaceAll("MR", "");
                            }
                        }
                    }

                    // 判断是否为港澳台证件
                    boolean foundGatType = false;
                    String[] localHmtCheck = GAT_NO_CHECK;
                    for (String id : localHmtCheck) {
                        if (id.equalsIgnoreCase(mIdCardTypeValue)) {
                            foundGatType = true;
                        }
                    }


                    if (foundGatType) {
                        // 港澳台证件第一项姓名必须是拼音
                        // 目标姓名必须由逗号隔开
                        if (!TextUtils.isEmpty(name) && name.contains(",")) {
                            mForeignerRealNameEditText.setText(name);
                        } else {
                            mForeignerRealNameEditText.setText("");
                        }
                    } else {
                        mForeignerRealNameEditText.setText(name);
                    }


                    // An empty Chinese name leaves whatever the field already held.
                    if (!TextUtils.isEmpty(chineseName)) {
                        mForeignerChinaNameEditText.setText(chineseName);
                    }


                    // A missing country is read as an empty string by optString, so trim() is safe
                    // here; the stored value keeps the untrimmed text.
                    if (OCRD.equalsIgnoreCase(country.trim())) {
                        mForeignCountryValue = "DEU";
                    }else {
                        mForeignCountryValue = country;
                    }

                    if (!TextUtils.isEmpty(mForeignCountryValue)) {
                        int size = mForeignCountryList.size();
                        for (int index = 0; index < size; index++) {
                            if (mForeignCountryValue.equals(mForeignCountryList.get(index).getValue())) {
                                mForeignCountryOption = index;
                                mForeignerCountryTextView.setText(mForeignCountryList.get(mForeignCountryOption).getText());
                                break;
                            }
                        }
                    }

                    mForeignerIdCardCodeEditText.setText(passportNo);

                    // For GAT types the shown country follows the document: TWN for types "06" and
                    // "16", and for type "24" HKG or MAC by the number's first letter H or M. Only
                    // the label and option index change.
                    if (foundGatType) {
                        // 根据证件类型与证件代码前缀自动设置国家
                        if(mIdCardTypeValue.equals(TWN1) || mIdCardTypeValue.equals(TWN5)){
                            // 更新台湾
                            int size = mForeignCountryList.size();
                            for (int index = 0; index < size; index++) {
                                if (TWN.equals(mForeignCountryList.get(index).getValue())) {
                                    mForeignCountryOption = index;
                                    mForeignerCountryTextView.setText(mForeignCountryList.get(mForeignCountryOption).getText());
                                    break;
                                }
                            }
                        }else if (mIdCardTypeValue.equals(GAT)) {
                            if(!TextUtils.isEmpty(passportNo)){
                                if(passportNo.startsWith("H")){
                                    // 更新香港
                                    int size = mForeignCountryList.size();
                                    for (int index = 0; index < size; index++) {
                                        if (HKG.equals(mForeignCountryList.get(index).getValue())) {
                                            mForeignCountryOption = index;
                                            mForeignerCountryTextView.setText(mForeignCountryList.get(mForeignCountryOption).getText());
                                            break;
                                        }
                                    }
                                }else if(passportNo.startsWith("M")){
                                    // 更新澳门
                                    int size = mForeignCountryList.size();
                                    for (int index = 0; index < size; index++) {
                                        if (MAC.equals(mForeignCountryList.get(index).getValue())) {
                                            mForeignCountryOption = index;
                                            mForeignerCountryTextView.setText(mForeignCountryList.get(mForeignCountryOption).getText());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Placeholder expiry values "-" and "—" are skipped so no date parse is tried
                    // on them.
                    if (!TextUtils.isEmpty(expiryDate) && !"-".equals(expiryDate) && !"—".equals(expiryDate)) {
                        mForeignerIdCardDurationEditText.setText(expiryDate);
                        mIdCardDuration.setTime(DateUtil.getDateByYMD(expiryDate));
                    }


                    // The recognised sex is matched against dictionary labels; on a match the
                    // label is shown and the value becomes the entry's code, otherwise the raw
                    // text stays as the value and the label is not changed.
                    mForeignerSexValue = sex;
                    if (!TextUtils.isEmpty(mForeignerSexValue)) {
                        int size = mForeignerSexList.size();
                        for (int index = 0; index < size; index++) {
                            if (mForeignerSexValue.equals(mForeignerSexList.get(index).getText())) {
                                mForeignerSexOption = index;
                                mForeignerSexTextView.setText(mForeignerSexValue);
                                mForeignerSexValue = mForeignerSexList.get(index).getValue();
                                break;
                            }
                        }
                    }

                    // 处理一下出生日期为空的情况
                    if (!TextUtils.isEmpty(birthDate)) {
                        mForeignerBirthdayTextView.setText(birthDate);
                        mBirthday.setTime(DateUtil.getDateByYMD(birthDate));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setForeignerData(DictionaryBean detailBean, int requestCode) {
        // A null bean means the chooser returned nothing to apply.
        if (detailBean == null) {
            return;
        }

        // Only text and value are set here, not option indices; choosing an ID type (1000) or a
        // visa type (1002) also re-runs the matching layout logic.
        if (requestCode == 1000) {
            mForeignerIdCardType.setText(detailBean.getText());
            mIdCardTypeValue = detailBean.getValue();
            onIdCardChange(mIdCardTypeValue);
        } else if (requestCode == 1001) {
            mForeignerCountryTextView.setText(detailBean.getText());
            mForeignCountryValue = detailBean.getValue();
        } else if (requestCode == 1002) {
            mForeignerVisaType.setText(detailBean.getText());
            mForeignVisaTypeValue = detailBean.getValue();
            onVisaTypeChange(mForeignVisaTypeValue);
        } else if (requestCode == 1003) {
            mForeignerVisaAddress.setText(detailBean.getText());
            mForeignVisaAddressValue = detailBean.getValue();
        } else if (requestCode == 1004) {
            mForeignerVisaEnter.setText(detailBean.getText());
            mForeignEnterPortValue = detailBean.getValue();
        }
    }
}
