/*
 * Binds verified room records into RecyclerView rows and keeps each row's house actions and device
 * status in step with the record. For each row, convert fills the text, picks which action buttons
 * show from the item's onlineStatus, shows or hides the device rows from the bind flags, and wires
 * click handlers. Those handlers open other activities with the stored activity, or call the one
 * registered listener. The refresh controls call queryRoomDevStatus, which fetches live device
 * status and writes it straight into that row's views. updateHouseStatus changes one stored record
 * and rebinds every row.
 */
package com.garlarel.pms.main.housemanage.verified;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomedit.RoomDeviceStatusBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomDeviceStatusRequest;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.garlarel.pms.R;
import com.garlarel.pms.config.ConnectNetworkActivity;
import com.garlarel.pms.houseedit.HousePartlyEditActivity;
import com.garlarel.pms.lockpwd.LockpwdActivity;
import com.garlarel.pms.opendoorlog.OpenDoorLogActivity;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

/**
 * Rows come from VerifiedRoomBean items held by the base adapter. Every row uses the one item
 * layout given to the constructor.
 */
public class VerifiedRoomAdapter extends BaseQuickAdapter<VerifiedRoomBean, BaseViewHolder> {

    /**
     * Used to read resources and as the launch context for every activity opened from a row. It is
     * also the context for the progress observer of the device query.
     */
    private Activity actContext;
    /**
     * Holds at most one listener, replaced by each call to setItemClickListner. It stays null
     * until one is set, and the house_opera click checks for that.
     */
    private OnItemClickListener mOnItemClickListener;

