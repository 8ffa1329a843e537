/*
 * Opens the existing-record edit screen with its own title, but submits a new add request instead
 * of an update. Because onCreate is inherited from HouseEditActivity, a non-empty edit id still
 * loads that record into the form as a starting point. The back arrow leaves without an exit
 * confirmation.
 */
package com.garlarel.pms.houseedit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ThemeUtil;

public class HouseAddLikeActivity extends HouseEditActivity {

    private static final String TAG = "HouseEditActivity";

    public static void open(Context context, String editId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HouseAddLikeActivity.class);
        // The extra is set only for a non-empty id; without it onCreate loads no detail and the
        // form starts empty.
        if (!TextUtils.isEmpty(editId)) {
            intent.putExtra(KEY_ACTION_TYPE_EDIT_ID, editId);
        }
        context.startActivity(intent);
    }


    @Override
    public void onInitTitleBar() {
        setToolbarTitle(R.string.house_edit_add_like_tip);
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes straight through onBackPressed, unlike the parent's
                // exitConfirm.
                onBackPressed();
            }
        });
    }


    @Override
    protected void submitRoomAudit(RoomAuditRequest request) {
        // Replaces the parent's update path, so neither a loaded roomBean nor an id on the request
        // is needed.
        presenter.addRoomAudit(request);
    }


}
