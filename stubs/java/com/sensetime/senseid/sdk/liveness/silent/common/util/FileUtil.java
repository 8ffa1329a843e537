// Stand-in for the SenseTime silent-liveness SDK: copies an asset to a file and writes bytes to a
// file, making the parent folders; each returns whether it succeeded.
package com.sensetime.senseid.sdk.liveness.silent.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    private FileUtil() {
    }

    public static boolean copyAssetsToFile(Context context, String assetName, String path) {
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = open(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveDataToFile(byte[] data, String path) {
        try (OutputStream out = open(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static OutputStream open(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        return new FileOutputStream(file);
    }
}
