// Stand-in for the SenseTime liveness sample's camera preview: a dark panel that runs a
// SenseCamera between start and stop and shows the status text it is given.
package com.sensetime.liveness.silent.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SenseCameraPreview extends FrameLayout {

    public interface StartListener {
        void onFail();
    }

    private final TextView mStatus;
    private SenseCamera mCamera;
    private StartListener mStartListener;

    public SenseCameraPreview(Context context) {
        this(context, null);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 40, 40));
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        lp.topMargin = Math.round(48 * getResources().getDisplayMetrics().density);
        addView(mStatus, lp);
    }

    public void setStatus(String status) {
        mStatus.setText(status);
    }

    public void setStartListener(StartListener listener) {
        mStartListener = listener;
    }

    public void start(SenseCamera camera) {
        mCamera = camera;
        if (camera == null) {
            if (mStartListener != null) mStartListener.onFail();
            return;
        }
        camera.start();
    }

    public void stop() {
        if (mCamera != null) mCamera.stop();
    }

    public void release() {
        if (mCamera != null) mCamera.release();
        mCamera = null;
    }

    /** Maps a rectangle in this view to the upright camera picture. */
    public Rect convertViewRectToPicture(Rect viewRect) {
        if (mCamera == null || getWidth() == 0 || getHeight() == 0) return new Rect(viewRect);
        boolean turned = mCamera.getRotationDegrees() % 180 != 0;
        int pictureWidth = turned ? mCamera.getPreviewSize().getHeight() : mCamera.getPreviewSize().getWidth();
        int pictureHeight = turned ? mCamera.getPreviewSize().getWidth() : mCamera.getPreviewSize().getHeight();
        float sx = pictureWidth / (float) getWidth(), sy = pictureHeight / (float) getHeight();
        return new Rect(Math.round(viewRect.left * sx), Math.round(viewRect.top * sy),
                Math.round(viewRect.right * sx), Math.round(viewRect.bottom * sy));
    }
}