    VerifiedRoomAdapter(Activity context) {
        // The adapter starts with null data, so rows appear only after data is supplied through
        // the base adapter.
        super(R.layout.main_house_manage_verified_recycler_item, null);
        this.actContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VerifiedRoomBean item) {

        // The branches below set visibility and enabled state for only some statuses and flags.
        // Keeping this holder out of recycling stops those states from carrying over to a row
        // bound later.
        helper.setIsRecyclable(false);

        helper.setText(R.id.address, item.getLocation());
        helper.setText(R.id.house_source_id, item.getRoomNo());
        helper.setText(R.id.tv_house_status, item.getOnlineStatusStr());
        helper.setText(R.id.verify_time, item.getVerifyTimeStr());

        // Each of the four status values -10, 10, -5 and 5 sets its own button set. A status
        // outside these four changes none of the action views here.
        if (item.getOnlineStatus() == -10) {
            helper.setBackgroundRes(R.id.tv_house_status, R.drawable.shape_btn_room_status_exit);
            helper.setText(R.id.house_opera, actContext.getResources().getString(R.string.house_enable_tip));
            helper.getView(R.id.house_opera).setEnabled(true);
            helper.getView(R.id.password_manager).setVisibility(View.VISIBLE);
            helper.getView(R.id.unlock_record).setVisibility(View.VISIBLE);
            helper.getView(R.id.house_opera).setVisibility(View.VISIBLE);
            helper.getView(R.id.house_modify).setVisibility(View.GONE);

        } else if (item.getOnlineStatus() == 10) {

            // The status badge background for status 10 depends on ThemeUtil.getStyle(). Style 1
            // gets one drawable, and any other value gets the dark variant.
            if (ThemeUtil.getStyle() == 1) {
                helper.setBackgroundRes(R.id.tv_house_status, R.drawable.shape_btn_room_status_in);
            } else {
                helper.setBackgroundRes(R.id.tv_house_status, R.drawable.shape_btn_room_status_in_dark);
            }

            helper.setText(R.id.house_opera, actContext.getResources().getString(R.string.house_disable_tip));
            helper.getView(R.id.house_opera).setEnabled(true);
            helper.getView(R.id.password_manager).setVisibility(View.VISIBLE);
            helper.getView(R.id.unlock_record).setVisibility(View.VISIBLE);
            helper.getView(R.id.house_opera).setVisibility(View.VISIBLE);
            helper.getView(R.id.house_modify).setVisibility(View.GONE);

        } else if (item.getOnlineStatus() == -5) {
            // For -5 the password, unlock-record and house_opera controls are hidden. Only
            // house_modify shows, enabled and in the grey-border style.
            helper.setBackgroundRes(R.id.tv_house_status, R.drawable.shape_btn_room_status_wait);
            helper.getView(R.id.password_manager).setVisibility(View.GONE);
            helper.getView(R.id.unlock_record).setVisibility(View.GONE);
            helper.getView(R.id.house_opera).setVisibility(View.GONE);
            helper.getView(R.id.house_modify).setVisibility(View.VISIBLE);
            Button house_modify = helper.getView(R.id.house_modify);
            helper.getView(R.id.house_modify).setEnabled(true);
            house_modify.setBackgroundResource(R.drawable.shape_btn_grey_border);
            house_modify.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            house_modify.setText(mContext.getResources().getString(R.string.house_edit));

        } else if (item.getOnlineStatus() == 5) {
            // House_opera is given a label, a background and a disabled state here but is then set
            // GONE, so only the disabled house_modify button is visible for status 5.
            helper.setBackgroundRes(R.id.tv_house_status, R.drawable.shape_btn_room_status_wait);
            helper.setText(R.id.house_opera, actContext.getResources().getString(R.string.house_enable_tip));
            helper.setBackgroundRes(R.id.house_opera, R.drawable.shape_btn_main8);
            helper.getView(R.id.house_opera).setEnabled(false);
            helper.getView(R.id.password_manager).setVisibility(View.GONE);
            helper.getView(R.id.unlock_record).setVisibility(View.GONE);
            helper.getView(R.id.house_opera).setVisibility(View.GONE);
            helper.getView(R.id.house_modify).setVisibility(View.VISIBLE);
            Button house_modify = helper.getView(R.id.house_modify);
            helper.getView(R.id.house_modify).setEnabled(false);
            house_modify.setBackgroundResource(R.drawable.shape_btn_main8);
            house_modify.setTextColor(mContext.getResources().getColor(R.color.color_858B9C));
            house_modify.setText(mContext.getResources().getString(R.string.house_edit));
        }
        // Applied after the status branches, so for an isType3 user it hides both house_opera and
        // house_modify whatever the status shows.
        if (LoginUserUtils.getInstence().isType3()) {//type 3 用户隐藏操作按钮
            helper.getView(R.id.house_opera).setVisibility(View.GONE);
            helper.getView(R.id.house_modify).setVisibility(View.GONE);
        }

        // The status badge is always hidden, even though its text and background were set above.
        helper.getView(R.id.tv_house_status).setVisibility(View.GONE);

        //设备状态
        View devDoorLockLine = helper.getView(R.id.dev_lock);
        ImageView devDoorLockLine_iv = helper.getView(R.id.dev_lock_iv);
        TextView tv_smart_lock_tip = helper.getView(R.id.smart_lock_tip);
        final TextView tv_lock_electricity = helper.getView(R.id.lock_electricity);
        TextView dev_cat_eye_split = helper.getView(R.id.dev_cat_eye_split);

        View devCatEyeLine = helper.getView(R.id.dev_cat_eye);
        ImageView devCatEyeLine_iv = helper.getView(R.id.dev_cat_eye_iv);
        TextView tv_cat_eye_tip = helper.getView(R.id.cat_eye_tip);
        final TextView tv_cat_electricity = helper.getView(R.id.cat_eye_electricity);
        TextView dev_door_magnetic_split = helper.getView(R.id.dev_door_magnetic_split);

        View devDoorMagneticLine = helper.getView(R.id.dev_door_magnetic);
        ImageView devDoorMagneticLine_iv = helper.getView(R.id.dev_door_magnetic_iv);
        TextView tv_door_magnetic_tip = helper.getView(R.id.door_magnetic_tip);
        TextView tv_door_magnetic_electricity = helper.getView(R.id.door_magnetic_electricity);
        View dev_status_update_ll = helper.getView(R.id.dev_status_update_ll);
        final TextView dev_status_update_tv = helper.getView(R.id.dev_status_update_time);


        // Shows the first non-empty connect time in the order lock, peephole, then magnetic. For
        // example, an empty lock time and a non-empty peephole time put the peephole time on
        // screen.
        updateDeviceUpdateTiem(dev_status_update_tv, item.getDoorLockLastConnectTime(),
                item.getPeepHoleLastConnectTime(),
                item.getDoorMagneticLastConnectTime());

        // This is a default that the peephole block below overwrites whenever the peephole is
        // bound.
        helper.setText(R.id.cat_eye_electricity, item.getPeepHoleBattery());
        //智能门锁是否绑定
        if (item.getBindDoorLock() != 1) {
            //未绑定
            devDoorLockLine.setVisibility(View.GONE);
            devDoorLockLine_iv.setVisibility(View.GONE);
            tv_smart_lock_tip.setVisibility(View.GONE);
            tv_lock_electricity.setVisibility(View.GONE);
            dev_cat_eye_split.setVisibility(View.GONE);

        } else {
            // A bound lock row is left INVISIBLE rather than VISIBLE. The peephole block reads
            // that value to decide on the split, so this block must run before it.
            devDoorLockLine.setVisibility(View.INVISIBLE);
            devDoorLockLine_iv.setVisibility(View.VISIBLE);
            tv_smart_lock_tip.setVisibility(View.VISIBLE);
            tv_lock_electricity.setVisibility(View.VISIBLE);
            // A lock that is online shows its battery text, and falls back to the online status
            // string when the battery is empty. A lock that is offline always shows the status
            // string.
            if (item.getDoorLockOnline() == 1) {
                if (!TextUtils.isEmpty(item.getDoorLockBattery())) {
                    tv_lock_electricity.setText(item.getDoorLockBattery());
                } else {
                    tv_lock_electricity.setText(item.getDoorLockOnlineStr());
                }
            } else {
                //不在线
                tv_lock_electricity.setText(item.getDoorLockOnlineStr());

            }
        }
        if (item.getBindPeepHole() != 1) {
            //未绑定
            devDoorLockLine.setVisibility(View.GONE);
            devCatEyeLine_iv.setVisibility(View.GONE);
            tv_cat_eye_tip.setVisibility(View.GONE);
            tv_cat_electricity.setVisibility(View.GONE);
            devCatEyeLine.setVisibility(View.GONE);
        } else {
            devCatEyeLine.setVisibility(View.INVISIBLE);
            devCatEyeLine_iv.setVisibility(View.VISIBLE);
            tv_cat_eye_tip.setVisibility(View.VISIBLE);
            tv_cat_electricity.setVisibility(View.VISIBLE);
            // The cat-eye split shows only when the lock row was marked INVISIBLE above, that is,
            // when a lock is also bound.
            if (devDoorLockLine.getVisibility() == View.INVISIBLE) {
                dev_cat_eye_split.setVisibility(View.VISIBLE);
            }
            // Uses the same battery-or-status fallback as the lock, applied to the peephole
            // fields.
            if (item.getPeepHoleOnline() == 1) {

                if (!TextUtils.isEmpty(item.getPeepHoleBattery())) {
                    //在线并且能获取到电量
                    tv_cat_electricity.setText(item.getPeepHoleBattery());
                } else {
                    tv_cat_electricity.setText(item.getPeepHoleOnlineStr());
                }
            } else {
                //不在线
                tv_cat_electricity.setText(item.getPeepHoleOnlineStr());

            }
        }
        if (item.getBindDoorMagnetic() != 1) {
            //未绑定
            devDoorMagneticLine.setVisibility(View.GONE);
            devDoorMagneticLine_iv.setVisibility(View.GONE);
            tv_door_magnetic_tip.setVisibility(View.GONE);
            tv_door_magnetic_electricity.setVisibility(View.GONE);
            dev_door_magnetic_split.setVisibility(View.GONE);
        } else {
            devDoorMagneticLine.setVisibility(View.GONE);
            devDoorMagneticLine_iv.setVisibility(View.GONE);
            tv_door_magnetic_tip.setVisibility(View.GONE);
            tv_door_magnetic_electricity.setVisibility(View.GONE);
            dev_door_magnetic_split.setVisibility(View.GONE);
        }
        // Rows with status -5 or 5 hide the lock background and the update-time area. All other
        // statuses show both.
        if (item.getOnlineStatus() == -5 || item.getOnlineStatus() == 5) {
            helper.getView(R.id.lock_bg).setVisibility(View.GONE);
            dev_status_update_ll.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lock_bg).setVisibility(View.VISIBLE);
            dev_status_update_ll.setVisibility(View.VISIBLE);
        }

