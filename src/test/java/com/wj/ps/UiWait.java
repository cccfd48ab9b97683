package com.wj.ps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets network answers reach the main looper, and reads what the app showed. */
public final class UiWait {

    private UiWait() {
    }

    /** Runs the main looper until the condition holds (about 12 s at most); false if it never did. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    public static void tap(View view) {
        Screens.tap(view);
    }

    /** Whether the activity's screen, laid out as on a phone, shows the text. */
    public static boolean screenShows(android.app.Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shows(root, text);
    }

    /** Taps the nearest clickable view around the first text view of the screen that shows the text. */
    public static boolean tapText(android.app.Activity activity, String text) {
        return tapText(activity.getWindow().getDecorView(), text);
    }

    /** The same within a window's root view, such as a dialog's. */
    public static boolean tapText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) return false;
        tap(view);
        return true;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the view tree shows the text somewhere. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether the latest toast or dialog shows the text. */
    public static boolean told(String text) {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast.contains(text)) return true;
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() != null && shows(latest.getView(), text)) return true;
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.getWindow() != null && shows(dialog.getWindow().getDecorView(), text);
    }
}
