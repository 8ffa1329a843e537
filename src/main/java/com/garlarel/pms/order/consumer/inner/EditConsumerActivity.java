/*
 * Screen for editing a guest on a check-in list. It receives the guest bean and its list position
 * through the Intent and fills the form from the bean. On commit it either broadcasts the edited
 * guest back within the app or updates it on the server. Which path it takes depends on whether
 * the original bean has an id.
 */
package com.garlarel.pms.order.consumer.inner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;

public class EditConsumerActivity extends InnerBaseActivity {
	private int position;
	private CheckInDetailBean mDetailBean;

	/**
	 * A null activity, a null bean or a negative position makes this return without starting the
	 * editor.
	 */
	public static void open(Activity activity, CheckInDetailBean bean, int position) {
		if (activity == null) {
			return;
		}
		if (bean == null) {
			return;
		}
		if (position < 0) {
			return;
		}
		Intent intent = new Intent(activity, EditConsumerActivity.class);
		intent.putExtra("detail", bean);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}

	@Override
	public void onInitTitleBar() {
		super.onInitTitleBar();
		setToolbarTitle(R.string.room_order_edit_consumer_title);
		setLeftIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitConfirm();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bean, its room id and the position are read before super.onCreate so they are
		// already set while the base class runs its own onCreate.
		mDetailBean = getIntent().getParcelableExtra("detail");
		mId =  mDetailBean.getRoomId() ;
		position = getIntent().getIntExtra("position", -1);
		smartCheckin = RoomStatusFragment.mSmartCheckIn;
		super.onCreate(savedInstanceState);
		// Hides the add-foreigner and add-frequenter entries, which this screen does not use.
		// INVISIBLE keeps their space in the layout.
		tvAddForgien.setVisibility(View.INVISIBLE);
		llAddFrequenter.setVisibility(View.INVISIBLE);
		initViewData();
		hideListFragment();
	}

	private void initViewData() {
		etName.setText(mDetailBean.getRealName());
		etIdCode.setText(mDetailBean.getIdCardCode());
		etMobile.setText(mDetailBean.getMobile());
		mIdCardTypeValue = mDetailBean.getIdCardType();
		// Each stored image URL becomes a LocalMedia entry in the list, so commitConsumer writes
		// the existing photos back unless the list changes.
		if (mDetailBean.getIdCardImageUrlList() != null && mDetailBean.getIdCardImageUrlList().length > 0) {
			for (String url : mDetailBean.getIdCardImageUrlList()) {
				LocalMedia localMedia = new LocalMedia();
				localMedia.setPath(url);
				mConsumerIdCardImageList.add(localMedia);
			}
		}
	}

	@Override
	protected void commitConsumer(CheckInDetailBean bean) {
		// If the consent section is shown and unchecked, the commit stops here with a prompt
		// toast.
		if (mCheckRememberLl.getVisibility() == View.VISIBLE) {
			if (!isCheckRemembe) {
				ResUtil.showToast(R.string.please_check_allowed_tip);
				return;
			}
		}
		if (mConsumerIdCardImageList != null && mConsumerIdCardImageList.size() > 0) {
			String[] idCardImageUrls = new String[mConsumerIdCardImageList.size()];
			if (mConsumerIdCardImageList.size() > 0)
				idCardImageUrls[0] = mConsumerIdCardImageList.get(0).getPath();
			if (mConsumerIdCardImageList.size() > 1)
				idCardImageUrls[1] = mConsumerIdCardImageList.get(1).getPath();
			bean.setIdCardImageUrlList(idCardImageUrls);
		}
		// A bean without an id has not been saved on the server, so the edited guest is broadcast
		// with type 2 and its list position. Otherwise the stored record is updated on the server,
		// keeping the original id and order id.
		if (TextUtils.isEmpty(mDetailBean.getId())) {
			Intent intent = new Intent("com.garlarel.pms.Action_NewData");
			intent.putExtra("detail", bean);
			intent.putExtra("position", position);
			intent.putExtra("type", 2);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			finish();
		} else {
			bean.setId(mDetailBean.getId());
			bean.setOrderId(mDetailBean.getOrderId());
			NetRoomApi.getApi().updateCheckInPeople(bean, new ProgressObserver<CommonMessage>(this) {
				@Override
				public void onNext(CommonMessage msg) {
					if (msg.isSuccess()) {
						// The screen closes only on success; a failure shows the server message
						// and keeps the form open for another try.
						finish();
					} else {
						ResUtil.showToast(msg.getMessage());
					}
				}
			});
		}
	}
}