        // The text and the icon of the refresh control start the same query. Both pass this row's
        // views, which the query writes into.
        View dev_status_update_btn = helper.getView(R.id.dev_status_update_tv);
        dev_status_update_btn.setOnClickListener(v -> queryRoomDevStatus(item.getRoomId(), tv_lock_electricity,
                tv_cat_electricity, tv_door_magnetic_electricity,dev_status_update_tv));
        helper.getView(R.id.dev_status_update_iv).setOnClickListener(v -> queryRoomDevStatus(item.getRoomId(),
                tv_lock_electricity,
                tv_cat_electricity, tv_door_magnetic_electricity,dev_status_update_tv));

        // Opens network setup with the gateway SN and code read from the item when clicked.
        helper.getView(R.id.connect_network).setOnClickListener(v -> {
            //联网配置
            ConnectNetworkActivity.open(actContext, item.getDmGateWaySN(), item.getDmGateWayCode());

        });
        helper.getView(R.id.password_manager).setOnClickListener(v -> {
            //密码管理
            LockpwdActivity.open(actContext, item.getRoomId(), item.getLocation());

        });

        helper.getView(R.id.unlock_record).setOnClickListener(v -> {
            //开锁记录
            OpenDoorLogActivity.open(actContext, item.getRoomId(), item.getLocation(), item.getRoomNo());

        });

