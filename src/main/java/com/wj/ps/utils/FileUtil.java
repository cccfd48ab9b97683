package com.wj.ps.utils;

import android.content.Context;

import java.io.File;

/**
 * The file the camera screen writes a recognition photo to, and recognition reads it from.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getFile(Context context) {
        return getSaveFile(context);
    }
}
