/*
 * Pop-up that lists Wi-Fi scan results so the user can pick one. The constructor inflates the
 * layout, binds the views with ButterKnife and passes the list and the callback to a WifiAdapter.
 * A selection is reported only through that callback. The window closes itself only when a touch
 * is released below the list.
 */
package com.garlarel.pms.config;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.garlarel.pms.R;
import com.garlarel.pms.adapter.WifiAdapter;

import java.util.List;
import java.util.Objects;

/**
 * 功能描述: 逐一匹配Wifi选择展示PopupWindow
 */
public class ChooseWifiPopupWindow extends PopupWindow {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public ChooseWifiPopupWindow(Context context, List<ScanResult> list, WifiAdapter.Callback callback) {
        super(context);
        LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View contentView = inflater.inflate(R.layout.window_choose_wifi, null);
        setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Must run before recyclerView is used below, because binding is what assigns that field.
        // It also attaches the touch handler for doDismiss.
        ButterKnife.bind(this, contentView);

        //初始化Wifi列表
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        WifiAdapter adapter = new WifiAdapter(list);
        adapter.setCallback(callback);
        recyclerView.setAdapter(adapter);
    }

    @OnTouch(R.id.rootLayout)
    protected boolean doDismiss(MotionEvent event){
        int eventY = (int) event.getY();
        int selectViewY = recyclerView.getBottom();
        // Example: if the list's bottom is at 600 px, releasing a touch at y 750 dismisses the
        // window, while a release at y 400 does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && eventY > selectViewY) {
            dismiss();
        }
        // Returning false leaves the event unconsumed, so rootLayout's own touch handling still
        // runs.
        return false;
    }
}
