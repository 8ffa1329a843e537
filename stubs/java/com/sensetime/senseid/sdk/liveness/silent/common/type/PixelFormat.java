// Stand-in for the SenseTime silent-liveness SDK: the pixel format of a frame handed to inputData.
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public enum PixelFormat {
    NV21
}
