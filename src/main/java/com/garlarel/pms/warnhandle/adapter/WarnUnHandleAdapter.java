/*
 * Binds each warning image row. The thumbnail loads through Glide and falls back to a default
 * header if the load fails. Tapping it opens the large image in the picture preview. An operate
 * button is enabled or disabled and relabelled from the item's handle type and the adapter-wide
 * flags. Callers set those flags through the setters, but only setEmpryOrder forces a rebind; the
 * others apply to rows bound later. Button taps go to the registered OnItemClick, and
 * isExistsWaitHandle scans the current data for any item still pending (handle type 0).
 */
package com.garlarel.pms.warnhandle.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description 告警图片列表适配器
 */
public class WarnUnHandleAdapter extends BaseWarnAdapter {

    /**
     * Callback for the operate button; the adapter always passes 0 as pos, so only the bean
     * identifies the row.
     */
    public interface OnItemClick {
        void onClick(int pos, WarnImageBean warnImageBean);
    }

    /**
     * Activity that scopes the Glide requests to its lifecycle, supplies string resources and
     * launches the preview.
     */
    private Activity mContext;
    private boolean mIsTimeout;
    private boolean mIsExpire;
    private boolean mIsEmptyOrder;
    /**
     * Order status; values -20 and 20 take their own branch in convert, and it stays 0 until
     * setStatus is called.
     */
    private int mStatus;
    private OnItemClick mOnItemClick;
    public WarnUnHandleAdapter(Activity activity) {
        super(R.layout.item_warn_handle_unregister,null);
        mContext = activity;
        mIsTimeout = false;
        mIsExpire = false;
        mIsEmptyOrder = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnImageBean item) {
        super.convert(helper, item);
        // The placeholder color shows while loading; DiskCacheStrategy.ALL caches both the source
        // data and the transformed image.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        ImageView ivConsumerHead = helper.getView(R.id.iv_consumer_header);
        // Listeners are reattached on every bind because row views are recycled; each closure
        // captures the item of this bind.
        ivConsumerHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                // The preview shows the big image URL while the row shows getImageUrl, as a
                // one-element list opened at index 0.
                localMedia.setPath(item.getBigImageUrl());
                localMedias.add(localMedia);
                PictureSelectorHelper.openExternalPreview(localMedias, 0, mContext);
            }
        });
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so Glide does no further error
                // handling and the default header set here stays.
                ivConsumerHead.setImageResource(R.mipmap.default_header);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into the view as usual.
                return false;
            }
        };
        Glide.with(mContext).load(item.getImageUrl()).listener(requestListener).apply(requestOptions).into(ivConsumerHead);

        // Traced through each branch below, the button ends up as follows: handle type 0 and not
        // expired gives an enabled button labelled netroom_warn_handle; handle type 0 and expired
        // gives a disabled netroom_warn_unhandle; any other handle type gives a disabled
        // netroom_warn_handled.
        TextView tvConsumerOpera = helper.getView(R.id.tv_consume_opera);
        tvConsumerOpera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.onClick(0, item);
                }
            }
        });
        // 空预约时不看订单状态，只看是否过期
        if (mIsEmptyOrder) {
            if (item.getHandleType() == 0) {
                if (mIsExpire) {
                    updateOperaButton(tvConsumerOpera, false);
                    tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_unhandle));
                } else {
                    updateOperaButton(tvConsumerOpera, true);
                    tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_handle));
                }
            } else {
                tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_handled));
                updateOperaButton(tvConsumerOpera, false);
            }

        } else {
            if (mStatus != -20 && mStatus != 20) {
                if (item.getHandleType() == 0) {
                    if (mIsExpire) {
                        updateOperaButton(tvConsumerOpera, false);
                        tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_unhandle));
                    } else {
                        updateOperaButton(tvConsumerOpera, true);
                        tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_handle));
                    }

                } else {
                    tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_handled));
                    updateOperaButton(tvConsumerOpera, false);
                }

            } else {
                // For status -20 or 20 the button is disabled up front; only the pending,
                // unexpired case below enables it again.
                updateOperaButton(tvConsumerOpera, false);
                if (item.getHandleType() == 0) {
                    if (mIsExpire) {
                        tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_unhandle));
                    } else {
                        updateOperaButton(tvConsumerOpera, true);
                        tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_handle));
                    }
                } else {
                    tvConsumerOpera.setText(mContext.getResources().getString(R.string.netroom_warn_handled));
                }
            }
        }
    }

    public void setTimeout(boolean timeout) {
        this.mIsTimeout = timeout;
    }

    /**
     * Read only inside convert and triggers no refresh, so it affects rows bound after the call.
     */
    public void setExpire(boolean expire) {
        this.mIsExpire = expire;
    }

    /**
     * Unlike the other setters, this rebinds every row at once so all buttons reflect the new
     * mode.
     */
    public void setEmpryOrder(boolean isEmptyOrder) {
        this.mIsEmptyOrder = isEmptyOrder;
        notifyDataSetChanged();
    }
    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setOnItemClick(OnItemClick listener) {
        this.mOnItemClick = listener;
    }

    /**
     * Returns true at the first item with handle type 0; null or empty data returns false.
     */
    public boolean isExistsWaitHandle() {
        List<WarnImageBean> data = getData();
        if (data != null){
            for (WarnImageBean warnImageBean:data) {
                if (warnImageBean.getHandleType() == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    private void updateOperaButton(TextView tvNotify, boolean isEnable) {
        tvNotify.setEnabled(isEnable);
    }

}
