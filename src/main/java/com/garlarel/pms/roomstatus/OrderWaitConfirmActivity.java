/*
 * Shows one guest check-in record and lets the landlord confirm it after ticking an agreement box.
 * onCreate reads ids from the launching Intent, wires the views and a horizontal strip of
 * certificate images, then asks the presenter for the check-in detail keyed by order_id. When a
 * detail arrives in onCheckInDetail, initUI fills the screen, stores the detail in mCheckInDetail,
 * and fetches the parent order to show its source and guest names. Confirming sends a verify
 * request built from mCheckInDetail and keeps the returned index in mWhatConfim, so onCommonResult
 * reacts only to that reply and reloads the detail on success.
 */
package com.garlarel.pms.roomstatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckInDetailRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.CertificateImageAdapter;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.StringUtil;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt, the AutoSize marker interface that leaves this page out of that
 * library's screen-size adaptation.
 */
public class OrderWaitConfirmActivity extends BaseActivity implements IRoomStatusActivity, CancelAdapt {
    /**
     * The confirm button is enabled only while the agreement box is ticked and the record is not
     * yet verified.
     */
    @BindView(R.id.exception_process)
    Button btExceptionProcess;
    @BindView(R.id.check_box_agree)
    ImageView ivCheckBoxAgree;
    private TextView mRoomCodeTextView, mRoomOrderSource, mRoomConsumerStayInDate, mRoomConsumerLeaveOutDate;
    private TextView mRoomOrderChecinPerson, mRoomOrderStatus;
    private EditText mCheckInName, mCheckInIdCard, mCheckInPhone;
    private LinearLayout mConsumerContentLayout;
    /**
     * Only mOrderId is sent anywhere: it goes out as the checkin id of the detail request.
     */
    private String mId, mOrderId, mRoomWarnId;
    /**
     * Holds the request index returned by landLordVerifyCheckIn and is compared with
     * RoomStatusCommonMessage.getIndex(); it is 0 until the first confirm.
     */
    private int mWhatConfim;
    /**
     * Both calendars start at the current time and are overwritten with the planned check-in and
     * check-out millis in initUI.
     */
    private Calendar mPlanSteyInDate, mPlanLeaveOutDate;
    private RoomStatusPresenter mPresenter;
    private LandLordQueryCheckinDetailResponse mCheckInDetail;
    private RecyclerView recyclerView;
    private CertificateImageAdapter mCertificateImageAdapter;
    //主题
    private int themeId = R.style.picture_default_style;
    /**
     * Kept in the same order as the URL list given to the adapter (verified photo first, then ID
     * card images), so an adapter position is also the index to preview.
     */
    protected List<LocalMedia> mCertificateImageList;
    private boolean isAgree; // 是否同意协议

    private String TAG = "OrderDetailCheckInActivity";

