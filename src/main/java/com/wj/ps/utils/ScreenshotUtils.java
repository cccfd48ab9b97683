package com.wj.ps.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

/**
 * Takes one screenshot of the whole screen through a granted MediaProjection.
 */
public class ScreenshotUtils {

    /**
     * Returns the screen as a bitmap, or null when there is no projection or no frame arrived
     * within about a second.
     */
    public static Bitmap screenShot(Activity activity, MediaProjection mediaProjection) {
        if (mediaProjection == null) {
            return null;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        VirtualDisplay display = mediaProjection.createVirtualDisplay("screenshot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        Image image = null;
        for (int i = 0; i < 20 && image == null; i++) {
            image = reader.acquireLatestImage();
            if (image == null) {
                SystemClock.sleep(50);
            }
        }
        Bitmap bitmap = null;
        if (image != null) {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int rowPadding = plane.getRowStride() - plane.getPixelStride() * width;
            Bitmap padded = Bitmap.createBitmap(width + rowPadding / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
            image.close();
        }
        display.release();
        reader.close();
        mediaProjection.stop();
        return bitmap;
    }
}
