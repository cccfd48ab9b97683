package com.wj.ps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the task tests do on a screen: wait for the back end's answer, find and tap texts. */
public final class Screens {

    private Screens() {
    }

    /** Lets the main looper run until the condition holds (about ten seconds at most). */
    public static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("condition not reached; latest toast: " + toast() + "; calls: " + com.wj.ps.backend.Backend.shared().calls(), condition.getAsBoolean());
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view showing the text, or its nearest clickable parent. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing to tap for " + text, view != null);
        tap(view);
    }

    /**
     * Taps a view and lets the tap settle: ButterKnife ignores every tap, in any later test too,
     * until the main looper has run the step that re-enables taps.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger along a slide bar from its knob (its last child) to the bar's right end, and lets go. */
    public static void swipe(View bar) {
        View knob = bar instanceof ViewGroup && ((ViewGroup) bar).getChildCount() > 0 ? ((ViewGroup) bar).getChildAt(((ViewGroup) bar).getChildCount() - 1) : bar;
        float x = knob.getLeft() + knob.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        float end = bar.getWidth() - knob.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x + (end - x) * step / 10, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, end, y, 0));
    }

    /** Taps the posted notification with that title, as a user would in the notification bar. */
    public static void tapNotification(String title) throws Exception {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                notification.contentIntent.send();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /** The text of the newest toast, whether set as text or shown in its own view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? null : allText(toast.getView());
    }

    private static String allText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
