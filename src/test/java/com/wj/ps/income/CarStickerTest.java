package com.wj.ps.income;

import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.FreshApp;
import com.wj.ps.Screens;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.dialog.MessageDilog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarStickerTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void theStickerScreenOpensItsUploadHistory() throws Exception {
        CarStickerActivity sticker = Robolectric.buildActivity(CarStickerActivity.class).setup().get();
        assertEquals("上传历史", ((TextView) sticker.findViewById(R.id.mRight_Enter)).getText().toString());

        sticker.findViewById(R.id.mRight_Enter).performClick();
        Intent next = shadowOf(sticker).getNextStartedActivity();
        UploadHistoryActivity history = Robolectric.buildActivity(UploadHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.XRView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEmptyPlateIsRefusedBeforeAnyUpload() throws Exception {
        CarStickerActivity sticker = Robolectric.buildActivity(CarStickerActivity.class).setup().get();
        ((EditText) sticker.findViewById(R.id.cardStickEdit)).setText("");
        sticker.findViewById(R.id.commit).performClick();
        // ButterKnife's click debouncer re-opens on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDilog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请填写车牌号"));
        assertFalse(Backend.shared().calls().contains("/api/v2/paster/upload"));
    }

    @Test
    public void eachSidesPictureGoesUpUnderItsSideWhicheverUploadEndsFirst() throws Exception {
        CarStickerActivity sticker = Robolectric.buildActivity(CarStickerActivity.class).setup().get();
        ((TextView) sticker.findViewById(R.id.cardStickText)).setText("浙");
        ((EditText) sticker.findViewById(R.id.cardStickEdit)).setText("A12345");
        File left = picture(0xdd0000, 64), right = picture(0x00b400, 96), back = picture(0x0000dd, 128);
        // Taken back first, then left, then right.
        take(sticker, R.id.lf_Image3, back);
        take(sticker, R.id.lf_Image1, left);
        take(sticker, R.id.lf_Image2, right);
        // The left picture's upload ends last: its progress report waits until the other two uploads have ended.
        Set<Thread> others = ConcurrentHashMap.newKeySet();
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                if (!line.startsWith("D/PutObject:")) return;
                if (!line.endsWith(" totalSize: " + left.length())) {
                    others.add(Thread.currentThread());
                    return;
                }
                try {
                    for (int i = 0; i < 100 && others.size() < 2; i++) Thread.sleep(50);
                    for (Thread other : others) other.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        Backend backend = Backend.shared();
        try {
            Screens.tap(sticker.findViewById(R.id.commit));
            waitUntil(() -> backend.table("pasters").size() == 2);
        } finally {
            ShadowLog.stream = null;
        }

        // 上传历史's newest row opens each side's own picture.
        UploadHistoryActivity history = Robolectric.buildActivity(UploadHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.XRView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertArrayEquals(Files.readAllBytes(left.toPath()), opened(history, list, R.id.image_1));
        assertArrayEquals(Files.readAllBytes(right.toPath()), opened(history, list, R.id.image_2));
        assertArrayEquals(Files.readAllBytes(back.toPath()), opened(history, list, R.id.image_3));
    }

    /** A JPEG of one colour, as wide as asked. */
    private static File picture(int rgb, int width) throws Exception {
        BufferedImage image = new BufferedImage(width, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        File file = File.createTempFile("side", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Taps a side's camera and hands back the picture taken. */
    private static void take(CarStickerActivity sticker, int side, File picture) throws Exception {
        Screens.tap(sticker.findViewById(side));
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath()));
        shadowOf(sticker).callOnActivityResult(EasyPhotos.lastStarted.requestCode, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
    }

    /** The picture that a thumbnail of the history's first row opens. */
    private static byte[] opened(UploadHistoryActivity history, RecyclerView list, int thumbnail) throws Exception {
        Screens.tap(list.getChildAt(0).findViewById(thumbnail));
        try (InputStream in = new URL(shadowOf(history).getNextStartedActivity().getStringExtra("imagePath")).openStream()) {
            return in.readAllBytes();
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
