// Stand-in for the SenseTime liveness sample's camera: no camera is opened. While started and
// given a preview callback, it hands a plain grey NV21 frame of the requested preview size to
// the callback on the main thread ten times a second.
package com.sensetime.liveness.silent.ui.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.util.Arrays;

public class SenseCamera {

    private static final int FRAME_INTERVAL_MS = 100;

    private final Size mPreviewSize;
    private final int mFacing;
    private final byte[] mFrame;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Camera.PreviewCallback mCallback;
    private boolean mRunning;

    private final Runnable mFrameTask = new Runnable() {
        @Override
        public void run() {
            if (mRunning && mCallback != null) {
                // The Camera argument is null here, unlike Android, which passes the Camera that
                // made the frame, so callbacks must not use it.
                mCallback.onPreviewFrame(mFrame, null);
                mHandler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    private SenseCamera(int facing, int width, int height) {
        mFacing = facing;
        mPreviewSize = new Size(width, height);
        mFrame = new byte[width * height * 3 / 2];
        Arrays.fill(mFrame, (byte) 0x80);
    }

    public Size getPreviewSize() {
        return mPreviewSize;
    }

    /** How far the frames are turned from upright: 270 for the front camera, 90 for the back. */
    public int getRotationDegrees() {
        return mFacing == 1 ? 270 : 90;
    }

    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        mCallback = callback;
        schedule();
    }

    void start() {
        mRunning = true;
        schedule();
    }

    void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrameTask);
    }

    void release() {
        stop();
        mCallback = null;
    }

    private void schedule() {
        mHandler.removeCallbacks(mFrameTask);
        if (mRunning && mCallback != null) mHandler.postDelayed(mFrameTask, FRAME_INTERVAL_MS);
    }

    public static class Builder {

        private int mFacing;
        private int mWidth = 640;
        private int mHeight = 480;

        public Builder(Context context) {
        }

        /** 1 is the front camera, 0 the back one. */
        public Builder setFacing(int facing) {
            mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(mFacing, mWidth, mHeight);
        }
    }
}
