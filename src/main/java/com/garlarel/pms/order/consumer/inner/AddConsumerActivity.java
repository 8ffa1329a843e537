/*
 * Screen for adding a guest to a check-in. It reads the order id, location, type and a replenish
 * flag from the launching Intent. On commit it may first register the guest as a frequenter, then
 * saves the guest. Without an order id, the guest is broadcast back within the app and the screen
 * closes. With an order id, the guest is sent to the server, and the new record id is returned as
 * the activity result.
 */
package com.garlarel.pms.order.consumer.inner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.garlarel.pms.utils.ThemeUtil;

public class AddConsumerActivity extends InnerBaseActivity {

	/**
	 * Comes from the "summary" extra; when true, the saved guest is marked with
	 * setReplenishCheckin(2).
	 */
	private boolean       mIsWarnHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras must be read before super.onCreate so the base class sees them; "type" defaults
		// to 1 and "summary" to false.
		Intent data = getIntent();
		if (data != null) {
			mOrderId = data.getStringExtra("order_id");
			mLocation = data.getStringExtra("location");
			mOrderType = data.getIntExtra("type",1);
			mIsWarnHandle = data.getBooleanExtra("summary",false);
			// Copied from a static field on RoomStatusFragment, not from the Intent, so it takes
			// whatever that field holds when this screen is created.
			smartCheckin = RoomStatusFragment.mSmartCheckIn;
			Log.d("AddConsumerActivity","==> onCreate: " + smartCheckin);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onInitTitleBar() {
		setToolbarTitle(R.string.room_order_add_consumer_title);
		setToolbarBackground(ThemeUtil.getColorPrimary());
		setLeftIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitConfirm();
			}
		});
		setRightIconVisibility(View.GONE);
	}

	@Override
	protected void commitConsumer(final CheckInDetailBean bean) {
		// When the frequenter section is shown and its option is on, the guest is first registered
		// as a frequenter and added only if that call succeeds. A failed call shows the server
		// message and adds nothing.
		if (llAddFrequenter.getVisibility() == View.VISIBLE) {
			if (isAddFrequenter) {
				FrequenterRequest request = new FrequenterRequest();
				request.setIdCardCode(bean.getIdCardCode());
				request.setMobile(bean.getMobile());
				request.setName(bean.getRealName());
				NetRoomApi.getApi().addFrequenter(request, new ProgressObserver<CommonMessage>(this) {
					@Override
					public void onNext(CommonMessage msg) {
						if (msg.isSuccess()) {
							addCheckInPeople(bean);
						} else {
							ResUtil.showToast(msg.getMessage());
						}
					}
				});
			} else {
				addCheckInPeople(bean);
			}
		}
		// When the consent section is shown, the guest is added only if its box is checked;
		// otherwise a prompt toast is shown.
		if (mCheckRememberLl.getVisibility() == View.VISIBLE) {
			if (isCheckRemembe) {
				addCheckInPeople(bean);
			} else {
				ResUtil.showToast(R.string.please_check_allowed_tip);
			}
		}
	}

	private void addCheckInPeople(final CheckInDetailBean bean) {
		// Attaches the paths of the picked ID card images to the bean before it is saved or
		// broadcast.
		if (mConsumerIdCardImageList != null && mConsumerIdCardImageList.size() > 0) {
			String[] idCardImageUrls = new String[mConsumerIdCardImageList.size()];
			if (mConsumerIdCardImageList.size() > 0)
				idCardImageUrls[0] = mConsumerIdCardImageList.get(0).getPath();
			if (mConsumerIdCardImageList.size() > 1)
				idCardImageUrls[1] = mConsumerIdCardImageList.get(1).getPath();
			bean.setIdCardImageUrlList(idCardImageUrls);
		}
		// With no order id yet, the guest goes out as a broadcast limited to this app's package
		// with type 1, and the screen closes without a server call. The edit screen sends type 2
		// together with a position.
		if (TextUtils.isEmpty(mOrderId)) {
			Intent intent = new Intent("com.garlarel.pms.Action_NewData");
			intent.putExtra("detail", bean);
			intent.putExtra("type", 1);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			finish();
		} else {
			bean.setOrderId(mOrderId);
			if (mIsWarnHandle) {
				bean.setReplenishCheckin(2);
			}
			NetRoomApi.getApi().addCheckInPeople(bean, new ProgressObserver<CommonMessage>(this) {
				@Override
				public void onNext(CommonMessage msg) {
					if (msg.isSuccess()) {
						// The first data element is cast to String and returned with RESULT_OK as
						// the new record's id. The screen finishes on any success, and when no
						// data comes back no result is set.
						if (msg.hasSuccessData()) {
							String id = (String) msg.getData().get(0);
							Intent intent = new Intent();
							intent.putExtra("id", id);
							setResult(RESULT_OK, intent);
						}
						finish();
					} else {
						ResUtil.showToast(msg.getMessage());
					}
				}
			});
		}
	}

}
