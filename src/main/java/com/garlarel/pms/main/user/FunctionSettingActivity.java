package com.garlarel.pms.main.user;

import android.os.Bundle;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.BaseRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.functionsetting.FunctionUpdateRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.switchview.SwitchView;

import java.util.Arrays;
import java.util.List;

/**
 * Who receives the warnings of the landlord's rooms: the landlord and/or the housekeepers. The
 * server keeps it as receiveObject, the login types joined by commas ("1", "3", "1,3" or "").
 * Every switch change is saved at once.
 */
public class FunctionSettingActivity extends BaseActivity {

    private SwitchView mLandlordSwitch;
    private SwitchView mHouseKeeperSwitch;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_function_setting;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarBackground(ThemeUtil.getColorPrimary());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.home_menu_func_setting);
        mLandlordSwitch = findViewById(R.id.function_setting_landlord_switch);
        mHouseKeeperSwitch = findViewById(R.id.function_setting_keeper_switch);
        queryWarnConfig();
    }

    private void queryWarnConfig() {
        NetRoomApi.getApi().queryWarnConfig(new BaseRequest(), new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                if (message.hasSuccessData()) {
                    // Only the first data item is read. With "1,3" both switches go on; with ""
                    // the split gives one empty token and both stay off.
                    List<String> receivers = Arrays.asList(message.getData().get(0).split(","));
                    mLandlordSwitch.setChecked(receivers.contains(String.valueOf(LoginBean.TYPE_1)));
                    mHouseKeeperSwitch.setChecked(receivers.contains(String.valueOf(LoginBean.TYPE_3)));
                } else if (!message.isSuccess()) {
                    ResUtil.showToast(message.getMessage());
                }
                // Listeners are attached on success and on error alike, so switching still saves
                // after a failed query.
                listenSwitches();
            }

            @Override
            protected void onError() {
                listenSwitches();
            }
        });
    }

    /**
     * Set after the saved state is shown, so that showing it saves nothing.
     */
    private void listenSwitches() {
        SwitchView.OnCheckedListener listener = new SwitchView.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                updateWarnConfig();
            }
        };
        mLandlordSwitch.setOnCheckedListener(listener);
        mHouseKeeperSwitch.setOnCheckedListener(listener);
    }

    private void updateWarnConfig() {
        // Landlord first, then a comma only between the two, giving "1", "3", "1,3" or "".
        StringBuilder receivers = new StringBuilder();
        if (mLandlordSwitch.isChecked()) {
            receivers.append(LoginBean.TYPE_1);
        }
        if (mHouseKeeperSwitch.isChecked()) {
            receivers.append(receivers.length() > 0 ? "," : "").append(LoginBean.TYPE_3);
        }
        FunctionUpdateRequest request = new FunctionUpdateRequest();
        request.setReceiveObject(receivers.toString());
        // Every change sends both switches' state, not just the one that changed.
        NetRoomApi.getApi().updateWarnConfig(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                ResUtil.showToast(message.isSuccess() ? "设置已保存" : message.getMessage());
            }
        });
    }
}
