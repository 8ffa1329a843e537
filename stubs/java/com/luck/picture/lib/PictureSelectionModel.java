// Stand-in for PictureSelector 2.x: the picker's settings chain; forResult opens
// PictureSelectorActivity with the range and the preselected pictures. Compression, cropping,
// zoom and grid settings are accepted and not used.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private int mTheme;
    private int mMax = 9;
    private int mMin = 0;
    private final ArrayList<LocalMedia> mSelection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector) {
        mSelector = selector;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mTheme = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMax = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMin = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * Ignored here, so SINGLE still lets the user tick up to the maximum; PictureSelector then
     * allows one picture.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelection.clear();
        if (selectionMedia != null) mSelection.addAll(selectionMedia);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(mSelector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, mTheme);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, mMax);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, mMin);
        intent.putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_SELECTION, mSelection);
        mSelector.startForResult(intent, requestCode);
    }
}
