// Stand-in for the Baidu Map SDK's MapView: a FrameLayout that owns a BaiduMap. Without map tiles it
// draws a plain background with the map's circles, markers and location dot at their Web-Mercator
// positions, places the info window above its point, pans on drag and reports marker taps.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControlsShown = true;
    private View infoView;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** Lifecycle forwarding from the activity; there is no rendering thread to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Drops the map's overlays and info window. */
    public void onDestroy() {
        map.clear();
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    void statusChanged() {
        requestLayout();
        invalidate();
    }

    void showInfoWindowView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        infoView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeInfoWindowView(View view) {
        if (infoView == view) infoView = null;
        removeView(view);
    }

    float[] toScreen(LatLng p) {
        MapStatus s = map.status;
        float d = density();
        return new float[]{
                (float) (getWidth() / 2.0 + MercatorMath.x(p.longitude, s.zoom, d) - MercatorMath.x(s.target.longitude, s.zoom, d)),
                (float) (getHeight() / 2.0 + MercatorMath.y(p.latitude, s.zoom, d) - MercatorMath.y(s.target.latitude, s.zoom, d))};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) post(map::onViewLaidOut);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (infoView != null && window != null && window.position != null) {
            float[] p = toScreen(window.position);
            int w = infoView.getMeasuredWidth(), h = infoView.getMeasuredHeight();
            // Centred over its point, but kept inside the map so that its text reads whole.
            int l = Math.max(0, Math.min(Math.round(p[0] - w / 2f), getWidth() - w)), b = Math.round(p[1] + window.yOffset);
            infoView.layout(l, b - h, l + w, b);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        List<Overlay> sorted = new ArrayList<>(map.overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        for (Overlay o : sorted) {
            if (o instanceof Circle) {
                Circle c = (Circle) o;
                float[] p = toScreen(c.center);
                float r = (float) (c.radius * MercatorMath.pixelsPerMetre(c.center.latitude, map.status.zoom, density()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.fillColor);
                canvas.drawCircle(p[0], p[1], r, paint);
                if (c.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(c.stroke.strokeWidth);
                    paint.setColor(c.stroke.color);
                    canvas.drawCircle(p[0], p[1], r, paint);
                }
            } else if (o instanceof Marker) {
                Marker m = (Marker) o;
                float[] p = toScreen(m.position);
                Bitmap b = m.icon != null ? m.icon.getBitmap(getContext()) : null;
                if (b != null) {
                    canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] - b.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(p[0], p[1] - 8 * density(), 8 * density(), paint);
                }
            }
        }
        MyLocationData me = map.myLocationData;
        if (map.myLocationEnabled && me != null) {
            float[] p = toScreen(new LatLng(me.latitude, me.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x331E88E5);
            canvas.drawCircle(p[0], p[1], (float) (me.accuracy * MercatorMath.pixelsPerMetre(me.latitude, map.status.zoom, density())), paint);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p[0], p[1], 6 * density(), paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        float slop = 8 * density();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                    map.onDragStart();
                }
                if (dragging) {
                    MapStatus s = map.status;
                    float d = density();
                    double x = MercatorMath.x(s.target.longitude, s.zoom, d) - (event.getX() - lastX);
                    double y = MercatorMath.y(s.target.latitude, s.zoom, d) - (event.getY() - lastY);
                    map.onDrag(new MapStatus(MercatorMath.fromWorld(x, y, s.zoom, d), s.zoom));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onDragEnd();
                } else {
                    Marker hit = markerAt(event.getX(), event.getY());
                    if (hit != null) map.onMarkerTapped(hit);
                    else performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.onDragEnd();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Marker markerAt(float x, float y) {
        Marker best = null;
        float half = 16 * density();
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            float[] p = toScreen(m.position);
            Bitmap b = m.icon != null ? m.icon.getBitmap(getContext()) : null;
            float w2 = b != null ? b.getWidth() / 2f : half, h = b != null ? b.getHeight() : 2 * half;
            if (x >= p[0] - w2 && x <= p[0] + w2 && y >= p[1] - h && y <= p[1]
                    && (best == null || m.zIndex >= best.zIndex)) best = m;
        }
        return best;
    }
}
