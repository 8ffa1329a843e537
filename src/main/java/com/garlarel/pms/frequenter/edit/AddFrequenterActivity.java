/*
 * Shows the shared frequenter form for adding a new record, with only the confirm button visible.
 * Once the base class's checks pass, the request goes to the add call. The page closes when the
 * server reports success; otherwise the server's message is shown as a toast.
 */
package com.garlarel.pms.frequenter.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;

/**
 * 新增常客
 */
public class AddFrequenterActivity extends BaseFrequenterActivity {
    /**
     * A null context makes this do nothing. No extras are put on the intent because adding needs
     * no existing record.
     */
    public static void open(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, AddFrequenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which is the point from which the base class itself uses
        // the bound views. Hiding delete and modify leaves confirm as the only action.
        tvConfirm.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.GONE);
        tvModify.setVisibility(View.GONE);
    }

    @Override
    protected void submitFrequenter(FrequenterRequest request) {
        NetRoomApi.getApi().addFrequenter(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                // Only a successful reply closes the page. On failure the form stays filled so the
                // user can correct it and submit again.
                if (commonMessage.isSuccess()) {
                    finish();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }
}
