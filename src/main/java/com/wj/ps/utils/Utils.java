package com.wj.ps.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.baidu.mapapi.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date text, image bytes and small screen helpers.
 */
public class Utils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /** True when called again within one second of the last call that returned false. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "yyyy-MM-dd" of the calendar's date. */
    public static String getDateString(Calendar calendar) {
        return String.format(Locale.getDefault(), "%d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Recognised date "yyyyMMdd" to the displayed "yyyy-MM-dd"; any other text (e.g. "长期") is
     * returned unchanged.
     */
    public static String setDateTwo(String date) {
        if (date == null) return null;
        String d = date.trim();
        if (d.length() == 8 && d.matches("\\d{8}")) {
            return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
        }
        return d;
    }

    /** Displayed "yyyy-MM-dd" back to "yyyyMMdd"; any other text is returned unchanged. */
    public static String setDateOne(String date) {
        if (date == null) return null;
        String d = date.trim();
        if (d.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return d.replace("-", "");
        }
        return d;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Straight-line distance in metres between two points. */
    public static Double getDistance(LatLng start, LatLng end) {
        double earthRadius = 6378137.0;
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * earthRadius * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * text with characters [sizeStart, sizeEnd) at size sp and [colorStart, colorEnd) in color.
     */
    public static SpannableString setSpannableString(String text, int size, int sizeStart, int sizeEnd,
                                                     int color, int colorStart, int colorEnd) {
        SpannableString spannable = new SpannableString(text);
        int length = text.length();
        spannable.setSpan(new AbsoluteSizeSpan(size, true), Math.min(sizeStart, length), Math.min(sizeEnd, length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), Math.min(colorStart, length), Math.min(colorEnd, length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** JPEG bytes (quality 80) of the bitmap, for upload. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** The bytes of the image file at path, unchanged; empty when it cannot be read. */
    public static byte[] imageToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /**
     * Writes an upright, shrunk JPEG copy of the picture at path to the cache directory and
     * returns the copy's path; the original path when the picture cannot be read or written.
     */
    public static String getImagePath(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        Bitmap upright = ImagePhotoUtil.ImgUpdateDirection(ImagePhotoUtil.getImagCcompress(bitmap), path);
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
