package com.wj.ps.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.wj.ps.sign.Screens.layOut;
import static com.wj.ps.sign.Screens.photoTaken;
import static com.wj.ps.sign.Screens.tapAfterPause;
import static com.wj.ps.sign.Screens.toastText;
import static com.wj.ps.sign.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.activity.PhotoShowActivity;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.supplementsheet.ReportingAnomaliesActivity;
import com.wj.ps.sign.superfence.SuperFenceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignActivityTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @After
    public void tearDown() {
        LocationClient.setLastKnownLocation(null);
    }

    @Test
    public void signWithAWatermarkedPhotoUploadsItAndStoresTheSign() throws Exception {
        SignActivity sign = open("PS2024050001");
        layOut(sign.mNormalRecyclerView);
        sign.mNormalRecyclerView.findViewById(R.id.mFootPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mPhotograph).performClick();
        assertEquals(SignActivity.REQUEST_CameraCODE, EasyPhotos.lastStarted.requestCode);

        sign.onActivityResult(SignActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> sign.imageNormalList.size() == 1);
        String key = sign.imageNormalList.get(0).alyimageUrl;
        assertTrue(key.startsWith("sign/13800000001/"));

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
    public void photosShowInTheGridFromWhereTheyWereUploaded() throws Exception {
        ActivityController<SignActivity> screen = openScreen("PS2024050001");
        SignActivity sign = screen.get();
        for (int taken = 1; taken <= 2; taken++) {
            layOut(sign.mNormalRecyclerView);
            sign.mNormalRecyclerView.getChildAt(taken - 1).findViewById(R.id.mFootPhoto).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.mPhotograph).performClick();
            sign.onActivityResult(SignActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
            int count = taken;
            waitFor(() -> sign.imageNormalList.size() == count);
        }
        layOut(sign.mNormalRecyclerView);
        for (int i = 0; i < 2; i++) {
            ImageView tile = sign.mNormalRecyclerView.getChildAt(i).findViewById(R.id.mContentPhoto);
            waitFor(() -> tile.getDrawable() instanceof BitmapDrawable);
        }

        // Back from another screen (上传追溯码, 商品明细) the sign reloads and still counts the photos shown.
        sign.image_num.setText("");
        screen.pause().stop().restart().resume();
        waitFor(() -> sign.image_num.length() > 0);
        assertEquals("2/8", sign.image_num.getText().toString());
    }

    @Test
    public void photoDeletedInThePreviewLeavesTheSign() throws Exception {
        standAt(31.2, 121.6, "中国上海市浦东新区张江路100号");
        SignActivity sign = open("PS2024050001");
        layOut(sign.mNormalRecyclerView);
        sign.mNormalRecyclerView.findViewById(R.id.mFootPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mPhotograph).performClick();
        sign.onActivityResult(SignActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> sign.imageNormalList.size() == 1);
        layOut(sign.mNormalRecyclerView);
        sign.mNormalRecyclerView.getChildAt(0).findViewById(R.id.mContentPhoto).performClick();
        Intent preview = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(PhotoShowActivity.class.getName(), preview.getComponent().getClassName());

        PhotoShowActivity shown = Robolectric.buildActivity(PhotoShowActivity.class, preview).setup().get();
        assertEquals(sign.imageNormalList.get(0).date, ((TextView) shown.findViewById(R.id.mData)).getText().toString());
        shadowOf(shown).clickMenuItem(R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.goCa).performClick();
        assertEquals("上海市浦东新区张江路100号", ((TextView) shown.findViewById(R.id.mAddress)).getText().toString());
        assertTrue(shown.isFinishing());
        shadowOf(sign).receiveResult(preview, shadowOf(shown).getResultCode(), null);
        assertEquals(0, sign.imageNormalList.size());
        assertEquals("0/8", sign.image_num.getText().toString());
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

        // The driver picks a reason on the fence screen; the sign then goes through.
        SuperFenceActivity reasons = Robolectric.buildActivity(SuperFenceActivity.class, fence).setup().get();
        RecyclerView reasonList = reasons.findViewById(R.id.mRecyclerView);
        waitFor(() -> reasonList.getAdapter().getItemCount() == 3);
        tapAfterPause(reasons.findViewById(R.id.mBuQ));
        assertEquals("请选择超围栏原因", toastText());
        layOut(reasonList);
        reasonList.getChildAt(1).performClick();
        reasons.findViewById(R.id.mBuQ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sign.mPrompt.getText().toString().contains("定位偏差"));
        Backend backend = Backend.shared();
        submit(sign);
        waitFor(() -> backend.table("signs").size() == 1);
        waitFor(() -> "签收成功".equals(toastText()));
        assertEquals("2", backend.table("signs").get(0).getAsJsonObject().get("signOutFenceType").getAsString());
    }

    @Test
    public void aDispatchPointSignedAwayFromItsStoreOffersToCorrectItsAddress() throws Exception {
        // The driver stands some 3 km from 教工路店, whose fence is 1 km.
        standAt(30.30, 120.10, "杭州市西湖区文一西路 1 号");
        SignActivity sign = open("PS202612160003");
        submit(sign);
        waitFor(() -> shadowOf(sign).peekNextStartedActivity() != null);
        SuperFenceActivity reasons = Robolectric.buildActivity(SuperFenceActivity.class, shadowOf(sign).getNextStartedActivity()).setup().get();
        RecyclerView reasonList = reasons.findViewById(R.id.mRecyclerView);
        waitFor(() -> reasonList.getAdapter().getItemCount() == 3);
        layOut(reasonList);
        // 客户地址变更 leads on to correcting the store's address.
        reasonList.getChildAt(0).performClick();
        tapAfterPause(reasons.findViewById(R.id.mBuQ));
        assertEquals(ReportingAnomaliesActivity.class.getName(), shadowOf(reasons).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Backend.shared().table("signs").isEmpty());
    }

    @Test
    public void aDraggedPointWithoutAnAddressIsNotSentWithTheDevicesAddress() throws Exception {
        standAt(30.30, 120.10, "杭州市西湖区文一西路 1 号");
        SignActivity sign = open("PS202612160003");
        submit(sign);
        waitFor(() -> shadowOf(sign).peekNextStartedActivity() != null);
        SuperFenceActivity reasons = Robolectric.buildActivity(SuperFenceActivity.class, shadowOf(sign).getNextStartedActivity()).setup().get();
        RecyclerView reasonList = reasons.findViewById(R.id.mRecyclerView);
        waitFor(() -> reasonList.getAdapter().getItemCount() == 3);
        // Dragged some 11 km away, where no address is found.
        ((MapView) reasons.findViewById(R.id.mMapView)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.40, 120.10)));
        assertEquals("请检查网络或定位是否开启", toastText());
        layOut(reasonList);
        reasonList.getChildAt(0).performClick();
        tapAfterPause(reasons.findViewById(R.id.mBuQ));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent correction = shadowOf(reasons).getNextStartedActivity();
        assertEquals("30.3", correction.getStringExtra("latitude"));
        assertEquals("120.1", correction.getStringExtra("longitude"));
    }

    @Test
    public void requiredPhotosMustBeTakenFirst() throws Exception {
        SignActivity sign = open("PS2024050004");
        submit(sign);
        assertEquals("请上传门头照后再做签收！", toastText());
    }

    @Test
    public void theStackPhotoIsSentForRecognitionAsAStackPhoto() throws Exception {
        SignActivity sign = open("PS2024050004");
        layOut(sign.mBWRecyclerView);
        sign.mBWRecyclerView.getChildAt(1).findViewById(R.id.mContentPhoto).performClick();
        assertEquals(SignActivity.Request_BWCode, EasyPhotos.lastStarted.requestCode);
        sign.onActivityResult(SignActivity.Request_BWCode, Activity.RESULT_OK, photoTaken());
        Backend backend = Backend.shared();
        waitFor(() -> backend.table("ocrImages").size() == 1);
        assertEquals("2", backend.table("ocrImages").get(0).getAsJsonObject().get("type").getAsString());
    }

    /** Puts the phone there, as the location SDK reports it and as the app last read it. */
    private static void standAt(double latitude, double longitude, String address) {
        BDLocation here = new BDLocation();
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAddrStr(address);
        LocationClient.setLastKnownLocation(here);
        Config.latitude = String.valueOf(latitude);
        Config.longitude = String.valueOf(longitude);
    }

    private static SignActivity open(String orderNo) throws Exception {
        return openScreen(orderNo).get();
    }

    private static ActivityController<SignActivity> openScreen(String orderNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("ids", orderNo);
        ActivityController<SignActivity> screen = Robolectric.buildActivity(SignActivity.class, intent).setup();
        waitFor(() -> screen.get().signBean != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    private static void submit(SignActivity sign) throws Exception {
        tapAfterPause(sign.findViewById(R.id.btn_submit));
    }
}
