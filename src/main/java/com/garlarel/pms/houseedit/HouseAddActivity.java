/*
 * Screen for adding a new house record on top of BaseHouseEditActivity; a submit sends an add
 * request through the presenter. The toolbar has two states. One is the normal form. The other is
 * a selection mode in which an AuditRoomListFragment is shown over the form. Tapping add_like_tip
 * enters selection mode, and back press leaves it.
 */
package com.garlarel.pms.houseedit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.houseedit.addlike.AuditRoomListFragment;
import com.garlarel.pms.utils.ThemeUtil;

/**
 * @Description: 添加房屋信息
 */
public class HouseAddActivity extends BaseHouseEditActivity {

    private static final String TAG = "HouseEditActivity";
    /**
     * Null until the first addLike; after that the same fragment is shown again rather than
     * recreated.
     */
    private AuditRoomListFragment fragment;

    public static void open(Context context) {
        // With a null context nothing is started.
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, HouseAddActivity.class));
    }

    @Override
    public void onInitTitleBar() {
        setTitleBar();
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitConfirm();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the list fragment is visible, back hides it and restores the form title instead of
        // leaving the screen.
        if (fragment != null && fragment.isVisible()) {
            hideFragmentWithAnim(fragment);
            setTitleBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void updateNoVerifyedRoomBean() {

    }

    @Override
    protected void submitRoomAudit(RoomAuditRequest request) {
        presenter.addRoomAudit(request);
    }

    @OnClick(R.id.add_like_tip)
    public void addLike() {
        // When TimeUtil.checkDoubleClick reports true, the click is treated as a repeat and
        // ignored.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        setTitleBarAsAdd();
        showAuditRoomListFragment();
    }

    private void setTitleBar() {
        setToolbarTitle(R.string.house_edit_title_tip0);
        // The tip is visible in form mode and is the way into selection mode.
        addLikeTip.setVisibility(View.VISIBLE);
    }

    private void setTitleBarAsAdd() {
        setToolbarTitle(R.string.house_edit_select_tip);
        // INVISIBLE hides the tip but keeps its space, so the toolbar layout does not shift in
        // selection mode.
        addLikeTip.setVisibility(View.INVISIBLE);
    }

    private void showAuditRoomListFragment() {
        if (fragment == null) {
            fragment = addFragmentWithAnim(AuditRoomListFragment.class, R.id.add_like_content, null);
            // The fragment is given this activity's presenter, so both work through the same
            // instance.
            fragment.setPresenter(presenter);
        } else {
            showFragment(fragment);
        }
    }


}
