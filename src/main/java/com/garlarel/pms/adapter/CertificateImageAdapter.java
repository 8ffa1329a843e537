package com.garlarel.pms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlarel.pms.R;
import com.garlarel.pms.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件图片：只读显示一排网络图片，点击回调所点位置（用于预览大图）
 */
public class CertificateImageAdapter extends RecyclerView.Adapter<CertificateImageAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private List<String> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public CertificateImageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list shows nothing.
     */
    public void setList(List<String> list) {
        // The given list is kept by reference, not copied.
        this.list = list != null ? list : new ArrayList<String>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_certificate_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each entry is an image address loaded through GlideUtils.
        GlideUtils.loaderImage(list.get(position), holder.image);
        // The listener is set on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time and may be RecyclerView.NO_POSITION (-1)
                    // while the item is being removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.certificate_image);
        }
    }
}
