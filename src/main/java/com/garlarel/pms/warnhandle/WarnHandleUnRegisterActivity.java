/*
 * Screen for matching a warning's captured image to a verified guest of an order. onCreate reads
 * the order detail, the warning image summary and the ids from the intent, then filters the
 * order's guests into a single-select list. If no order id was passed, it fetches the room's order
 * instead. Choosing a guest shows that guest's photo beside the warning image and enables the
 * handle button. Confirming the dialog sends a handle request, and on success the screen finishes
 * with RESULT_OK and the order id. The replenish link opens another screen with request code 1001,
 * and its result reloads the order and submits the handling without the dialog.
 */
package com.garlarel.pms.warnhandle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnLandleRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.GlideUtils;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.warnhandle.adapter.WarnHandleRegisterAdapter;

import java.util.ArrayList;

public class WarnHandleUnRegisterActivity extends BaseActivity  implements IActivity {

    private static final String TAG = WarnHandleUnRegisterActivity.class.getSimpleName();

    @BindView(R.id.iv_unregister)
    ImageView ivUnregister;
    @BindView(R.id.iv_register)
    ImageView ivRegister;
    @BindView(R.id.tv_handle_image)
    TextView tvHandleImage;
    @BindView(R.id.netroom_warn_unlandle_tv)
    TextView tvWarnUnHandleTv;
    @BindView(R.id.recycler_view_register)
    RecyclerView rvRegister;


    protected LandLordOrderDetail mCheckInDetail; //租客信息
    /**
     * Eligible guests shown in the list. It is passed to the adapter, and its selection flags are
     * updated on each click.
     */
    protected ArrayList<CheckInDetailBean> mRegisterList = new ArrayList<>();

    private WarnImageBean mWarnImageBean;
    private String mOrderId;
    private String mRoomWarnId;
    private long mStartTime;
    private long mEndTime;
    private String mRoomId;
    /**
     * Index into mRegisterList of the selected guest, or -1 when none is selected. initData resets
     * it, and the handle button is enabled only when it is 0 or more.
     */
    private int curPosition = -1;
    private WarnHandleRegisterAdapter mRegisterAdapter;

