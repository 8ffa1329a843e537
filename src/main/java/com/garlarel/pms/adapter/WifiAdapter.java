/*
 * Shows Wi-Fi scan results as a RecyclerView list with one SSID per row, and reports the tapped
 * row's ScanResult through an optional Callback. The adapter keeps the caller's list itself, so
 * the row count and contents come from that list.
 */
package com.garlarel.pms.adapter;

import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlarel.pms.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述: WiFi列表适配器
 */
public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount and onBindViewHolder use it without a check.
     */
    private List<ScanResult> wifiList;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;

    public WifiAdapter(List<ScanResult> list) {
        this.wifiList = list;
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_wifi, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder and looks up the position only when a row is
        // tapped, so it stays correct after the holder is rebound to another row.
        holder.rootLayout.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // If no callback is set, taps are ignored.
            if(callback != null)callback.selectWifi(wifiList.get(position));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        ScanResult result = wifiList.get(position);
        holder.nameTv.setText(result.SSID);
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    public interface Callback{
        void selectWifi(ScanResult result);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameTv;

        public ViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.rootLayout);
            nameTv = v.findViewById(R.id.nameTv);
        }
    }

}
