package com.garlarel.pms.roomstatus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.pms.R;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房态表：首行（日期表头）和首列（房间表头）固定，其余单元格可上下、左右滚动。
 * 单元格由 {@link BasePanelAdapter} 创建和绑定，第0行第0列为左上角；所有行的横向滚动保持同步。
 * 无数据时显示空提示，此时点击面板触发面板自身的点击监听。
 */
public class ScrollablePanelView extends FrameLayout {

    private BasePanelAdapter mPanelAdapter;
    private LoadMoreListener mLoadMoreListener;

    private final LinearLayout mContent;
    private final FrameLayout mCorner;
    private final RecyclerView mHeaderRecycler;
    private final RecyclerView mRowRecycler;
    private final View mEmptyView;
    private final CellAdapter mHeaderAdapter = new CellAdapter();
    private RecyclerView.ViewHolder mCornerHolder;
    private int mCornerType;

    /**
     * Every attached horizontal cell list (header and rows); scrolling one scrolls the others by
     * as much.
     */
    private final List<RecyclerView> mCellRecyclers = new ArrayList<>();
    private int mFirstPosition;
    private int mFirstOffset;
    private boolean mSyncing;

    private final RecyclerView.OnScrollListener mSyncListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // scrollBy fires onScrolled on the other lists too. The flag stops those calls from
            // scrolling everything again, which would repeat every move. A dx of 0 comes from
            // vertical-only scrolls and needs no sync.
            if (mSyncing || dx == 0) return;
            mSyncing = true;
            for (RecyclerView other : mCellRecyclers) {
                // Each other list moves by the same pixel distance, so columns stay aligned only
                // while cells of one column share a width across rows.
                if (other != recyclerView) other.scrollBy(dx, 0);
            }
            mSyncing = false;
            // Remembered so that rows bound later start at the same horizontal place.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // This is the first visible column and its left edge. The offset is negative when that
            // column is partly scrolled out, e.g. -40 for a column cut by 40 px on the left.
            mFirstPosition = manager.findFirstVisibleItemPosition();
            View first = manager.findViewByPosition(mFirstPosition);
            mFirstOffset = first == null ? 0 : manager.getDecoratedLeft(first);
        }
    };

    /**
     * A new touch stops every fling, so only the touched list drives the others.
     */
    private final RecyclerView.OnItemTouchListener mStopFling = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // Every list stops, including one still flinging from an earlier gesture, so two
                // lists never drive each other at once.
                for (RecyclerView other : mCellRecyclers) other.stopScroll();
            }
            // Returning false lets the touch reach the list as usual.
            return false;
        }
    };

    /**
     * Keeps only the cell lists that are on screen in the sync list.
     */
    private final View.OnAttachStateChangeListener mCellAttach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Checked first so a list is never registered twice, which would scroll it twice per
            // move.
            if (!mCellRecyclers.contains(v)) mCellRecyclers.add((RecyclerView) v);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // A detached row list is left out of the sync. Its place is set again when its row is
            // bound.
            mCellRecyclers.remove(v);
        }
    };

    public ScrollablePanelView(Context context) {
        this(context, null);
    }

    public ScrollablePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        // Touches the cells leave unused stop here, so only the empty panel reports clicks.
        mContent.setClickable(true);

        LinearLayout headerRow = new LinearLayout(context);
        mCorner = new FrameLayout(context);
        mHeaderRecycler = new RecyclerView(context);
        setupCellRecycler(mHeaderRecycler);
        mHeaderRecycler.setAdapter(mHeaderAdapter);
        headerRow.addView(mCorner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the header cells take whatever width the corner leaves, as
        // the rows below do.
        headerRow.addView(mHeaderRecycler, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mRowRecycler = new RecyclerView(context);
        mRowRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRowRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that reaches the bottom asks for more rows.
                if (dy > 0 && mLoadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                    mLoadMoreListener.onLoadMore();
                }
            }
        });

        mContent.addView(headerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the rows fill the space below the header row.
        mContent.addView(mRowRecycler, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mEmptyView = createEmptyView(context);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static View createEmptyView(Context context) {
        LinearLayout empty = new LinearLayout(context);
        empty.setOrientation(LinearLayout.VERTICAL);
        empty.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView msg = new TextView(context);
        msg.setText("暂无房源");
        msg.setTextColor(Color.parseColor("#888888"));
        empty.addView(msg);
        TextView go = new TextView(context);
        go.setId(R.id.content_empty_go);
        go.setText("点击添加房源");
        go.setTextColor(ThemeUtil.getColorPrimary());
        // This is 12 dp in pixels, e.g. 36 px at density 3.
        go.setPadding(0, (int) (12 * context.getResources().getDisplayMetrics().density), 0, 0);
        empty.addView(go);
        return empty;
    }

    private void setupCellRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addOnScrollListener(mSyncListener);
        recyclerView.addOnItemTouchListener(mStopFling);
        recyclerView.addOnAttachStateChangeListener(mCellAttach);
    }

    public void setBasePanelAdapter(BasePanelAdapter adapter) {
        mPanelAdapter = adapter;
        // A fresh row adapter drops row holders bound for the previous adapter.
        mRowRecycler.setAdapter(new RowAdapter());
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Shows the empty notice instead of the table.
     */
    public void setEmptyContentView(boolean empty) {
        mContent.setVisibility(empty ? GONE : VISIBLE);
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
    }

    /**
     * Rebinds the whole table after the adapter's data changed.
     */
    public void notifyDataSetChanged() {
        if (mPanelAdapter == null) return;
        // The stored type is read after binding, so the next call compares against the type of the
        // holder now in the corner.
        mCornerHolder = bindFirstCell(mCorner, mCornerHolder, mCornerType, 0);
        mCornerType = mPanelAdapter.getItemViewType(0, 0);
        // The header list always shows row 0.
        mHeaderAdapter.row = 0;
        mHeaderAdapter.notifyDataSetChanged();
        mRowRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Lets a SwipeRefreshLayout around the panel refresh only when the rows are at the top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mContent.getVisibility() == VISIBLE && mRowRecycler.canScrollVertically(direction);
    }

    /**
     * Binds column 0 of a row into its frame, making a new holder when the cell type changed.
     */
    private RecyclerView.ViewHolder bindFirstCell(FrameLayout frame, RecyclerView.ViewHolder holder, int holderType, int row) {
        // With no columns, or no such row, the frame keeps its old view and nothing is bound.
        if (mPanelAdapter.getColumnCount() <= 0 || mPanelAdapter.getRowCount() <= row) {
            return holder;
        }
        int type = mPanelAdapter.getItemViewType(row, 0);
        if (holder == null || holderType != type) {
            holder = mPanelAdapter.onCreateViewHolder(frame, type);
            // The frame holds only the newest holder's view.
            frame.removeAllViews();
            frame.addView(holder.itemView);
        }
        mPanelAdapter.onBindViewHolder(holder, row, 0);
        return holder;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Columns 1.. of one panel row.
     */
    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int row;

        @Override
        public int getItemCount() {
            // Column 0 sits in a fixed frame, so a list shows columnCount - 1 cells. The max keeps
            // 0 columns at 0 items instead of -1.
            return mPanelAdapter == null ? 0 : Math.max(0, mPanelAdapter.getColumnCount() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions are shifted by one because column 0 is not in this list.
            return mPanelAdapter.getItemViewType(row, position + 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mPanelAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            mPanelAdapter.onBindViewHolder(holder, row, position + 1);
        }
    }

    /**
     * Panel rows 1.. : the fixed first cell and the row's scrolling cells.
     */
    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            // Row 0 is the header. This adapter is set only after mPanelAdapter is assigned, so
            // mPanelAdapter is not null here.
            return Math.max(0, mPanelAdapter.getRowCount() - 1);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            int row = position + 1;
            holder.firstHolder = bindFirstCell(holder.first, holder.firstHolder, holder.firstType, row);
            // The type is stored after binding, as for the corner.
            holder.firstType = mPanelAdapter.getItemViewType(row, 0);
            holder.cellAdapter.row = row;
            holder.cellAdapter.notifyDataSetChanged();
            ((LinearLayoutManager) holder.cells.getLayoutManager()).scrollToPositionWithOffset(mFirstPosition, mFirstOffset);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final FrameLayout first;
        final RecyclerView cells;
        final CellAdapter cellAdapter = new CellAdapter();
        RecyclerView.ViewHolder firstHolder;
        int firstType;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            // A RecyclerView item view needs RecyclerView.LayoutParams.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            first = new FrameLayout(context);
            cells = new RecyclerView(context);
            // Each row's list joins the scroll sync once attached.
            setupCellRecycler(cells);
            cells.setAdapter(cellAdapter);
            row.addView(first, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(cells, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
