// Stand-in for the SenseTime silent-liveness SDK: the callbacks of a liveness run, all called on
// the main thread.
package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

import java.util.List;

public interface OnLivenessListener {

    void onInitialized();

    void onFaceStatusChanged(int faceState, FaceOcclusion faceOcclusion, int eyeAway);

    void onSuccess(byte[] protobufData, List<byte[]> colorJPGs, List<Rect> faceRectsOfJPG, String orderInfo, int faceCount);

    void onFailure(ResultCode error, byte[] protobufData, List colorJPGs, List<Rect> faceRectsOfJPG, String orderInfo, int faceCount);

    void onOnlineCheckBegin();
}
