// Stand-in for ShadowViewHelper: gives a view a soft shadow, drawn under its existing background,
// offset by (dx, dy) and blurred by the property's radius.
package com.wangjie.shadowviewhelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class ShadowViewHelper {
    public static void bindShadowHelper(ShadowProperty property, View view, float dx, float dy) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Drawable shadow = new ShadowDrawable(property, dx, dy);
        Drawable background = view.getBackground();
        view.setBackground(background == null ? shadow : new LayerDrawable(new Drawable[]{shadow, background}));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float dx;
        private final float dy;

        ShadowDrawable(ShadowProperty property, float dx, float dy) {
            this.radius = Math.max(property.getShadowRadius(), 0.1f);
            this.dx = dx;
            this.dy = dy;
            paint.setColor(0xFFFFFFFF);
            paint.setShadowLayer(radius, dx, dy, property.getShadowColor());
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            RectF r = new RectF(b.left + radius, b.top + radius,
                    b.right - radius - Math.abs(dx), b.bottom - radius - Math.abs(dy));
            canvas.drawRect(r, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
