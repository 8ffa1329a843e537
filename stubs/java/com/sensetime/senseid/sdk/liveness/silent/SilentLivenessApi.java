// Stand-in for the SenseTime silent-liveness SDK. Its licence check at init refuses every licence
// (none can be validated here), so the app's flow stops there. Past it, no face is analysed: once started, the first frame fed to inputData reports a face being detected,
// and the third reports onSuccess with one JPEG face picture (drawn here at run time) and its
// face rectangle. Every callback is posted to the main thread. stop() pauses, start() begins a
// new run, release() drops the listener and any pending callback.
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;

public final class SilentLivenessApi {

    private static final int FRAMES_FOR_RESULT = 3;
    private static final Rect FACE_RECT = new Rect(25, 30, 95, 130);

    private static Handler sHandler;
    private static OnLivenessListener sListener;
    private static boolean sStarted;
    private static boolean sDone;
    private static int sFrames;
    private static float sMinFaceRate, sMaxFaceRate;

    private SilentLivenessApi() {
    }

    public static void init(Context context, String apiKey, String apiSecret, String licensePath,
                            String detectionModelPath, String alignmentModelPath, String frameSelectorModelPath,
                            String antiSpoofingModelPath, final OnLivenessListener listener) {
        sHandler = new Handler(Looper.getMainLooper());
        sListener = null;
        sStarted = false;
        // The SDK checks its licence here and stops when it is missing or does not validate. The
        // stand-in can validate no licence, so it refuses every one: the flow ends at init.
        final ResultCode refusal = licensePath != null && new File(licensePath).isFile()
                ? ResultCode.STID_E_LICENSE_INVALID : ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(refusal, null, Collections.emptyList(), Collections.<Rect>emptyList(), null, 0);
            }
        });
    }

    public static void setFaceDistanceRate(float min, float max) {
        sMinFaceRate = min;
        sMaxFaceRate = max;
    }

    public static void start() {
        sStarted = sListener != null;
        sDone = false;
        sFrames = 0;
    }

    public static void stop() {
        sStarted = false;
    }

    public static void release() {
        sStarted = false;
        sListener = null;
        if (sHandler != null) sHandler.removeCallbacksAndMessages(null);
    }

    public static void inputData(byte[] image, PixelFormat format, Size size, Rect faceRect,
                                 boolean isFrontCamera, int rotation) {
        final OnLivenessListener listener = sListener;
        if (!sStarted || sDone || listener == null) return;
        sFrames++;
        if (sFrames == 1) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (sListener == listener) listener.onFaceStatusChanged(0, new FaceOcclusion(0, 0, 0, 0), 0);
                }
            });
        }
        if (sFrames < FRAMES_FOR_RESULT) return;
        sDone = true;
        final byte[] jpeg = drawFace();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sListener == listener) {
                    listener.onSuccess(new byte[0], Collections.singletonList(jpeg),
                            Collections.singletonList(new Rect(FACE_RECT)), "", 1);
                }
            }
        });
    }

    /** A small face-like picture, compressed to JPEG. */
    private static byte[] drawFace() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(210, 210, 210));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(new RectF(FACE_RECT), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(45, 70, 6, paint);
        canvas.drawCircle(75, 70, 6, paint);
        canvas.drawRect(45, 105, 75, 110, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