    //身份证预览图片的点击事件
    private CertificateImageAdapter.OnItemClickListener mOnItemClick = new CertificateImageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            // Ignores taps whose position is past the list, then opens the preview starting at the
            // tapped image.
            if (mCertificateImageList != null && mCertificateImageList.size() > position)
                PictureSelector.create(OrderWaitConfirmActivity.this)
                        .themeStyle(themeId)
                        .openExternalPreview(position, mCertificateImageList);
        }
    };

    // 房客数量发生变化时刷新界面
    private IRoomStatusModel.OnChangeListener mChangeListener = new IRoomStatusModel.OnChangeListener() {
        @Override
        public void onChange() {
            // The minus buttons are refreshed before the consumer info because both read the
            // current child count of mConsumerContentLayout.
            updateMinusConsumerButton();
            updateConsumerInfo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard shows, and the
        // keyboard stays hidden when the page opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mPlanSteyInDate = Calendar.getInstance();
        mPlanLeaveOutDate = Calendar.getInstance();

        Intent intent = getIntent();
        // Without an Intent there are no ids to query, so the page closes at once.
        if (intent != null) {
            mId = intent.getStringExtra("id");
            mOrderId = intent.getStringExtra("order_id");
            mRoomWarnId = intent.getStringExtra("warn_id");

            mRoomCodeTextView = findViewById(R.id.room_code_tv);
            mRoomOrderSource = findViewById(R.id.room_order_source);
            mRoomConsumerStayInDate = findViewById(R.id.room_consumer_stay_in_date);
            mRoomConsumerLeaveOutDate = findViewById(R.id.room_consumer_leave_out_date);
            //房客
            mRoomOrderChecinPerson = findViewById(R.id.room_consumer_person);
            mRoomOrderStatus = findViewById(R.id.room_consumer_status);
            mCheckInName = findViewById(R.id.check_in_name);
            mCheckInIdCard = findViewById(R.id.check_in_id_card);
            mCheckInPhone = findViewById(R.id.check_in_phone);
            //身份证图片
            recyclerView = findViewById(R.id.house_manager_id_card_recyclerview);
            //添加容器
            mConsumerContentLayout = findViewById(R.id.consumerContentLayout);
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) mConsumerContentLayout.getLayoutParams();
            // setPadding takes raw pixels, so the 200 bottom gap is not scaled by screen density.
            mConsumerContentLayout.setPadding(0,0,0,200);
            mConsumerContentLayout.setLayoutParams(params);
            // The cast above requires the container's parent to be a FrameLayout, or a
            // ClassCastException is thrown here.
            mConsumerContentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            // 添加适配器和相关处理
            mCertificateImageAdapter = new CertificateImageAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(mCertificateImageAdapter);
            mCertificateImageAdapter.setOnItemClickListener(mOnItemClick);
            // 查询详情
            loadLandLordDetail();
        } else {
            finish();
        }
    }

    @Override
    protected IPresenter initPresenter() {
        // mPresenter must be set here for loading and confirming to work; both silently do nothing
        // while it is null.
        RoomStatusModel iModel = new RoomStatusModel();
        mPresenter = new RoomStatusPresenter(this, iModel);
        return mPresenter;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_detail_room_consumer_wait_confirm;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(R.string.room_order_consumer_wait_confirm_title);
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each tap flips isAgree; the button text colour, the checkbox icon and the button's enabled
     * state all follow the new value.
     */
    @OnClick(R.id.check_box_agree)
    public void onCheckInChecked() {
        // 是否同意
        isAgree = !isAgree;
        if (isAgree) {
            // 选中
            btExceptionProcess.setTextColor(ResUtil.getColor(R.color.color_ffffff));
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_selected);
        } else {
            // 反选
            btExceptionProcess.setTextColor(ResUtil.getColor(R.color.color_858b9c));
            ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_unselect);
        }
        btExceptionProcess.setEnabled(isAgree);
    }

    @OnClick(R.id.exception_process)
    public void doConfirm() {
        // A tap that TimeUtil.checkDoubleClick reports as a repeat is dropped, so one click sends
        // one verify request.
        if (TimeUtil.checkDoubleClick())
            return;
        confirmPass();
    }

    /**
     * These callbacks are part of IRoomStatusActivity, and this page does nothing with them.
     */
    @Override
    public void onRoomDetail(LandLordOrderDetail mRoomDetailInfo) {

    }

    @Override
    public void onUserOrderList(int type, List<LandLordOrderListPageResponse> mList) {

    }

    @Override
    public void onLandLordConst(String constType, List<LandLordOrderConstResponse> mList) {

    }

    @Override
    public void onCommonResult(RoomStatusCommonMessage resultMessage) {
        // A null message shows the generic failure toast; a message whose index differs from
        // mWhatConfim is ignored.
        if (null != resultMessage) {
            if (mWhatConfim == resultMessage.getIndex()) {
                // On success the detail is reloaded so initUI redraws the button in its verified,
                // locked state; on failure the server message is preferred over the local fallback
                // text.
                if (resultMessage.isSuccess()) {
                    showToast(R.string.room_order_add_new_exception_consumer_confirm_success);
                    loadLandLordDetail();
                } else if (!TextUtils.isEmpty(resultMessage.getMessage())) {
                    showToast(resultMessage.getMessage());
                } else {
                    showToast(R.string.room_order_add_new_exception_consumer_confirm_fail);
                }
            }
        } else {
            showToast(R.string.room_order_wait_check_in_fail);
        }
    }

    @Override
    public void onCheckInDetail(LandLordQueryCheckinDetailResponse mRoomDetailInfo) {
        initUI(mRoomDetailInfo);
    }

    // 刷新入住、退房时间的显示
    private void init() {
        updateStayInTime();
    }

    private void updateStayInTime() {
        // Both times are shown as full date-time strings built from the millis held in the
        // calendars.
        String stayInDate = DateUtil.formatyyyyMMDDHHmmss(mPlanSteyInDate.getTimeInMillis());
        String leaveOutDate = DateUtil.formatyyyyMMDDHHmmss(mPlanLeaveOutDate.getTimeInMillis());
        Log.d(TAG, "==> " + stayInDate + " " + leaveOutDate);
        mRoomConsumerStayInDate.setText(stayInDate);
        mRoomConsumerLeaveOutDate.setText(leaveOutDate);
    }

    private void initUI(LandLordQueryCheckinDetailResponse mRoomDetailInfo) {
        if (mRoomDetailInfo != null) {
            mCheckInDetail = mRoomDetailInfo; // 详情
            // The detail's check-in and check-out times are epoch millis and replace the
            // calendars' initial current time.
            mPlanSteyInDate.setTimeInMillis(mRoomDetailInfo.getCheckinTime());
            mPlanLeaveOutDate.setTimeInMillis(mRoomDetailInfo.getCheckoutTime());
            mRoomOrderSource.setText(mRoomDetailInfo.getStatusStr());
            // Status 10 and -10 also recolour the toolbar; 20 and -20 share the exit badge; any
            // other value leaves the label as it was.
            if (mRoomDetailInfo.getStatus() == 10) {
                mRoomOrderStatus.setText(getString(R.string.room_status_in));
                mRoomOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_in_dark);
                setToolbarBackground(ThemeUtil.getColorPrimary());
            } else if (mRoomDetailInfo.getStatus() == -10) {
                mRoomOrderStatus.setText(getString(R.string.room_status_wait));
                mRoomOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_wait);
                setToolbarBackground(ThemeUtil.getColorWait());
            } else if (mRoomDetailInfo.getStatus() == 20) {
                mRoomOrderStatus.setText(getString(R.string.room_status_exit));
                mRoomOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
            } else if (mRoomDetailInfo.getStatus() == -20) {
                mRoomOrderStatus.setText(getString(R.string.room_status_cancel));
                mRoomOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
            }
            init();
            // A second request, by the record's order id, fills the source text and the list of
            // guest names.
            getCheckInDetail(mRoomDetailInfo.getOrderId());
            // Guest type 2 shows the English name and any other type the real name, the same rule
            // used for the guest list below.
            if (mRoomDetailInfo.getGuestType() == 2) {
                mCheckInName.setText(mRoomDetailInfo.getEnglishName());
            } else {
                mCheckInName.setText(mRoomDetailInfo.getRealName());
            }
            mCheckInIdCard.setText(mRoomDetailInfo.getIdCardCode());
            mCheckInPhone.setText(mRoomDetailInfo.getMobile());
            // 是否已确认入住，已确认入住不可再确认
            if (mRoomDetailInfo.getVerified() == 1) {
                btExceptionProcess.setEnabled(false);
                btExceptionProcess.setText(R.string.room_order_consumer_detail_confirm_success);
                btExceptionProcess.setTextColor(ResUtil.getColor(R.color.color_858b9c));
                ivCheckBoxAgree.setEnabled(false);
                ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_selected);
            } else {
                btExceptionProcess.setEnabled(false);
                btExceptionProcess.setText(R.string.room_order_consumer_detail_confirm);
                ivCheckBoxAgree.setEnabled(true);
                ivCheckBoxAgree.setImageResource(R.mipmap.icon_check_box_unselect);
            }

            // 判断入住人证件照是否为空，整理数据，扔给适配器
            ArrayList<String> idCardImageUrlList = mRoomDetailInfo.getIdCardImageUrlList();
            // Both lists are rebuilt on each load, so images from an earlier load do not remain
            // after a reload.
            mCertificateImageList = new ArrayList<>();
            ArrayList<String> imgList = new ArrayList<>();
            // 证件照
            if (!TextUtils.isEmpty(mRoomDetailInfo.getVerifiedImageUrl())) {
                LocalMedia media = new LocalMedia();
                media.setPath(mRoomDetailInfo.getVerifiedImageUrl());
                mCertificateImageList.add(media);
                imgList.add(mRoomDetailInfo.getVerifiedImageUrl());
            }
            if (idCardImageUrlList != null && idCardImageUrlList.size() > 0) {
                imgList.addAll(idCardImageUrlList);
                for (String url : idCardImageUrlList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    mCertificateImageList.add(localMedia);
                }
            }
            // The adapter gets plain URL strings while the preview uses LocalMedia items with the
            // same paths.
            mCertificateImageAdapter.setList(imgList);
            mRoomCodeTextView.setText(mRoomDetailInfo.getLocation());
        }
    }

    /**
     * 只有一个房客时隐藏删除按钮，否则显示
     */
    private void updateMinusConsumerButton() {
        // Every child of the container must hold a view with id room_consumer_minus; with one
        // child it is made INVISIBLE, which keeps its space in the layout.
        int viewCount = mConsumerContentLayout.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View itemView = mConsumerContentLayout.getChildAt(i);
            View button = itemView.findViewById(R.id.room_consumer_minus);
            if (viewCount == 1) {
                button.setVisibility(View.INVISIBLE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 房客数量发生变化，更新此时的界面显示
     */
    private void updateConsumerInfo() {
        int consumerCount = mConsumerContentLayout.getChildCount(); //代表联住人的数量
        int duration = getStayInDuration();
    }

    /**
     * 计算从入住当天 23:59:59 到退房时间的出租时长
     */
    private int getStayInDuration() {
        // Builds a date-time string from the check-in day plus 23:59:59, parses it, and passes its
        // millis with the check-out millis to StringUtil.calculateDuration.
        long outMillis = mPlanLeaveOutDate.getTimeInMillis();
        int year = mPlanSteyInDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so a check-in on 5 March gives 2 here and month becomes 3.
        int month = mPlanSteyInDate.get(Calendar.MONTH) + 1;
        int day = mPlanSteyInDate.get(Calendar.DATE);
        String minleaveOutDate = year+"-"+DateUtil.getDoubleString(month)+"-"+ DateUtil.getDoubleString(day) + "23:59:59";
        Date minLeaveOutCalendar = DateUtil.getDateByYMDHMS(minleaveOutDate);
        return StringUtil.calculateDuration(minLeaveOutCalendar.getTime(), outMillis);
    }

    /**
     * 房东订单详情
     */
    private void loadLandLordDetail() {
        if (mPresenter != null) {
            // The order id taken from the Intent is sent as the checkin id of the request.
            LandLordQueryCheckInDetailRequest landloadDetailReq = new LandLordQueryCheckInDetailRequest();
            landloadDetailReq.setCheckinId(mOrderId);
            mPresenter.landLordQueryCheckInDetail(this, landloadDetailReq);
        }
    }

    private void confirmPass() {
        // 详情尚未加载时无法确认
        if (mPresenter != null && mCheckInDetail != null) {
            LandLordVerifyCheckInRequest verifyReq = new LandLordVerifyCheckInRequest();
            // The id, card number, name and card type come from the loaded detail, so anything
            // typed into the name, ID card or phone fields is not sent.
            verifyReq.setId(mCheckInDetail.getId());
            verifyReq.setIdCardCode(mCheckInDetail.getIdCardCode());
            verifyReq.setRealName(mCheckInDetail.getRealName());
            verifyReq.setIdCardType(mCheckInDetail.getIdCardType());
            verifyReq.setVerified("1");
            // Stores the index so onCommonResult can tell this request's reply from others.
            mWhatConfim = mPresenter.landLordVerifyCheckIn(this, verifyReq);
        }
    }

    private void getCheckInDetail(String orderId) {
        // Calls the network API directly rather than through the presenter.
        NetRoomApi.getApi().querryLandLordOrderDetail(orderId, new BaseSimpleObserver<CommonResponse<LandLordOrderDetail>>() {
            @Override
            public void onNext(CommonResponse<LandLordOrderDetail> rsp) {
                if (rsp.hasSuccessData()) {
                    // 获取入住人姓名
                    LandLordOrderDetail landLordOrderDetail = rsp.getData().get(0);
                    if (landLordOrderDetail != null) {
                        mRoomOrderSource.setText(landLordOrderDetail.getSourceTypeStr());

                        // 获取入住者的名字
                        ArrayList<CheckInDetailBean> checkinList = landLordOrderDetail.getCheckinList();
                        if (checkinList != null && checkinList.size() > 0) {
                            // Joins guest names with "、" and adds none after the last, so guests
                            // A, B and C give "A、B、C".
                            StringBuffer nameStr = new StringBuffer();
                            int count = checkinList.size();
                            for (int i = 0; i < count; i++) {
                                if (checkinList.get(i).getGuestType() == 2) {
                                    nameStr.append(checkinList.get(i).getEnglishName());
                                } else {
                                    nameStr.append(checkinList.get(i).getRealName());
                                }
                                if (i != count - 1) {
                                    nameStr.append("、");
                                }
                            }
                            mRoomOrderChecinPerson.setText(nameStr.toString());
                        }
                    }
                } else {
                    // When the response has no success data, the server's message is shown instead
                    // of any names.
                    ResUtil.showToast(rsp.getMessage());
                }
            }
        });
    }
}