    @Override
    @CallSuper
    public void onInitTitleBar() {
        setToolbarTitle(getString(R.string.netroom_warn_handle_consumer));
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        Intent intent = getIntent();
        if (intent != null) {
            mCheckInDetail = intent.getParcelableExtra("detail");
            mWarnImageBean = intent.getParcelableExtra("summary");
            mRoomWarnId = intent.getStringExtra("warn_id");
            mOrderId = intent.getStringExtra("order_id");
            mStartTime = intent.getLongExtra("time", 0);
            // The end time comes from the extra keyed "position". Both times default to 0 when
            // absent and are only passed on to the replenish screen.
            mEndTime = intent.getLongExtra("position", 0);
            // The room id comes from the "title" extra and is used for the room order lookup and
            // the replenish screen.
            mRoomId = intent.getStringExtra("title");
            // initData runs before any room lookup, so the list first shows the guests of the
            // order passed in the intent.
            initData();
            // mWarnImageBean is dereferenced here, so the "summary" extra must be present.
            GlideUtils.loaderImage(mWarnImageBean.getBigImageUrl(), ivUnregister,R.mipmap.default_header);
            // Without an order id, the room's order is fetched, and initData runs again when the
            // response arrives.
            if (TextUtils.isEmpty(mOrderId)) {
                loadOrderByRoomId(mRoomId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code that orderReplenish passes when opening the replenish screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                String order_id = data.getStringExtra("id");
                String check_id = data.getStringExtra("check_id");
                // An empty returned id keeps the previous mOrderId, so the reload still has an
                // order to use.
                if (!TextUtils.isEmpty(order_id)) {
                    mOrderId = order_id;
                }
                // loadOrderDetail refreshes the guest list and then submits the handling with this
                // check_id, without showing the confirmation dialog.
                loadOrderDetail(mOrderId, check_id);
            }
        }
    }

    @OnClick(R.id.iv_unregister)
    public void onIvUnregisterClicked() {
        PictureSelectorHelper.openExternalPreview(mWarnImageBean.getBigImageUrl(), 0, this);
    }

    @OnClick(R.id.iv_register)
    public void onIvRegisterClicked() {
        // With no eligible guests there is nothing to preview. When curPosition is -1, a toast
        // asks the user to choose a person first.
        if (mRegisterList == null || mRegisterList.size() == 0) {
            return;
        }
        if (curPosition == -1) {
            ResUtil.showToast("请选择合适的人！");
            return;
        }
        PictureSelectorHelper.openExternalPreview(getImageUrl(mRegisterList.get(curPosition)), 0, this);
    }

    /**
     * Prefers the verified photo and falls back to the first ID card image, otherwise returns
     * null. For example, an empty verified URL with a card list of ["a","b"] gives "a".
     */
    private String getImageUrl(CheckInDetailBean item) {
        String imageUrl;
        if (TextUtils.isEmpty(item.getVerifiedImageUrl())) {
            if (item.getIdCardImageUrlList() != null && item.getIdCardImageUrlList().length > 0) {
                imageUrl = item.getIdCardImageUrlList()[0];
            } else {
                imageUrl = null;
            }
        } else {
            imageUrl = item.getVerifiedImageUrl();
        }
        return imageUrl;
    }

    @OnClick(R.id.tip_link)
    protected void orderReplenish() {
        // When no order id is known, it falls back to the loaded order's id, or "" if no order is
        // loaded.
        String orderId = this.mOrderId;
        if (TextUtils.isEmpty(orderId)) {
            orderId = mCheckInDetail != null ? mCheckInDetail.getId() : "";
        }
        // Request code 1001 is the one handled in onActivityResult.
        ActivityUtil.gotoWarnOrderReplenishActivity(this, mWarnImageBean, orderId, mStartTime, mEndTime, mRoomId, 1001);
    }

    private void initRecyclerView() {
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        rvRegister.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mRegisterAdapter = new WarnHandleRegisterAdapter(this);
        mRegisterAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRegisterAdapter.bindToRecyclerView(rvRegister);
        // Clicking the already selected row does nothing, so a selection cannot be cleared by
        // tapping it. The old row's icon is reset only if its view can still be found, but its
        // data flag is cleared either way. For example, with row 0 selected, a click on row 2
        // unfills row 0, sets curPosition to 2, fills row 2, loads its photo and enables the
        // button.
        mRegisterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckInDetailBean item = mRegisterAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                //判断当前点击位置和选择的位置不一样
                if (curPosition != position) {
                    //判断选择的位置不为-1
                    if (curPosition != -1) {
                        //选择未选中
                        View oldView = mRegisterAdapter.getViewByPosition(curPosition, R.id.check_box);
                        if (oldView != null) {
                            ImageView imageView = (ImageView) oldView;
                            imageView.setImageResource(R.mipmap.check_circle_unfill);
                        }
                        //设置数据位置的选择的界面为未选择
                        mRegisterList.get(curPosition).setSelected(false);
                    }
                    curPosition = position;
                    //设置数据点击的位置的界面为选中
                    item.setSelected(true);
                    //选择点击的位置
                    ImageView imageView = view.findViewById(R.id.check_box);
                    imageView.setImageResource(R.mipmap.check_circle_fill);
                    GlideUtils.loaderImage(getImageUrl(item), ivRegister,R.mipmap.default_header);
                    updateHandleButton();
                }
            }
        });
    }


    @OnClick(R.id.tv_handle_image)
    protected void tvHandleImageClick() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        if (this.mRegisterList == null || this.mRegisterList.size() == 0) {
            return;
        }
        if (curPosition == -1) {
            ResUtil.showToast("请选择合适的人！");
            return;
        }
        CommonAlertDialog.OnResultListener listener = new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                // curPosition is read when the user confirms. The request uses the chosen guest's
                // own order id and check-in id.
                handleImageWarn(mRegisterList.get(curPosition).getOrderId(), mRegisterList.get(curPosition).getId());
            }

            @Override
            public void onCancel() {

            }
        };
        // The dialog asks the user to confirm that the person's identity and documents were
        // verified. Handling starts only from onConfirm.
        showCommonDialog("温馨提示", "我已遵守当地治安管理要求，对补登记人已进行身份和证件核实，并愿为此承担相应的法律责任。", "确认匹配", "取消", listener);

    }

    private void initData() {
        // The list is rebuilt from scratch and the selection cleared, so after any reload no guest
        // is selected and the button is disabled.
        mRegisterList.clear();
        curPosition = -1;
        if (mCheckInDetail != null && mCheckInDetail.getCheckinList() != null) {
            for (CheckInDetailBean checkInBean : mCheckInDetail.getCheckinList()) {
                // Keeps verified guests whose status is neither 20 nor -20 and whose guest type is
                // not 2.
                if (checkInBean.isVerified() && checkInBean.getStatus() != 20 && checkInBean.getStatus() != -20 && checkInBean.getGuestType() != 2) {
                    mRegisterList.add(checkInBean);
                }
            }
            // Both branches give the list to the adapter. Only the hint text differs: a non-empty
            // list shows the handled string and an empty list shows blank.
            if (mRegisterList.size() > 0){
                mRegisterAdapter.setNewData(mRegisterList);
                tvWarnUnHandleTv.setText(R.string.netroom_warn_handled_consume);
            }else {
                mRegisterAdapter.setNewData(mRegisterList);
                tvWarnUnHandleTv.setText("");
            }

        }else{
            // Without order data only the hint is cleared, and the adapter keeps whatever it had.
            tvWarnUnHandleTv.setText("");
        }
        updateHandleButton();
    }

    private void loadOrderDetail(String orderId, final String check_id) {
        NetRoomApi.getApi().querryLandLordOrderDetail(orderId, new ProgressObserver<CommonResponse<LandLordOrderDetail>>(this) {
            @Override
            public void onNext(CommonResponse<LandLordOrderDetail> commonResponse) {
                if (commonResponse.isSuccess() && commonResponse.hasSuccessData()) {
                    // Replacing mCheckInDetail and running initData clears the selection before
                    // the handle request is sent.
                    mCheckInDetail = commonResponse.getData().get(0);
                    initData();
                    // The request uses mOrderId, which onActivityResult may have just updated,
                    // together with the check_id returned by the replenish screen.
                    handleImageWarn(mOrderId, check_id);
                }
            }
        });
    }

    private void handleImageWarn(String order_id, String check_id) {
        WarnLandleRequest request = new WarnLandleRequest();
        // The handle type is fixed at 8 for every request sent from this screen.
        request.setHandleType(8);
        request.setRoomWarnId(mRoomWarnId);
        request.setImageId(mWarnImageBean.getImageId());
        request.setCheckinId(check_id);
        request.setOrderId(order_id);
        NetRoomApi.getApi().handleWarnImage(request, new ProgressObserver<CommonMessage>(this) {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    Intent result = new Intent();
                    // The order id is returned to the caller only when it is non-empty.
                    if (!TextUtils.isEmpty(order_id)) {
                        result.putExtra("id", order_id);
                    }
                    // Success closes the screen with the result. Failure shows the server message
                    // and keeps the screen open.
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }

    private void loadOrderByRoomId(String roomId) {
        NetRoomApi.getApi().querryLandLordOrderByRoomId(roomId, new BaseSimpleObserver<CommonResponse<LandLordOrderDetail>>() {
            @Override
            public void onNext(CommonResponse<LandLordOrderDetail> commonResponse) {
                // Both branches rebuild the list. When no data is returned, it is rebuilt from the
                // unchanged mCheckInDetail.
                if (commonResponse.hasSuccessData()) {
                    mCheckInDetail = commonResponse.getData().get(0);
                    initData();
                } else {
                    initData();
                }
            }
        });
    }

    private void updateHandleButton() {
        tvHandleImage.setEnabled(curPosition >= 0);
    }


    @Override
    protected int getPageLayoutID() {
        return R.layout.warn_handle_unregister_activity;
    }

    @Override
    protected IPresenter initPresenter() {
        // This screen has no presenter; its network calls go straight to NetRoomApi.
        return null;
    }
}
