package com.wj.ps.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.sign.superfence.SuperFenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignActivityTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        // A device plays the sign sound from res/raw; Robolectric needs to be told it is playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void signWithAWatermarkedPhotoUploadsItAndStoresTheSign() throws Exception {
        SignActivity sign = open("PS2024050001");
        sign.mNormalRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sign.mNormalRecyclerView.layout(0, 0, 480, 200);
        sign.mNormalRecyclerView.findViewById(R.id.mFootPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mPhotograph).performClick();
        assertEquals(SignActivity.REQUEST_CameraCODE, EasyPhotos.lastStarted.requestCode);

        sign.onActivityResult(SignActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> sign.imageNormalList.size() == 1);
        String key = sign.imageNormalList.get(0).alyimageUrl;
        assertTrue(key.startsWith("sign/13800000001/"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/wj-receipt/" + key).length() > 0);

        Backend backend = Backend.shared();
        submit(sign);
        waitFor(() -> backend.table("signs").size() == 1);
        JsonObject stored = backend.table("signs").get(0).getAsJsonObject();
        assertEquals("PS2024050001", stored.get("orderNo").getAsString());
        assertEquals(key, stored.getAsJsonArray("receiptImageList").get(0).getAsJsonObject().get("imageName").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("签收成功", toastText());
    }

    @Test
    public void abnormalSignWithoutReasonIsNotSent() throws Exception {
        SignActivity sign = open("PS2024050001");
        sign.findViewById(R.id.receiptView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        submit(sign);
        assertEquals("请选择异常原因", toastText());
        assertTrue(Backend.shared().table("signs").isEmpty());
    }

    @Test
    public void signOutsideTheFenceAsksForAReason() throws Exception {
        SignActivity sign = open("PS2024050002");
        submit(sign);
        waitFor(() -> shadowOf(sign).peekNextStartedActivity() != null);
        Intent fence = shadowOf(sign).getNextStartedActivity();
        assertEquals(SuperFenceActivity.class.getName(), fence.getComponent().getClassName());
        assertTrue(fence.getStringExtra("errorMsg").contains("围栏"));
        assertTrue(Backend.shared().table("signs").isEmpty());
    }

    @Test
    public void requiredPhotosMustBeTakenFirst() throws Exception {
        SignActivity sign = open("PS2024050004");
        submit(sign);
        assertEquals("请上传门头照后再做签收！", toastText());
    }

    private static SignActivity open(String orderNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("ids", orderNo);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        waitFor(() -> sign.signBean != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return sign;
    }

    /** Taps 提交; the screen turns down taps within 1.5 s of the last one. */
    private static void submit(SignActivity sign) throws Exception {
        Thread.sleep(1600);
        sign.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent photoTaken() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        Bitmap bitmap = Bitmap.createBitmap(600, 450, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366aa);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getPath()));
        return new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
    }

    /** The text of the last toast (ToastUtils shows its text in a view of its own). */
    private static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
