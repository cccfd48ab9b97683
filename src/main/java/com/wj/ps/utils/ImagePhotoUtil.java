package com.wj.ps.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Photo preparation for upload: shrinking, turning upright and stamping text.
 */
public class ImagePhotoUtil {

    /** Bitmaps larger than this on their long side are scaled down. */
    private static final int MAX_SIDE = 1280;

    /**
     * Shrinks the bitmap so its long side is at most 1280 px and re-encodes it as JPEG at 80%
     * quality.
     */
    public static Bitmap getImagCcompress(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap scaled = bitmap;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
        return result == null ? scaled : result;
    }

    /** Turns the bitmap by the rotation recorded in the EXIF data of the file at path. */
    public static Bitmap ImgUpdateDirection(Bitmap bitmap, String path) {
        if (bitmap == null) return null;
        int degree = readPictureDegree(path);
        if (degree == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int readPictureDegree(String path) {
        if (path == null) return 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Draws text (size in dp, colour, with a thin shadow) at the bottom-left corner, paddingLeft
     * and paddingBottom dp from the edges. Line breaks in the text start new lines upwards.
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                              int paddingLeft, int paddingBottom) {
        if (bitmap == null) return null;
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        Bitmap result = bitmap.copy(config, true);
        if (text == null || text.length() == 0) return result;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
        Canvas canvas = new Canvas(result);
        String[] lines = text.split("\n");
        Rect bounds = new Rect();
        float y = result.getHeight() - paddingBottom * density;
        for (int i = lines.length - 1; i >= 0; i--) {
            paint.getTextBounds(lines[i], 0, lines[i].length(), bounds);
            canvas.drawText(lines[i], paddingLeft * density, y, paint);
            y -= paint.getFontSpacing();
        }
        return result;
    }
}
