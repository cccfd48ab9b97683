/*
 * Draws a text caption onto a copy of a bitmap and decodes large image files at reduced size.
 * createWatermark scales text size and left margin by image width over screen width, so the
 * caption takes the same share of the picture that 18dp text takes of the screen. getScreenWidth
 * reads the context that createWatermark keeps in a static field. radioFile decodes in two passes:
 * bounds first, then pixels at the sample size from getSimpleSize.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class BitmapWatermark {

    /**
     * Written by every createWatermark call and read by getScreenWidth.
     */
    private static Context context;

    /**
     * 图片水印
     */
    public static Bitmap createWatermark(Context context, Bitmap src, String word) {

        BitmapWatermark.context = context;

        int w = src.getWidth();
        int h = src.getHeight();
        // The copy uses 16 bits per pixel with no alpha channel.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(src, 0, 0, null);

        if (!TextUtils.isEmpty(word)) {

            int windowWidth = getScreenWidth();
            // Integer arithmetic before the float conversion: 18dp at density 3 is 54 px, and for
            // a 3000-px-wide image on a 1080-px screen 54*3000/1080 gives 150.
            float textSize = dp2px(context, 18) * w / windowWidth;

            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();

            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(0.5f, 0, 1, Color.YELLOW);//留下阴影
            textPaint.setAntiAlias(true);
            textPaint.getTextBounds(word, 0, word.length(), bounds);
            textPaint.setColor(Color.RED);

            // Text wraps at the image width minus one text size, with line spacing multiplier 1
            // and 0.5 px extra.
            StaticLayout myStaticLayout = new StaticLayout(word, 0, word.length(), textPaint,
                    (int) (w - textSize), Layout.Alignment.ALIGN_NORMAL, 1, 0.5f, true);

            // Moves the origin to the scaled 8dp margin and five-sixths of the height, so for h =
            // 1200 the text starts at y = 1000.
            canvas.translate(dp2px(context, 8) * w / windowWidth, h - h / 6);
            myStaticLayout.draw(canvas);
        }

        canvas.save();
        canvas.restore();

        return result;
    }

    /**
     * 获取手机width
     */
    private static int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    private static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 18dp at density 2.75 is 49.5 and becomes 50.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 从文件读大图
     */
    public static Bitmap radioFile(String file, int width, int height) {
        // 获得图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding, decodeFile fills outWidth/outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(file, options);
        // The decoder rounds the sample size down to a power of two, so a computed 3 acts as 2.
        options.inSampleSize = getSimpleSize(options.outWidth, options.outHeight, width,
                height);
        // 重新读取图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * 计算大图所需要的缩放
     */
    private static int getSimpleSize(int width, int height, int reqWidth, int reqHeight) {
        // Only the longer side is checked against its own limit; a square image is checked by
        // width first, then height. Integer division floors: 4000x3000 with reqWidth 1000 gives 4.
        int size = 1;
        int size1 = 1;
        int size2 = 1;
        if (width >= height && width > reqWidth) {
            // 如果宽在图上比高在图上大并且 宽比预定义宽大
            // 计算缩放 = 宽在图上/预定义宽
            size1 = width / reqWidth;
        } else if (height >= width && height > reqHeight) {
            // 高在图上比宽在图上大并且 高比预定义高大
            // 计算缩放 = 高在图上/预定义高
            size2 = height / reqHeight;
        }
        // At most one branch above ran, so this picks the value it set; 3000x4000 with limits
        // 1000x1000 takes the height branch and gives 4.
        size = size1 > size2 ? size1 : size2;
        if (size <= 1) {
            size = 1;
        }
        return size;
    }
}
