/*
 * Shows the text content of one landlord message passed as a Parcelable "detail" extra, and closes
 * at once when the extra is absent. The toolbar shows a fixed title and colour, and its left icon
 * closes the screen. Implementing AutoSize's CancelAdapt exempts this activity from that library's
 * screen-size adaptation.
 */
package com.garlarel.pms.main.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 消息详情：参数为LandLordMessageResponse
 */
public class MessageDetailActivity  extends BaseActivity implements CancelAdapt{

    private String TAG = MessageDetailActivity.class.getSimpleName();
    private TextView mMessageDetailTextView;

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.netroom_message_detail_title));
        setToolbarBackground(ResUtil.getColor(R.color.color_46b0cf));
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageDetailTextView = findViewById(R.id.netroom_message_detail);

        Intent intent = getIntent();
        // Without the extra there is nothing to show, so the activity finishes instead of showing
        // an empty page.
        if (intent != null && intent.hasExtra("detail")) {
            LandLordMessageResponse response = intent.getParcelableExtra("detail");
            mMessageDetailTextView.setText(response.getContent());
        } else {
            finish();
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_netroom_message_detail;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