        // The adapter does not change the status itself. It hands the item to the listener, and a
        // click does nothing when no listener is set.
        helper.getView(R.id.house_opera).setOnClickListener(v -> {
            //房间操作
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }

        });
        // The room id is read when the click happens, so it comes from the item this row was bound
        // with.
        helper.getView(R.id.house_modify).setOnClickListener(v -> {
            String RoomId = item.getRoomId();
            //修改房源信息
            HousePartlyEditActivity.open(actContext, RoomId);

        });

    }

    /**
     * Searches the data in order, updates only the first item whose room id matches, then stops.
     * roomId must not be null, because equals is called on it.
     */
    public void updateHouseStatus(String roomId, int onlineStatus) {
        List<VerifiedRoomBean> list = this.getData();
        if (list != null) {
            for (VerifiedRoomBean item : list) {
                if (roomId.equals(item.getRoomId())) {
                    item.setOnlineStatus(onlineStatus);
                    //重新设置显示的状态
                    if (item.getOnlineStatus() == -10) {
                        item.setOnlineStatusStr(mContext.getString(R.string.house_status_disable_tip));
                    } else if (item.getOnlineStatus() == 10) {
                        item.setOnlineStatusStr(mContext.getString(R.string.house_status_enable_tip));
                    }
                    // Rebinds every row, so convert recomputes the buttons for the changed item.
                    this.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Used for the house_opera action. It receives the bound item and leaves any status change to
     * the implementer.
     */
    public interface OnItemClickListener {
        void onItemClick(VerifiedRoomBean item);
    }

    public void setItemClickListner(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Asks NetRoomApi for the room's device status and updates only the TextViews passed in. The
     * stored item is left as it was, so a later rebind of this row shows the item's own values
     * again.
     */
    private void queryRoomDevStatus(String roomId, TextView tv_lock_electricity,
                                    TextView tv_cat_electricity, TextView tv_door_magnetic_electricity,
                                    TextView dev_status_update_tv) {
        RoomDeviceStatusRequest request = new RoomDeviceStatusRequest();
        request.setRoomId(roomId);
        // The ProgressObserver is built with the activity, and onNext is the only callback
        // overridden here.
        NetRoomApi.getApi().queryRoomDeviceStatus(request, new ProgressObserver<CommonResponse<RoomDeviceStatusBean>>(actContext) {
            @Override
            public void onNext(CommonResponse<RoomDeviceStatusBean> response) {
                // Nothing is updated unless the response reports success and has data. A failed or
                // empty reply leaves the row's text as it was.
                if (response.isSuccess() && response.hasSuccessData()) {
                    // Only the first element of the returned list is used, and a null element
                    // skips every update.
                    RoomDeviceStatusBean bean = response.getData().get(0);
                    //更新状态
                    if (bean != null) {
                        // Applies the same online-then-battery fallback as convert to the lock,
                        // peephole and magnetic views.
                        if (bean.getDoorLockOnline() == 1) {//在线时
                            if (!TextUtils.isEmpty(bean.getDoorLockBattery())) {
                                tv_lock_electricity.setText(bean.getDoorLockBattery());
                            } else {
                                tv_lock_electricity.setText(bean.getDoorLockOnlineStr());
                            }
                        } else {
                            //不在线
                            tv_lock_electricity.setText(bean.getDoorLockOnlineStr());
                        }
                        if (bean.getPeepHoleOnline() == 1) {
                            if (!TextUtils.isEmpty(bean.getPeepHoleBattery())) {
                                tv_cat_electricity.setText(bean.getPeepHoleBattery());
                            } else {
                                tv_cat_electricity.setText(bean.getPeepHoleOnlineStr());
                            }
                        } else {
                            //不在线
                            tv_cat_electricity.setText(bean.getPeepHoleOnlineStr());
                        }
                        // The magnetic text view gets its text set even though convert hides that
                        // view.
                        if (bean.getDoorMagneticOnline() == 1) {
                            if (!TextUtils.isEmpty(bean.getDoorMagneticBattery())) {
                                tv_door_magnetic_electricity.setText(bean.getDoorMagneticBattery());
                            } else {
                                tv_door_magnetic_electricity.setText(bean.getDoorMagneticOnlineStr());
                            }
                        } else {
                            //不在线
                            tv_door_magnetic_electricity.setText(bean.getDoorMagneticOnlineStr());
                        }
                        // Refreshes the update time with the same first-non-empty rule used when
                        // binding.
                        updateDeviceUpdateTiem(dev_status_update_tv, bean.getDoorLockLastConnectTime(),
                                bean.getPeepHoleLastConnectTime(),
                                bean.getDoorMagneticLastConnectTime());
                    }


                }
            }
        });
    }

    /**
     * The first parameter is the view that receives the time. Both callers pass the update-time
     * TextView.
     */
    private void updateDeviceUpdateTiem(TextView tv_lock_electricity, String doorLockLastConnectTime,
                                        String peepHoleLastConnectTime, String doorMagleticLastConnectTime) {
        if (!TextUtils.isEmpty(doorLockLastConnectTime)) {
            tv_lock_electricity.setText(doorLockLastConnectTime);
            tv_lock_electricity.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(peepHoleLastConnectTime)) {
            tv_lock_electricity.setText(peepHoleLastConnectTime);
            tv_lock_electricity.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(doorMagleticLastConnectTime)) {
            tv_lock_electricity.setText(doorMagleticLastConnectTime);
            tv_lock_electricity.setVisibility(View.VISIBLE);
        } else {
            // When all three times are empty the view becomes INVISIBLE rather than GONE, so it
            // keeps its space in the layout.
            tv_lock_electricity.setVisibility(View.INVISIBLE);

        }

    }
}
