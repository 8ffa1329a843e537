/*
 * Feeds a two-dimensional scrolling grid for a room-status board. Row 0 holds date headers, column
 * 0 holds room headers, cell (0,0) is a corner cell, and every other cell shows one room's order
 * state on one date. Grid row r maps to room index r-1, and column c maps to date index c-1 and to
 * order entry [r-1][c-1]. getItemViewType picks the cell kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches to the matching set*View method. The shared
 * mCurrentTime marks each date as past, today or future, and clicks on order cells go to the
 * OnItemClickListener.
 */
package com.garlarel.pms.roomstatus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.LineTextView;
import com.garlarel.pms.roomstatus.domain.DateHeader;
import com.garlarel.pms.roomstatus.domain.HouseRoomHeader;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScrollablePanelAdapter extends BasePanelAdapter {

    private Context mContext;

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; they must stay distinct, or a holder would be cast to the wrong class
     * during binding.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    private static final int TITLE_INDEX_ROW = 0;
    private static final int TITLE_INDEX_COL = 0;

    /**
     * Index i describes grid row i+1; setRoomView and getRowCount read it.
     */
    private List<HouseRoomHeader> mRoomHeaderList = new ArrayList<>();
    /**
     * Index i describes grid column i+1; both setDateView and setOrderView read it, so it must
     * line up with the inner order lists.
     */
    private List<DateHeader> mDateHeaderList = new ArrayList<>();
    /**
     * Outer index is the room (row-1) and inner index is the date (column-1). It needs one inner
     * list per room header, each at least as long as mDateHeaderList, because setOrderView indexes
     * it without bounds checks.
     */
    private List<List<RoomCheckInOrder>> mHouseRoomOrdersList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    /**
     * Today's time value as built by DateUtil.getDateByYMD from a year-month-day string. Header
     * times are built the same way, so == and > comparisons against them classify a date as today
     * or past.
     */
    private long mCurrentTime;

    private String TAG = "ScrollablePanelAdapter";

    /**
     * updateIndicator runs here so mCurrentTime is set before the first bind; with the default 0,
     * no header would ever match today.
     */
    public ScrollablePanelAdapter(Context context) {
        mContext = context;
        updateIndicator();
    }

    /**
     * Example: 3 room headers give 4 rows, and rows 1..3 bind rooms 0..2.
     */
    @Override
    public int getRowCount() {
        // 首行为日期表头
        return mRoomHeaderList.size() + 1;
    }

    /**
     * One extra column for the room-header column; 7 date headers give 8 columns, and columns 1..7
     * bind dates 0..6.
     */
    @Override
    public int getColumnCount() {
        return mDateHeaderList.size() + 1;
    }

    /**
     * The cell kind is recomputed from the position, so each cast below matches the holder
     * onCreateViewHolder made for that same type. The corner cell needs no data and is left as
     * inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        int itemViewType = getItemViewType(row,column);
        switch (itemViewType) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case TITLE_TYPE:
                break;
            case ORDER_TYPE:
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    /**
     * An unknown type falls through to the order layout, matching the default branch of
     * onBindViewHolder, so the two switches never disagree.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_header, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_date_header, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_corner_header, parent, false));
            case ORDER_TYPE:
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_order, parent, false));
        }
    }

    /**
     * Keeps the given list reference itself, and nothing is refreshed here. A null list would make
     * getRowCount throw.
     */
    public void setRoomHeaderList(List<HouseRoomHeader> roomHeaderList) {
        mRoomHeaderList = roomHeaderList;
    }

    public void setDateHeaderList(List<DateHeader> dateHeaderList) {
        mDateHeaderList = dateHeaderList;
    }

    /**
     * Must be set together with the header lists so that row and column indexes line up; see
     * mHouseRoomOrdersList.
     */
    public void setHouseRoomOrdersList(List<List<RoomCheckInOrder>> houseRoomOrdersList) {
        mHouseRoomOrdersList = houseRoomOrdersList;
    }

    /**
     * May be called after binding, because each click handler reads mOnItemClickListener when the
     * click happens, not when it is bound.
     */
    public void setItemClickListner(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Cells pick up a new value only when they are next bound, so after the day changes this must
     * run before the grid is redrawn.
     */
    public void updateIndicator(){
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. A month index of 2 becomes "3", matching the
        // 1-based month that DateHeader values are joined with in setDateView.
        mCurrentTime = DateUtil.getDateByYMD(now.get(Calendar.YEAR)+"-"+(now.get(Calendar.MONTH)+1)+"-"+(now.get(Calendar.DATE))).getTime();
    }

    /**
     * Shows the date label for grid column `column`, whose header sits at column-1. Today gets the
     * today string in the theme color with its left indicator visible. Past dates get a grey "M.d"
     * label and future dates a dark one. The following header is also checked, so the column just
     * before today shows its right indicator.
     */
    private void setDateView(int column, DateViewHolder vh) {

        DateHeader header = mDateHeaderList.get(column-1);
        DateHeader nextHeader = null;

        if(header != null && column > 0){

            long headerTime = DateUtil.getDateByYMD(header.getYear() + "-" + header.getMonth() + "-" + header.getDay()).getTime();

            // The header after this one is at index column (this one is column-1); on the last
            // date column none exists, and the right indicator stays hidden.
            if(mDateHeaderList.size() > column){
                nextHeader = mDateHeaderList.get(column);
            }

            // Each branch sets text, color and both indicators, because recycled holders still
            // carry the previous date's state.
            if(mCurrentTime == headerTime){
                vh.dateTextView.setText(mContext.getResources().getText(R.string.room_head_today));
                vh.dateTextView.setTextColor(ThemeUtil.getColorPrimary());
                vh.dayIndexLeft.setVisibility(View.VISIBLE);
                vh.dayIndexRight.setVisibility(View.INVISIBLE);
            }else if(mCurrentTime > headerTime){
                vh.dateTextView.setText(header.getMonth() + "." + header.getDay());
                vh.dateTextView.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                vh.dayIndexLeft.setVisibility(View.INVISIBLE);
                vh.dayIndexRight.setVisibility(View.INVISIBLE);
            }else{
                vh.dateTextView.setText(header.getMonth() + "." + header.getDay());
                vh.dateTextView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                vh.dayIndexLeft.setVisibility(View.INVISIBLE);
                vh.dayIndexRight.setVisibility(View.INVISIBLE);
            }

            // Example: headers [d0, d1, d2] with today = d1. Column 1 (d0) shows its right
            // indicator, and column 2 (d1) shows its left one, so the two meet around today's
            // boundary.
            if(nextHeader != null){
                long nextHeaderTime = DateUtil.getDateByYMD(nextHeader.getYear() + "-" + nextHeader.getMonth() + "-" + nextHeader.getDay()).getTime();
                if(mCurrentTime == nextHeaderTime){
                    vh.dayIndexRight.setVisibility(View.VISIBLE);
                }
            }

            // Re-applied on every bind so the indicator text follows the current theme color.
            vh.dayIndexLeftIndicatorText.setTextColor(ThemeUtil.getColorPrimary());
        }
    }

    /**
     * Binds the room header at row-1. It shows the plot name and a label joining the non-empty
     * build, unit and room code with "-"; build "A", empty unit and room "101" give "A-101".
     */
    private void setRoomView(int row, RoomViewHolder vh) {
        HouseRoomHeader roomHeader = mRoomHeaderList.get(row-1);

        if (roomHeader != null) {
            vh.roomTypeTextView.setText(roomHeader.getPlotName());

            StringBuilder builder = new StringBuilder();
            if(!TextUtils.isEmpty(roomHeader.getBuild())){
                builder.append(roomHeader.getBuild());
            }
            if(!TextUtils.isEmpty(roomHeader.getUnit())){
                // The builder being empty decides the separator, so a skipped leading part never
                // leaves a leading "-"; unit "2" and room "101" with no build give "2-101".
                if(TextUtils.isEmpty(builder.toString())){
                    builder.append(roomHeader.getUnit());
                }else{
                    builder.append("-").append(roomHeader.getUnit());
                }
            }
            if(!TextUtils.isEmpty(roomHeader.getRoomCode())){
                if(TextUtils.isEmpty(builder.toString())){
                    builder.append(roomHeader.getRoomCode());
                }else{
                    builder.append("-").append(roomHeader.getRoomCode());
                }
            }

            vh.roomNameTextView.setText(builder.toString());

            // row equals the list size only on the last room row, which hides its divider; every
            // other row shows it again, since holders are recycled.
            if(mRoomHeaderList.size() == row){
                vh.roomDivider.setVisibility(View.INVISIBLE);
            }else{
                vh.roomDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds the cell for room row-1 on date column-1. It compares that date with mCurrentTime to
     * get today and past. The order status picks the colour family, and getPosition picks the
     * drawable edge shape, so consecutive cells join into one bar. A positive getOrderDiffWbNum
     * selects the warn_ drawable variant where one is used.
     */
    private void setOrderView(int row, int column, OrderViewHolder vh) {

        List<RoomCheckInOrder> checkInOrders = mHouseRoomOrdersList.get(row-1);

        boolean today = false;
        final boolean past;

        final RoomCheckInOrder curOrderInfo  = checkInOrders.get(column-1);

        if(curOrderInfo != null ) {

            // The date for this cell comes from the header list at the same index as the order, so
            // the two lists must be aligned by date.
            long headerTime =  DateUtil.getDateByYMD(mDateHeaderList.get(column-1).getYear() + "-"
                    + mDateHeaderList.get(column-1).getMonth() + "-"
                    +mDateHeaderList.get(column-1).getDay()).getTime();

            String checkInTime = DateUtil.formatyyMMDD(curOrderInfo.getCheckInTime());
            String checkOutTime = DateUtil.formatyyMMDD(curOrderInfo.getCheckOutTime());

            // A date before today counts as past; this only matters for idle cells, where it
            // decides whether a new order can be started.
            past = mCurrentTime > headerTime;

            // Only the column whose header equals today gets the theme-colored left line; other
            // columns get grey, reset on each bind.
            if(mCurrentTime == headerTime){
                today = true;
            }

            //将来源文字设置为主题色
            vh.originTextView.setTextColor(ThemeUtil.getColorPrimary());

            //今日的指示线使用主题色
            if(today){
                vh.orderLeftTextView.setBackgroundColor(ThemeUtil.getColorPrimary());
            }else{
                vh.orderLeftTextView.setBackgroundColor(mContext.getResources().getColor(R.color.color_d8d8d8));
            }

            if (curOrderInfo.getStatus() == 10) {
                // 已入住

                if (curOrderInfo.getPosition() == 4) {
                    // 单日预定
                    if(curOrderInfo.getOrderDiffWbNum() > 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_checkin_single);
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_checkin_single);
                    }
                    vh.nameTextView.setText(curOrderInfo.getGuestName());
                    vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                    // The guest count is shown in the form "共 N 人", e.g. "共 3 人" for a check-in
                    // count of 3.
                    vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");

                } else if (curOrderInfo.getPosition() == 1) {
                    // 头部
                    if(curOrderInfo.getOrderDiffWbNum() > 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_checkin_noright);
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_checkin_noright);
                    }
                    vh.nameTextView.setText(curOrderInfo.getGuestName());
                    vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                    vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");

                } else if (curOrderInfo.getPosition() == 2) {
                    // 中间
                    if(column-1 == 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_checkin_noright);
                        vh.nameTextView.setText(curOrderInfo.getGuestName());
                        vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                        vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_checkin_noleftright);
                        vh.nameTextView.setText("");
                        vh.originTextView.setText("");
                        vh.numberTextView.setText("");
                    }

                }else if (curOrderInfo.getPosition() == 3) {
                    // 尾部
                    vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_checkin_noleft);
                    // Tail cells clear their text so a recycled holder does not show another
                    // order's guest.
                    vh.nameTextView.setText("");
                    vh.originTextView.setText("");
                    vh.numberTextView.setText("");
                }

                // Reset because the same holder may earlier have been bound as a past idle cell
                // (not clickable) or a future idle cell (new-order icon shown).
                vh.itemContentView.setClickable(true);
                vh.orderNewImageView.setVisibility(View.INVISIBLE);


                // curOrderInfo is final and captured, so each click reports the order bound to
                // this cell, not whatever the holder shows later.
                vh.itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(curOrderInfo);
                        }
                    }
                });

            } else if (curOrderInfo.getStatus() == -10) {
                //待入住

                if (curOrderInfo.getPosition() == 4) {
                    // 单日预定
                    if(curOrderInfo.getOrderDiffWbNum() > 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_wait_single);
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_wait_single);
                    }
                    vh.nameTextView.setText(curOrderInfo.getGuestName());
                    vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                    vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");

                } else if (curOrderInfo.getPosition() == 1) {
                    // 头部
                    if(curOrderInfo.getOrderDiffWbNum() > 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_wait_noright);
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_wait_noright);
                    }
                    vh.nameTextView.setText(curOrderInfo.getGuestName());
                    vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                    vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");

                } else if (curOrderInfo.getPosition() == 2) {
                    // 中间
                    if(column-1 == 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_wait_noright);
                        vh.nameTextView.setText(curOrderInfo.getGuestName());
                        vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                        vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_wait_noleftright);
                        vh.nameTextView.setText("");
                        vh.originTextView.setText("");
                        vh.numberTextView.setText("");
                    }

                } else if (curOrderInfo.getPosition() == 3) {
                    // 尾部
                    vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_wait_noleft);
                    vh.nameTextView.setText("");
                    vh.originTextView.setText("");
                    vh.numberTextView.setText("");
                }

                vh.itemContentView.setClickable(true);
                vh.orderNewImageView.setVisibility(View.INVISIBLE);

                vh.itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(curOrderInfo);
                        }
                    }
                });

            } else if (curOrderInfo.getStatus() == 20) {
                //已预定

                vh.originTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                // Reserved orders replace the theme-colored source text set above with grey before
                // the shape is chosen.
                if (curOrderInfo.getPosition() == 4) {
                    // 单日预定
                    if(curOrderInfo.getOrderDiffWbNum() > 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_reverse_single);
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_reverse_single);
                    }
                    vh.nameTextView.setText(curOrderInfo.getGuestName());
                    vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                    vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");

                } else if (curOrderInfo.getPosition() == 1) {
                    // 头部
                    if(curOrderInfo.getOrderDiffWbNum() > 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_reverse_noright);
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_reverse_noright);
                    }
                    vh.nameTextView.setText(curOrderInfo.getGuestName());
                    vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                    vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");

                } else if (curOrderInfo.getPosition() == 2) {
                    // 中间
                    if(column-1 == 0){
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_reverse_noright);
                        vh.nameTextView.setText(curOrderInfo.getGuestName());
                        vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                        vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");
                    }else{
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_reverse_noleftright);
                        vh.nameTextView.setText("");
                        vh.originTextView.setText("");
                        vh.numberTextView.setText("");
                    }

                }else if (curOrderInfo.getPosition() == 3) {
                    // 尾部
                    if(column-1 == 0){
                        // A reserved tail in the first date column is the only visible part of its
                        // order, so it is drawn as a single-day block with the guest details.
                        if(curOrderInfo.getOrderDiffWbNum() > 0){
                            vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_warn_reverse_single);
                        }else{
                            vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_reverse_single);
                        }

                        vh.nameTextView.setText(curOrderInfo.getGuestName());
                        vh.originTextView.setText(curOrderInfo.getSourceTypeStr());
                        vh.numberTextView.setText("共 "+curOrderInfo.getCheckinNum()+" 人");
                    }else{
                        // A tail after the first column continues a bar from the left, so it uses
                        // the no-left-edge shape and no text.
                        vh.itemContentView.setBackgroundResource(R.drawable.room_status_order_reverse_noleft);

                        vh.nameTextView.setText("");
                        vh.originTextView.setText("");
                        vh.numberTextView.setText("");
                    }
                }

                // Same reset and click wiring as the other occupied states: the cell reports its
                // reserved order when tapped.
                vh.itemContentView.setClickable(true);
                vh.orderNewImageView.setVisibility(View.INVISIBLE);

                vh.itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(curOrderInfo);
                        }
                    }
                });

            } else if(curOrderInfo.getStatus() == 0){
                //空闲

                vh.nameTextView.setText("");
                // Idle cells show no guest text, and the background is cleared below, so no bar
                // from a previously bound order remains.
                vh.originTextView.setText("");
                vh.numberTextView.setText("");

                vh.itemContentView.setBackgroundDrawable(null);

                // Past idle cells get no new-order icon and are not clickable. Today and future
                // idle cells show the icon and pass the idle entry to the listener on click.
                if (past) {
                    vh.orderNewImageView.setVisibility(View.INVISIBLE);
                    vh.itemContentView.setClickable(false);
                } else {
                    vh.orderNewImageView.setVisibility(View.VISIBLE);
                    vh.itemContentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(curOrderInfo);
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * The corner test comes first because (0,0) also matches both later tests. Examples: (0,3)
     * gives DATE_TYPE, (2,0) gives ROOM_TYPE and (2,3) gives ORDER_TYPE.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if(column == 0 && row == 0 ){
            return TITLE_TYPE;
        }
        if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        } else {
            return ORDER_TYPE;
        }
    }

    /**
     * Holder for the corner cell; onBindViewHolder never binds it, so it shows its layout as
     * inflated.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {

        public ImageView titleImageView;
        public LineTextView lineTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleImageView = (ImageView) itemView.findViewById(R.id.title);
            lineTextView = (LineTextView) itemView.findViewById(R.id.line_text_view);
        }
    }

    /**
     * Holder for grid cells. itemContentView receives the state drawable and the click handler,
     * orderLeftTextView is the left line colored for today, and orderNewImageView is the icon
     * shown on open future dates.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView nameTextView;
        public TextView numberTextView;
        public TextView originTextView;
        public ImageView orderNewImageView;
        public TextView orderLeftTextView;
        public View itemContentView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            nameTextView = (TextView) itemView.findViewById(R.id.consumer_name);
            numberTextView = (TextView) itemView.findViewById(R.id.consumer_number);
            originTextView = (TextView) itemView.findViewById(R.id.consumer_origin);
            orderNewImageView = (ImageView) itemView.findViewById(R.id.item_order_new);
            orderLeftTextView = (TextView)itemView.findViewById(R.id.order_index_left);
            itemContentView = itemView.findViewById(R.id.order_item_layout);
        }
    }

    /**
     * Holder for the room-header column; roomDivider is hidden only on the last room row.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView roomTypeTextView;
        public TextView roomNameTextView;
        public TextView roomDivider;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = (TextView) itemView.findViewById(R.id.room_type);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);
            roomDivider = (TextView) itemView.findViewById(R.id.room_divider);
        }
    }

    /**
     * Holder for the date-header row; dayIndexLeft marks today's own column and dayIndexRight the
     * column just before it.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public View dayIndexLeft;
        public TextView dayIndexLeftIndicatorText;

        public View dayIndexRight;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = (TextView) itemView.findViewById(R.id.date);

            dayIndexLeft = itemView.findViewById(R.id.day_index_left);
            dayIndexLeftIndicatorText = (TextView)itemView.findViewById(R.id.day_index_left_indicator_text);

            dayIndexRight = itemView.findViewById(R.id.day_index_right);
        }
    }


    /**
     * Receives the RoomCheckInOrder of a tapped cell: orders that are checked in, awaiting
     * check-in or reserved, plus idle cells dated today or later.
     */
    public interface OnItemClickListener {

        void onItemClick(RoomCheckInOrder order);
    }

}
