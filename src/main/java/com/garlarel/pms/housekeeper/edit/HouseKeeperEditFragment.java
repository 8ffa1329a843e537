/*
 * Shows an existing housekeeper's name, ID card number and mobile, and offers to delete that
 * record. The caller sets the presenter and the housekeeper id through setters before the page
 * resumes. Each onResume fetches the record by id and fills the three text views, and confirm asks
 * in a dialog before passing the id to the presenter's delete. With no id set, nothing is loaded.
 */
package com.garlarel.pms.housekeeper.edit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.housekeeper.HouseKeeperContract;
import com.garlarel.pms.view.CommonAlertDialog;

public class HouseKeeperEditFragment extends BaseFragment<HouseKeeperContract.IHouseKeeperPresenter> implements HouseKeeperContract.IHouseKeeperFragment<HouseKeeperContract.IHouseKeeperPresenter> {

    private static final String TAG = "HouseKeeperAddFragment";
    @NotEmpty
    @BindView(R.id.house_keeper_name)
    TextView edtName;
    @NotEmpty
    @BindView(R.id.house_keeper_id_code)
    TextView edtIdCode;
    @NotEmpty
    @BindView(R.id.house_keeper_mobile)
    TextView edtMobile;

    HouseKeeperContract.IHouseKeeperPresenter presenter;

    /**
     * Set by the caller; null makes initViewData skip the fetch, and confirm passes the value to
     * the delete.
     */
    private String houseKeeperId;

    @Override
    public void setPresenter(HouseKeeperContract.IHouseKeeperPresenter presenter) {
        this.presenter = presenter;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    @Override
    protected HouseKeeperContract.IHouseKeeperPresenter initPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.house_keeper_edit_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the fields when the user comes back to this page.
        initViewData();
    }

    private void initViewData() {
        if (houseKeeperId == null) {
            return;
        }
        NetRoomApi.getApi().queryHouseKeeperById(houseKeeperId, new BaseSimpleObserver<CommonResponse<HouseKeeperBean>>() {
            @Override
            public void onNext(CommonResponse<HouseKeeperBean> response) {
                // Only the first record of the returned list is shown; when hasSuccessData is
                // false the views keep their previous text.
                if (response.hasSuccessData()) {
                    HouseKeeperBean bean = response.getData().get(0);
                    edtName.setText(bean.getRealName());
                    edtIdCode.setText(bean.getIdCardCode());
                    edtMobile.setText(bean.getMobile());
                }
            }
        });
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Skipping rapid repeat taps keeps a second dialog from opening.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        // The delete runs only from onConfirm; cancelling leaves the record untouched.
        showConfirmDialog(ResUtil.getString(R.string.house_keeper_delete_tip), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                presenter.deleteByHouseKeeperId(houseKeeperId);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
