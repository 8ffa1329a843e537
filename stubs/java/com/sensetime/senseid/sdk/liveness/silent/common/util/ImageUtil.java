// Stand-in for the SenseTime silent-liveness SDK: writes a Bitmap to a file as JPEG.
package com.sensetime.senseid.sdk.liveness.silent.common.util;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtil {

    private ImageUtil() {
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        try (OutputStream out = FileUtil.open(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
