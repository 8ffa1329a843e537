/*
 * Opens the PictureSelector library's image preview and gallery screens from a Fragment or an
 * Activity, all styled with ThemeUtil's picture selector style. The preview methods show either a
 * single path wrapped into a one-element list or a caller's list, starting at a given index. The
 * gallery methods differ mainly in how many images may be picked. Each one pre-selects the
 * caller's list, compresses the picks, and returns the chosen media to the caller's
 * onActivityResult under requestCode.
 */
package com.garlarel.pms.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器帮助类
 */
public class PictureSelectorHelper {


    /**
     * 打开外部预览窗口
     */
    public static void openExternalPreview(String url, int position, Fragment context) {
        // A null or empty path opens nothing, and position indexes into the one-element list built
        // below.
        if (TextUtils.isEmpty(url)) return;
        List<LocalMedia> medias = new ArrayList<>(1);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        medias.add(localMedia);
        PictureSelector.create(context)
                .themeStyle(ThemeUtil.getPictureSelector())
                .openExternalPreview(position, medias);
    }

    /**
     * 打开外部预览窗口
     */

    public static void openExternalPreview(List<LocalMedia> urls, int position, Fragment context) {
        // The caller's list is passed as given; position picks the image shown first.
        PictureSelector.create(context)
                .themeStyle(ThemeUtil.getPictureSelector())
                .openExternalPreview(position, urls);
    }

    /**
     * 打开图片选择器
     */
    public static void createPictureSelector(List<LocalMedia> collections, Fragment context, int requestCode) {
        // Allows up to 3 images and at least 1, in a 3-column grid with preview and zoom
        // animation. collections marks already-chosen items so they appear checked. Thumbnails
        // load at 160 by 160 pixels. Unlike the Activity version, this one does not crop.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ThemeUtil.getPictureSelector())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .selectionMedia(collections)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }


    /**
     * 打开外部预览窗口
     */
    public static void openExternalPreview(String url, int position, Activity context) {
        // Same as the Fragment version, but launched from an Activity.
        if (TextUtils.isEmpty(url)) return;
        List<LocalMedia> medias = new ArrayList<>(1);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        medias.add(localMedia);
        PictureSelector.create(context)
                .themeStyle(ThemeUtil.getPictureSelector())
                .openExternalPreview(position, medias);
    }

    /**
     * 打开外部预览窗口
     */

    public static void openExternalPreview(List<LocalMedia> urls, int position, Activity context) {
        PictureSelector.create(context)
                .themeStyle(ThemeUtil.getPictureSelector())
                .openExternalPreview(position, urls);
    }

    /**
     * 打开图片选择器
     */
    public static void createPictureSelector(List<LocalMedia> collections, Activity context, int requestCode) {
        // Works like the Fragment picker with up to 3 images, but cropping is on, so each picked
        // image passes through the crop screen.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ThemeUtil.getPictureSelector())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .selectionMedia(collections)
                .compress(true)// 是否压缩
                .enableCrop(true)//是否开启裁剪
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * 打开图片选择器 身份证图片选择
     */
    public static void createIdCardImageSelector(List<LocalMedia> collections, Activity context, int requestCode) {
        // Exactly one image: min and max are both 1, while the mode stays MULTIPLE.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ThemeUtil.getPictureSelector())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .selectionMedia(collections)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * 打开图片选择器 卡片图片选择
     */
    public static void createCardPictureSelector(List<LocalMedia> collections, Activity context, int requestCode) {
        // Allows 1 or 2 images; the other settings match the ID card picker.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ThemeUtil.getPictureSelector())
                .maxSelectNum(2)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .selectionMedia(collections)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * 打开图片选择器 签证图片选择
     */
    public static void createVisaImagePictureSelector(List<LocalMedia> collections, Activity context, int requestCode) {
        // Same settings as the ID card picker: exactly one image.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ThemeUtil.getPictureSelector())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .selectionMedia(collections)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * 图片选择器，可设置最大选择数量最小选择数量
     */
    public static void createChoosePictureSelector(List<LocalMedia> collections, Activity context, int requestCode, int minSelectNum, int max) {
        // The caller sets the range; for example, minSelectNum 1 and max 5 lets the user confirm
        // between one and five images. No cropping.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ThemeUtil.getPictureSelector())
                .maxSelectNum(max)
                .minSelectNum(minSelectNum)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .selectionMedia(collections)
                .compress(true)// 是否压缩
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }


}
