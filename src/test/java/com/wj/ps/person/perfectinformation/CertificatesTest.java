package com.wj.ps.person.perfectinformation;

import static com.wj.ps.sign.Screens.photoTaken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CertificatesTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void certificateScreenShowsTheStoredCarAndSubmitNeedsAllPhotos() throws Exception {
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        TextView car = screen.findViewById(R.id.mCarInformation);
        await(() -> "沪A12345 4.2米厢式货车".equals(car.getText().toString()));

        tap(screen.findViewById(R.id.mCommit));
        await(() -> "请上传身份证正面".equals(toast()));
    }

    @Test
    public void leavingTheCertificateScreenBeforeItsPhotosArriveDoesNotCrash() throws Exception {
        Backend.shared().row("certificates", "loginName", "13800000001").addProperty("faceIdentificationImg", "sign-photo.png");
        Robolectric.buildActivity(PerfectInformationActivity.class).create().start().resume().pause().stop().destroy();
        // The stored photos answer after the screen closed: none is loaded for it.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void theWordsOcrReadsOnAnIdCardFillTheFormThatIsSent() throws Exception {
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        tap(screen.findViewById(R.id.mSFZ_Z));
        Intent cameraIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("IDCardFront", cameraIntent.getStringExtra("contentType"));

        // The camera app writes the photo where the OCR camera screen asks; the card's words go beside it.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writePhoto(photo, ("{\"words_result\":{\"姓名\":{\"words\":\"张三\"},"
                + "\"性别\":{\"words\":\"男\"},\"公民身份号码\":{\"words\":\"330102199001011234\"},"
                + "\"住址\":{\"words\":\"杭州市上城区解放路 1 号\"}}}"));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        screen.onActivityResult(102, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PositiveActivity.class.getName(), next.getComponent().getClassName());
        PositiveActivity front = Robolectric.buildActivity(PositiveActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", ((EditText) front.findViewById(R.id.mName)).getText().toString());
        assertEquals("330102199001011234", ((EditText) front.findViewById(R.id.mID)).getText().toString());
        tap(front.findViewById(R.id.mCommit));
        await(front::isFinishing);
        JsonObject stored = Backend.shared().row("certificates", "loginName", "13800000001");
        assertEquals("张三", stored.get("name").getAsString());
        assertEquals("330102199001011234", stored.get("idNo").getAsString());
        assertTrue(stored.has("faceIdentificationImg"));
    }

    @Test
    public void aLicencePhotoWithoutWordsIsNotSent() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "licence.jpg");
        writePhoto(photo, null);
        DrivingLicenseActivity licence = Robolectric.buildActivity(DrivingLicenseActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The driver types what the OCR could not read.
        int[] fields = {R.id.mName, R.id.mVehicletype, R.id.mCarCode, R.id.mIdentificationCode, R.id.mEngineNumber, R.id.mRegistrationdate, R.id.mDateIssue};
        for (int field : fields) ((TextView) licence.findViewById(field)).setText("2020-01-01");
        tap(licence.findViewById(R.id.mCommit));
        assertEquals("请上传正确的信息", toast());
        assertFalse(Backend.shared().calls().contains("/api/aliyun/sts"));
    }

    @Test
    public void anIdCardWhoseOcrReadsOnlyTheAddressIsNotSent() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "idcard.jpg");
        writePhoto(photo, "{\"words_result\":{\"住址\":{\"words\":\"杭州市上城区解放路 1 号\"}}}");
        PositiveActivity front = Robolectric.buildActivity(PositiveActivity.class,
                new Intent().putExtra("filePath", photo.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The driver types what the OCR could not read.
        ((TextView) front.findViewById(R.id.mName)).setText("张三");
        ((TextView) front.findViewById(R.id.mGender)).setText("男");
        ((TextView) front.findViewById(R.id.mID)).setText("330102199001011234");
        tap(front.findViewById(R.id.mCommit));
        assertEquals("请上传正确的信息", toast());
        assertFalse(Backend.shared().calls().contains("/api/aliyun/sts"));
    }

    @Test
    public void licenceFormsNameTheirFirstEmptyField() throws Exception {
        DriverLicenseActivity driver = Robolectric.buildActivity(DriverLicenseActivity.class).setup().get();
        tap(driver.findViewById(R.id.mCommit));
        assertEquals("请填写姓名", toast());

        ReverseSideActivity back = Robolectric.buildActivity(ReverseSideActivity.class).setup().get();
        tap(back.findViewById(R.id.mCommit));
        assertEquals("请填有效日期", toast());
    }

    @Test
    public void vehicleInformationNeedsItsPhotosAndTypesOfferLengths() throws Exception {
        VehicleInformationActivity vehicle = Robolectric.buildActivity(VehicleInformationActivity.class).setup().get();
        tap(vehicle.findViewById(R.id.mCommit));
        assertEquals("请完善信息", toast());

        VehicleTypeActivity types = Robolectric.buildActivity(VehicleTypeActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.mRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lengths = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        assertEquals(4, lengths.getAdapter().getItemCount());
    }

    @Test
    public void vehicleInformationWithAllFourPhotosIsSubmittedOnceWithFourKeys() throws Exception {
        VehicleInformationActivity vehicle = vehicleWithFourPhotos(photoTaken());
        tap(vehicle.findViewById(R.id.mCommit));
        Backend backend = Backend.shared();
        await(() -> backend.calls().contains("/api/driver/certificate/idCardFront") && !ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, backend.calls().stream().filter("/api/driver/certificate/idCardFront"::equals).count());
        assertEquals(4, backend.row("certificates", "loginName", "13800000001").getAsJsonArray("vehicleImages").size());
    }

    @Test
    public void vehicleInformationSaysWhyTheUploadCredentialsAreRefused() throws Exception {
        Backend backend = Backend.shared();
        backend.table("ossCredentials").remove(backend.row("ossCredentials", "loginName", "13800000001"));
        VehicleInformationActivity vehicle = vehicleWithFourPhotos(photoTaken());
        tap(vehicle.findViewById(R.id.mCommit));
        await(() -> "未开通图片上传".equals(toast()));
    }

    @Test
    public void aRetryAfterAFailedVehiclePhotoUploadSubmitsOnlyItsOwnKeys() throws Exception {
        Intent owner = photoTaken();
        File ownerPhoto = new File(((Photo) owner.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS).get(0)).path);
        byte[] ownerBytes = Files.readAllBytes(ownerPhoto.toPath());
        VehicleInformationActivity vehicle = vehicleWithFourPhotos(owner);
        vehicle.findViewById(R.id.mCommit).performClick();
        // Up to the credentials' arrival, which starts the compression; the owner photo then goes
        // missing before it is uploaded, while the other three upload.
        for (int i = 0; i < 1000 && vehicle.accessKeyId == null; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) if ("luban".equals(thread.getName())) thread.join();
        assertTrue(ownerPhoto.delete());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("图片上传失败", toast());
        // The objects stored so far, the first round's three among them.
        Set<String> firstRound;
        try (Stream<Path> stored = Files.walk(Paths.get(System.getProperty("oss.store")))) {
            firstRound = stored.map(path -> path.getFileName().toString()).collect(Collectors.toSet());
        }

        Files.write(ownerPhoto.toPath(), ownerBytes);
        tap(vehicle.findViewById(R.id.mCommit));
        Backend backend = Backend.shared();
        await(() -> backend.calls().contains("/api/driver/certificate/idCardFront") && !ShadowDialog.getLatestDialog().isShowing());
        JsonArray keys = backend.row("certificates", "loginName", "13800000001").getAsJsonArray("vehicleImages");
        assertEquals(4, keys.size());
        for (JsonElement key : keys) assertFalse(key.getAsString(), firstRound.contains(new File(key.getAsString()).getName()));
    }

    /** The vehicle screen with the owner photo given, the plate photo whose number the OCR reads, and two more photos. */
    private static VehicleInformationActivity vehicleWithFourPhotos(Intent ownerPhoto) throws Exception {
        VehicleInformationActivity vehicle = Robolectric.buildActivity(VehicleInformationActivity.class).setup().get();
        vehicle.onActivityResult(1, Activity.RESULT_OK, ownerPhoto);
        tap(vehicle.findViewById(R.id.mHeadPhoto));
        File plate = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.jpg");
        writePhoto(plate, "{\"words_result\":{\"number\":\"沪A12345\"}}");
        vehicle.onActivityResult(122, Activity.RESULT_OK, null);
        vehicle.onActivityResult(2, Activity.RESULT_OK, photoTaken());
        vehicle.onActivityResult(3, Activity.RESULT_OK, photoTaken());
        return vehicle;
    }

    /** A photo as the camera leaves it, with the words the OCR stand-in reads on it beside it (none if null). */
    private static void writePhoto(File photo, String ocrWords) throws IOException {
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (ocrWords != null) Files.write(new File(photo.getPath() + ".ocr.json").toPath(), ocrWords.getBytes(StandardCharsets.UTF_8));
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.mToastContent)).getText().toString();
    }

    /** A tap, then the main looper runs: ButterKnife takes the next tap only after that. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
