package com.wj.ps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.umeng.message.PushAgent;
import com.wj.ps.login.SplashsActivity;
import com.wj.ps.push.umengpush.MipushActivity;

import org.android.agoo.xiaomi.MiPushRegistar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Starts the app as Android would (the manifest's Application, then the launcher activity) and
 * leaves each screen's texts and a PNG of it in target/screens. Run by the README's start command;
 * -Dapp.steps names what a user does, in order, e.g. "agree,login=13800000000/123456".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    private Activity current;
    private final StringBuilder messages = new StringBuilder();
    private final Set<Dialog> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private Toast lastToast;
    private int shot;
    private final File out = new File(System.getProperty("app.screens", "target/screens"));

    @Test
    public void start() throws Exception {
        out.mkdirs();
        FreshApp.reset();
        current = Robolectric.buildActivity(SplashsActivity.class).setup().get();
        settle();
        capture();
        for (String step : System.getProperty("app.steps", "").split(",")) {
            if (step.isEmpty()) continue;
            String[] kv = step.split("=", 2);
            switch (kv[0]) {
                case "push":
                    push(kv[1].split("\\|", 4));
                    break;
                case "notification":
                    Screens.tapNotification(kv[1]);
                    break;
                case "agree":
                    click(top(), "同意");
                    break;
                case "login":
                    String[] np = kv[1].split("/", 2);
                    View root = top();
                    ((EditText) root.findViewById(R.id.loginName)).setText(np[0]);
                    ((EditText) root.findViewById(R.id.password)).setText(np.length > 1 ? np[1] : "");
                    root.findViewById(R.id.login).performClick();
                    break;
                case "click":
                    click(top(), kv[1]);
                    break;
                case "wait":
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(kv[1])));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            watch();
            settle();
            capture();
        }
    }

    /** Notes a dialog or toast that has just appeared, since the code's messages vanish by themselves. */
    private void watch() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && seen.add(dialog)) {
            StringBuilder texts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), texts);
            messages.append("-- shown: ").append(dialog.getClass().getSimpleName()).append(": ")
                    .append(texts.toString().trim().replace('\n', ' ')).append('\n');
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            messages.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
    }

    /** Runs the main looper a little, waiting for the network, and follows started activities. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            watch();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // Another app's screen (camera, permission request, dialler): nothing to open here.
                messages.append("-- asks another app: ").append(next.getAction()).append('\n');
            } else if (next != null) {
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
                i = 0;
            }
            Thread.sleep(50);
        }
    }

    /**
     * A notification message from a push service: umeng|TITLE|TEXT|CUSTOM, getui|TITLE|TEXT|INTENT-URI,
     * or mi|TITLE|TEXT|CUSTOM (the Xiaomi channel, opening the click activity the app names for it).
     */
    private static void push(String[] message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if ("umeng".equals(message[0])) PushAgent.getInstance(app).deliverNotification(app, message[1], message[2], message[3]);
        else if ("getui".equals(message[0])) PushManager.getInstance().deliverNotification(app, message[1], message[2], message[3]);
        else if ("mi".equals(message[0])) MiPushRegistar.deliver(app, MipushActivity.class.getName(), message[1], message[2], message[3]);
        else throw new IllegalArgumentException("unknown push channel " + message[0]);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A tap the text does not take goes to the nearest view around it that does (a tab).
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable() || v == view) {
                    if (v.performClick()) return true;
                }
            }
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void capture() throws Exception {
        String name = String.format("%02d-%s", ++shot, current.getClass().getSimpleName());
        View activityView = current.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder(current.getClass().getName()).append('\n').append(messages);
        messages.setLength(0);
        collect(activityView, texts);
        Bitmap bitmap = render(activityView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("-- dialog ").append(dialog.getClass().getName()).append('\n');
            View dialogView = dialog.getWindow().getDecorView();
            collect(dialogView, texts);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(100, 0, 0, 0);
            Bitmap over = render(dialogView);
            canvas.drawBitmap(over, (bitmap.getWidth() - over.getWidth()) / 2f, (bitmap.getHeight() - over.getHeight()) / 2f, null);
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (FileOutputStream txt = new FileOutputStream(new File(out, name + ".txt"))) {
            txt.write(texts.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("screen " + name + ":\n" + texts);
    }

    private static Bitmap render(View view) {
        int w = view.getWidth() > 0 ? view.getWidth() : 720;
        int h = view.getHeight() > 0 ? view.getHeight() : 1280;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, w, view.getMeasuredHeight());
            h = Math.max(1, view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (t != null && t.length() > 0) texts.append(t).append('\n');
            else if (hint != null && hint.length() > 0) texts.append('[').append(hint).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
