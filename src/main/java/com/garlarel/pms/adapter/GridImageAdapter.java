package com.garlarel.pms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格：显示已选图片，可编辑时末尾有一个“添加”格（未达上限时），每张图片可删除
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Kept by reference: a delete removes the picture from the caller's own list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The add cell shows only while fewer than this many pictures are chosen.
     */
    private int selectMax = 9;
    private boolean editable = true;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Must not be null, since getItemCount reads its size.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return list;
    }

    /**
     * Redraws the grid; false shows the pictures read-only (no add cell, no delete).
     */
    public void notifyDataSetChanged(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private boolean isAddCell(int position) {
        // The add cell sits right after the last picture, at index list.size().
        return editable && position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures, max 9, editable gives 4 cells. At 9 pictures, or when read-only,
        // the count is just the picture count.
        return editable && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddCell(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            // Hidden explicitly because the add cell uses the same layout as a picture.
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the constructor must get a
                    // non-null one.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        GlideUtils.loaderImage(list.get(position).getPath(), holder.image);
        // Reset on every bind because holders are reused.
        holder.delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. The checks skip a holder that no longer maps
                // to a picture.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full redraw also brings back the add cell. Example: 9 of 9, delete one,
                    // and 8 pictures plus the add cell show.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // May pass NO_POSITION (-1).
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.iv_del);
        }
    }
}
