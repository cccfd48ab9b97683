package com.wj.ps.person;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wj.ps.backend.Backend;
import com.wj.ps.dialog.MessageDilog;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the person-centre tests share: waiting for network answers and reading the app's messages. */
final class Screens {

    private Screens() {
    }

    /** The back-end stand-in of this process. */
    static Backend backend() {
        try {
            return Backend.shared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void tap(View view) {
        com.wj.ps.Screens.tap(view);
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        com.wj.ps.Screens.waitUntil(condition);
    }

    /** The text of the app's message dialog (CommonUI.showFailToast), or null if none is showing. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MessageDilog && dialog.isShowing() ? firstText(dialog.getWindow().getDecorView()) : null;
    }

    /** All the texts a view shows, in order. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
