/*
 * Loads a URL into an ImageView through Glide, with overloads that fall back to shared default
 * request options and a shared listener. Every overload ends in the four-argument method. That
 * method binds the request to the view's context, attaches the listener, applies the options and
 * starts the load into the view.
 */
package com.garlarel.pms.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garlarel.pms.R;

public class GlideUtils {

    /**
     * The defaults crop to fill, show a flat color resource while loading, cache everything on
     * disk, and show an icon resource if the load fails.
     */
    private static RequestOptions defaultOptions = new RequestOptions()
            .centerCrop().placeholder(R.color.color_f6f6f6)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.icon_delete);

    /**
     * Both callbacks return false, which lets Glide continue with its own handling: it sets the
     * loaded drawable or shows the error drawable.
     */
    private static RequestListener<Drawable> defaultListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // 图片加载失败时调用
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // 图片加载完成时调用
            return false;
        }
    };

    public static void loaderImage(String url, ImageView imageView) {
        loaderImage(url, imageView, defaultOptions);
    }

    /**
     * The given resource replaces only the error drawable; the loading placeholder stays the
     * default color.
     */
    public static void loaderImage(String url, ImageView imageView, @DrawableRes int placeholderId) {
        // 复制默认配置，避免修改共享的默认配置
        loaderImage(url, imageView, defaultOptions.clone().error(placeholderId));
    }

    public static void loaderImage(String url, ImageView imageView, RequestOptions options) {
        loaderImage(url, imageView, options, defaultListener);
    }

    public static void loaderImage(String url, ImageView imageView, RequestOptions options, RequestListener<Drawable> requestListener) {

        Glide.with(imageView.getContext()).load(url).listener(requestListener).apply(options).into(imageView);
    }
}
