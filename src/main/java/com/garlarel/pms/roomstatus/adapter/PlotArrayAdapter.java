/*
 * Feeds a list of plot names to a spinner-style widget and draws both the collapsed selection and
 * the dropdown rows itself, using the platform spinner layouts. Both views read the name at the
 * given position from the list passed to the constructor and style it as size-11 black text on
 * white.
 */
package com.garlarel.pms.roomstatus.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlarel.pms.R;

import java.util.ArrayList;

public class PlotArrayAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private ArrayList<String> mPlotNameArray;

    public PlotArrayAdapter(@NonNull Context context, ArrayList<String> plotNameArray) {
        super(context, android.R.layout.simple_spinner_item, plotNameArray);
        this.mContext = context;
        this.mPlotNameArray = plotNameArray;
    }

    /**
     * Reuses the passed-in view when there is one and otherwise inflates the platform dropdown
     * item. The white fill is set on both the text and the row view.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        //设置显示的内容
        tv.setText(mPlotNameArray.get(position));
        tv.setTextSize(11);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    android.R.layout.simple_spinner_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        //设置显示的内容
        tv.setText(mPlotNameArray.get(position));
        tv.setTextSize(11);
        // The collapsed view differs from the dropdown rows only in right-aligning the text and
        // clearing its padding.
        tv.setGravity(Gravity.RIGHT);
        tv.getLayoutParams();
        tv.setPadding(0,0, 0,0);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        return convertView;
    }

}
