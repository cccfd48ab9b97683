package com.wj.ps.sign;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the tests of signing, codes and receipts do as a user would. */
public final class Screens {

    private Screens() {
    }

    public static void waitFor(BooleanSupplier done) throws Exception {
        com.wj.ps.Screens.waitUntil(done);
    }

    /** Taps a view after the screens' 1.5 s guard against repeated taps. */
    public static void tapAfterPause(View view) throws Exception {
        Thread.sleep(1600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lays a list out on a 480 x 800 area so that its rows exist. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The text of the last toast (ToastUtils shows its text in a view of its own). */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : firstText(ShadowToast.getLatestToast().getView());
    }

    public static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** What the photo picker hands back after a photo was taken: a JPEG in the cache folder. */
    public static Intent photoTaken() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(600, 450, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getPath()));
        return new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
    }
}
