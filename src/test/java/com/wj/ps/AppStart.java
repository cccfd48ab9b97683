package com.wj.ps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.igexin.sdk.PushManager;
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity;
import com.umeng.message.PushAgent;
import com.wj.ps.backend.Backend;
import com.wj.ps.bean.DeliverInfoBean;
import com.wj.ps.bean.NewOrderBean;
import com.wj.ps.bean.PickUpGoodsInfoBean;
import com.wj.ps.common.view.WheelView;
import com.wj.ps.login.SplashsActivity;
import com.wj.ps.push.umengpush.MipushActivity;
import com.wj.ps.qrcode.scan.ScanManUtils;
import com.zltd.industry.ScannerManager;

import org.android.agoo.xiaomi.MiPushRegistar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the app as Android would (the manifest's Application, then the launcher activity) and
 * leaves each screen's texts and a PNG of it in target/screens. Run by the README's start command;
 * -Dapp.steps names what a user does, in order, e.g. "agree,login=13800000000/123456". Screens stay
 * below the ones they open, as Android keeps them, and get back the results they asked for. The
 * phone is a common one (360 x 640 dp at xhdpi), with WeChat installed (see installWeChat).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    /** The province, city and district at the start of an address (浙江省杭州市西湖区...). */
    private static final Pattern REGION = Pattern.compile("(\\p{IsHan}{1,7}?(?:省|自治区))?(\\p{IsHan}{1,7}?(?:市|自治州|地区|盟))?(\\p{IsHan}{1,6}?(?:区|县|旗|市))?");

    private Activity current;
    /** The screens under the current one, nearest first, and how each screen was started and is driven. */
    private final Deque<Activity> below = new ArrayDeque<>();
    private final Map<Activity, IntentForResult> startedBy = new IdentityHashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    /** The services the app has started and not stopped, by class name, as Android runs them. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** Another app's screen (camera, settings) that the current screen waits on, or null. */
    private IntentForResult otherApp;
    private final StringBuilder messages = new StringBuilder();
    private final Set<Dialog> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private Toast lastToast;
    /** The speech engine whose spoken texts are noted, and how many of them are. */
    private TextToSpeech speaker;
    private int spoken;
    /** How many of the driver's positions the back end had stored when last noted. */
    private int positions;
    private int shot;
    private final File out = new File(System.getProperty("app.screens", "target/screens"));

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // Each run starts with an empty folder: no screen of an earlier run stays beside this run's.
        for (File old : out.listFiles()) old.delete();
        FreshApp.reset();
        installWeChat();
        // A phone's speech engine reports ready soon after the app asks for it; Robolectric's never does.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (engine != null) shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ActivityController<SplashsActivity> launcher = Robolectric.buildActivity(SplashsActivity.class).setup();
        current = launcher.get();
        controllers.put(current, launcher);
        settle();
        capture();
        for (String step : steps(System.getProperty("app.steps", ""))) {
            if (step.isEmpty()) continue;
            String[] kv = step.split("=", 2);
            switch (kv[0]) {
                case "push":
                    push(kv[1].split("\\|", 4));
                    break;
                case "message":
                    message(kv[1].split("\\|", 2));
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
                    String[] nth = kv[1].split("#(?=\\d+$)");
                    if (nth.length > 1) {
                        clickNth(nth[0], Integer.parseInt(nth[1]));
                    } else if (!click(top(), kv[1])) {
                        // An icon shows no text: it is named by its resource id, the first shown one (a list's id taps its first row).
                        clickNth(kv[1], 1);
                    }
                    break;
                case "wheel":
                    String[] wheelValue = kv[1].split("/", 2);
                    wheel(wheelValue[0], wheelValue.length > 1 ? wheelValue[1] : "");
                    break;
                case "wait":
                    // The code reads the real clock too (System.currentTimeMillis): the looper's time and the real time pass together, a tenth of a second at a time.
                    long waitFrom = System.currentTimeMillis();
                    for (long ms = 100; ms <= 1000 * Long.parseLong(kv[1]); ms += 100) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        Thread.sleep(Math.max(0, waitFrom + ms - System.currentTimeMillis()));
                    }
                    break;
                case "type":
                    String[] idText = kv[1].split("/", 2);
                    typeCode(idText[0], idText.length > 1 ? idText[1] : "");
                    break;
                case "menu":
                    if (!menu(kv[1])) messages.append("-- no menu item ").append(kv[1]).append(" on this screen\n");
                    break;
                case "swipe":
                    View bar = byId(kv[1]);
                    if (bar != null) Screens.swipe(bar);
                    else messages.append("-- no view ").append(kv[1]).append(" on this screen\n");
                    break;
                case "back":
                    back();
                    break;
                case "allow":
                    allow();
                    break;
                case "photo":
                    photo(new File(kv[1]));
                    break;
                case "location":
                    // Where the phone is, as the location SDK reports it (its position and address).
                    String[] place = kv[1].split("/", 3);
                    BDLocation here = new BDLocation();
                    here.setLatitude(Double.parseDouble(place[0]));
                    here.setLongitude(Double.parseDouble(place[1]));
                    String address = place.length > 2 ? place[2] : place[0] + "," + place[1];
                    here.setAddrStr(address);
                    // The province, city and district that the address names, as the location SDK splits them.
                    Matcher parts = REGION.matcher(address);
                    parts.lookingAt();
                    here.setProvince(Objects.toString(parts.group(1), ""));
                    here.setCity(Objects.toString(parts.group(2), ""));
                    here.setDistrict(Objects.toString(parts.group(3), ""));
                    LocationClient.setLastKnownLocation(here);
                    break;
                case "device":
                    // The phone's brand, which names its hand-held scanner (ScanManUtils and ScanManager read it).
                    ShadowBuild.setBrand(kv[1]);
                    ScanManUtils.BRAND = kv[1];
                    com.wj.ps.qrcode.scan.ScanManager.BRAND = kv[1];
                    break;
                case "scanner":
                    if (!scanner(kv[1])) messages.append("-- no hand-held scanner on a ").append(Build.BRAND).append(" device\n");
                    break;
                case "marker":
                    marker(kv[1]);
                    break;
                case "scan":
                    if (!scan(kv[1])) messages.append("-- no scanner takes a code on this screen\n");
                    break;
                case "sms":
                    // The code of the newest text message the phone got, as the user reads it.
                    JsonArray texts = Backend.shared().table("texts");
                    typeCode(kv[1], texts.size() == 0 ? "" : texts.get(texts.size() - 1).getAsJsonObject().get("text").getAsString().replaceAll("\\D", ""));
                    break;
                case "captcha":
                    // The digits the screen's picture code shows, as the user reads them.
                    JsonArray captchas = Backend.shared().table("captchas");
                    typeCode(kv[1], captchas.size() == 0 ? "" : captchas.get(captchas.size() - 1).getAsJsonObject().get("code").getAsString());
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            watch();
            settle();
            capture();
        }
    }

    /** The steps, split at the commas outside braces: a message's JSON keeps its own commas. */
    private static List<String> steps(String all) {
        List<String> steps = new ArrayList<>();
        int depth = 0, from = 0;
        for (int i = 0; i <= all.length(); i++) {
            char c = i < all.length() ? all.charAt(i) : ',';
            if (c == '{' || c == '}') depth += c == '{' ? 1 : -1;
            else if (c == ',' && depth == 0) {
                steps.add(all.substring(from, i));
                from = i + 1;
            }
        }
        return steps;
    }

    /** Types text into the view of that resource id on the top screen or dialog. */
    private void typeCode(String id, String text) {
        View field = byId(id);
        if (field instanceof TextView) ((TextView) field).setText(text);
        else messages.append("-- no field ").append(id).append(" on this screen\n");
    }

    /** The hand-held scanner of the device's brand reads a code and hands it on as that device does. */
    private static boolean scanner(String code) {
        Application app = RuntimeEnvironment.getApplication();
        switch (Build.BRAND) {
            case "Urovo":
                new android.device.ScanManager().deliverScanResult(app, code);
                return true;
            case "alps":
                ScannerManager.getInstance().deliverScanResult(code.getBytes(StandardCharsets.UTF_8));
                return true;
            case "Newland":
                app.sendBroadcast(new Intent("com.android.action.SEND_SCAN_RESULT").putExtra("scan_result_one_bytes", code.getBytes(Charset.forName("GBK"))));
                return true;
            case "zltd":
                app.sendBroadcast(new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", code));
                return true;
            default:
                return false;
        }
    }

    /**
     * Taps the marker of a store on the screen's map, by the store's name or address or by its
     * place (LAT/LNG), with a finger on the map view where the marker is drawn.
     */
    private void marker(String store) {
        MapView map = viewOf(MapView.class, current.getWindow().getDecorView());
        LatLng place = map == null ? null : placeOf(store);
        if (place == null) {
            messages.append("-- no marker ").append(store).append(" on this screen\n");
            return;
        }
        Point at = map.getMap().getProjection().toScreenLocation(place);
        // The pin stands above its point.
        float x = at.x, y = at.y - 2 * current.getResources().getDisplayMetrics().density;
        if (x < 0 || y < 0 || x > map.getWidth() || y > map.getHeight()) {
            messages.append("-- marker ").append(store).append(" lies outside the map's view\n");
            return;
        }
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A place given as LAT/LNG, or the place of the store of that name or address in the order the map screen shows. */
    private LatLng placeOf(String store) {
        String[] latLng = store.split("/");
        if (latLng.length == 2 && latLng[0].matches("-?[\\d.]+") && latLng[1].matches("-?[\\d.]+")) {
            return new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        }
        Intent shown = current.getIntent();
        Serializable order = shown.getSerializableExtra(shown.getBooleanExtra("mBoolean", true) ? "bean" : "mTempbean");
        if (order == null) return null;
        Gson gson = new Gson();
        for (PickUpGoodsInfoBean point : gson.fromJson(gson.toJson(order), NewOrderBean.FixedListBean.class).getPickUpGoodsInfo()) {
            for (DeliverInfoBean stop : point.getDeliverInfo()) {
                if (store.equals(stop.getLinkMan()) || stop.getAddress() != null && stop.getAddress().contains(store)) {
                    return new LatLng(stop.getEndLatitude(), stop.getEndLongitude());
                }
            }
        }
        return null;
    }

    /** Shows a code to the screen's camera scanner: a scanning screen's own, or a scan view on the screen. */
    private boolean scan(String code) {
        if (current instanceof BarcodeCameraScanActivity) return ((BarcodeCameraScanActivity) current).getCameraScan().deliver(code);
        QRCodeView view = viewOf(QRCodeView.class, current.getWindow().getDecorView());
        return view != null && view.deliver(code);
    }

    /** The first view of the type in the tree (a map view, a scan view). */
    private static <T extends View> T viewOf(Class<T> type, View view) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = viewOf(type, ((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Notes a dialog or toast that has just appeared, since the code's messages vanish by themselves. */
    private void watch() throws IOException {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || !seen.add(dialog)) continue;
            StringBuilder texts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), texts);
            messages.append("-- shown: ").append(dialog.getClass().getSimpleName()).append(": ")
                    .append(texts.toString().trim().replace('\n', ' ')).append('\n');
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            messages.append("-- toast: ").append(Screens.toast()).append('\n');
        }
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (engine != speaker) {
            speaker = engine;
            spoken = 0;
        }
        List<String> said = engine == null ? Collections.emptyList() : shadowOf(engine).getSpokenTextList();
        for (; spoken < said.size(); spoken++) messages.append("-- spoken: ").append(said.get(spoken)).append('\n');
        JsonArray stored = Backend.shared().table("locations");
        for (; positions < stored.size(); positions++) messages.append("-- back end stores position: ").append(stored.get(positions)).append('\n');
    }

    /**
     * The newest dialog still on the current screen: an older one stays under a newer one that
     * closed, and one of a screen below is covered by the screen above it.
     */
    private Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && ofCurrentScreen(dialogs.get(i).getContext())) return dialogs.get(i);
        }
        return null;
    }

    /** Whether a window's context is the current screen's (a dialog or pop-up of a screen below is covered). */
    private boolean ofCurrentScreen(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context == current;
    }

    /** Runs the main looper a little, waiting for the network, and follows the screens opened and closed. */
    private void settle() throws InterruptedException, IOException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            watch();
            runServices();
            IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null && (next.intent.getComponent() == null || !current.getPackageName().equals(next.intent.getComponent().getPackageName()))) {
                // Another app's screen (camera, permission request, dialler, WeChat): nothing to open here.
                messages.append("-- asks another app: ").append(asks(next.intent)).append('\n');
                otherApp = next;
            } else if (next != null) {
                open(next);
                i = 0;
            } else if (current.isFinishing() && returnBelow()) {
                i = 0;
            }
            Thread.sleep(50);
        }
    }

    /** What an intent asks of another app: its action or the app, and what a payment app is asked to pay (WeChat's pay request). */
    private static String asks(Intent intent) {
        StringBuilder asks = new StringBuilder(intent.getAction() != null ? intent.getAction() : intent.getComponent().flattenToShortString());
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            if (key.contains("payreq_") && extras.get(key) != null) asks.append(' ').append(key.substring(key.indexOf("payreq_") + 7)).append('=').append(extras.get(key));
        }
        return asks.toString();
    }

    /** Creates and starts each service that the app has started, and destroys each that it has stopped, as Android does. */
    private void runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent started; (started = app.getNextStartedService()) != null; ) {
            if (started.getComponent() == null) continue;
            ServiceController<? extends Service> service = services.get(started.getComponent().getClassName());
            if (service == null) {
                service = Robolectric.buildService(AppStart.<Service>classOf(started), started).create();
                services.put(started.getComponent().getClassName(), service);
            }
            service.withIntent(started).startCommand(0, ++startId);
        }
        for (Intent stopped; (stopped = app.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = stopped.getComponent() == null ? null : services.remove(stopped.getComponent().getClassName());
            if (service != null) service.destroy();
        }
    }

    /**
     * WeChat, the other app, is not rebuilt: a plain stand-in package is installed on the phone,
     * with the signature the WeChat SDK checks for and the pay screen it names, so that the SDK's
     * requests leave the app as on a phone with WeChat. It shows nothing and pays nothing.
     */
    private static void installWeChat() throws ReflectiveOperationException {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayStandIn");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** A pass-through message on a push channel, handed to the handler the app set on it: umeng|PAYLOAD. */
    private void message(String[] message) {
        Application app = RuntimeEnvironment.getApplication();
        if (!"umeng".equals(message[0])) throw new IllegalArgumentException("the app sets no pass-through handler on push channel " + message[0]);
        if (!PushAgent.getInstance(app).deliver(app, message[1])) messages.append("-- the app has set no pass-through handler yet\n");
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

    /** Opens a screen over the current one, which stays below it unless it is finishing. */
    private void open(IntentForResult next) {
        Activity from = current;
        ActivityController<? extends Activity> fromController = controllers.get(from);
        fromController.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(AppStart.<Activity>classOf(next.intent), next.intent).setup();
        current = controller.get();
        controllers.put(current, controller);
        startedBy.put(current, next);
        otherApp = null;
        if (from.isFinishing()) {
            close(from);
        } else {
            fromController.stop();
            below.push(from);
        }
    }

    /** The current screen has finished: the one below comes back, with the result asked of it. */
    private boolean returnBelow() {
        while (!below.isEmpty() && below.peek().isFinishing()) close(below.pop());
        if (below.isEmpty()) return false;
        Activity done = current;
        controllers.get(done).pause();
        current = below.pop();
        IntentForResult asked = startedBy.get(done);
        if (asked != null && asked.requestCode >= 0) {
            shadowOf(current).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        controllers.get(current).restart().resume();
        close(done);
        return true;
    }

    private void close(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        controller.stop().destroy();
        startedBy.remove(activity);
    }

    /** Back leaves another app's screen, closes a dialog, or goes back on the current screen. */
    private void back() {
        Dialog dialog = shownDialog();
        if (otherApp != null) {
            if (otherApp.requestCode >= 0) shadowOf(current).receiveResult(otherApp.intent, Activity.RESULT_CANCELED, null);
            otherApp = null;
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else {
            // The back key, down and up through the screen's window as the phone sends it, so the screen's own key handling runs.
            current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Allows what another app's screen asks: the permissions requested, or drawing over other apps. */
    private void allow() {
        if (otherApp == null) {
            messages.append("-- no other app's screen asks to allow anything\n");
            return;
        }
        Intent data = new Intent();
        String[] permissions = otherApp.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            int[] granted = new int[permissions.length];
            data.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
        }
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(otherApp.intent.getAction())) ShadowSettings.setCanDrawOverlays(true);
        shadowOf(current).receiveResult(otherApp.intent, Activity.RESULT_OK, data);
        otherApp = null;
    }

    /**
     * Answers the current screen's request for a picture, from the photo picker or the camera app,
     * with a copy of the file, and of the words beside it for the OCR stand-in (FILE.ocr.json).
     */
    private void photo(File picture) throws IOException {
        EasyPhotos.Builder picker = EasyPhotos.lastStarted;
        boolean camera = otherApp != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(otherApp.intent.getAction());
        if (picker != null) {
            EasyPhotos.lastStarted = null;
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(copy(picture, new File(current.getCacheDir(), System.nanoTime() + "-" + picture.getName())).getPath()));
            Intent data = new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
            if (picker.fragment != null) picker.fragment.onActivityResult(picker.requestCode, Activity.RESULT_OK, data);
            else shadowOf(picker.activity).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, data);
        } else if (camera) {
            Uri output = otherApp.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent data = new Intent();
            if (output != null) copy(picture, new File(output.getPath()));
            else data.putExtra("data", BitmapFactory.decodeFile(picture.getPath()));
            shadowOf(current).receiveResult(otherApp.intent, Activity.RESULT_OK, data);
            otherApp = null;
        } else {
            messages.append("-- no screen asks for a picture\n");
        }
    }

    private static File copy(File picture, File to) throws IOException {
        Files.copy(picture.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File words = new File(picture.getPath() + ".ocr.json");
        if (words.isFile()) Files.copy(words.toPath(), new File(to.getPath() + ".ocr.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> classOf(Intent intent) {
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A pop-up window (such as a region picker) shown over the current screen, or null. */
    @SuppressWarnings("unchecked")
    private View shownPopup() {
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(windows);
            for (int i = roots.size() - 1; i >= 0; i--) {
                if (roots.get(i).getClass().getName().endsWith("PopupDecorView") && roots.get(i).isShown() && ofCurrentScreen(roots.get(i).getContext())) return roots.get(i);
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private View top() {
        View popup = shownPopup();
        if (popup != null) return popup;
        Dialog dialog = shownDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    /** The view of that resource id on the top screen or dialog, or null. */
    private View byId(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        return id == 0 ? null : top().findViewById(id);
    }

    /** Taps the Nth shown view that shows TEXT or has that resource id, such as the control of a later row. */
    private void clickNth(String name, int n) {
        List<View> found = new ArrayList<>();
        shown(top(), name, current.getResources().getIdentifier(name, "id", current.getPackageName()), found);
        if (found.size() >= n) tap(found.get(n - 1));
        else messages.append("-- no ").append(name).append(" #").append(n).append(" on this screen\n");
    }

    /**
     * Turns a wheel (by resource id, or #N: the Nth shown wheel) with a finger, stroke by stroke,
     * until VALUE stands in its middle, so that the wheel's own touch handling selects it.
     */
    private void wheel(String name, String value) {
        List<View> wheels = new ArrayList<>();
        wheels(top(), wheels);
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (!name.startsWith("#")) wheels.removeIf(wheel -> wheel.getId() != id);
        int n = name.startsWith("#") ? Integer.parseInt(name.substring(1)) : 1;
        for (int stroke = 0; wheels.size() >= n && stroke < 100; stroke++) {
            Integer by = below(wheels.get(n - 1), value);
            if (by == null) break;
            if (by == 0) return;
            drag(wheels.get(n - 1), by);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        messages.append("-- no wheel ").append(name).append(" turns to ").append(value).append(" on this screen\n");
    }

    private static void wheels(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WheelView || view instanceof NumberPicker) found.add(view);
        else for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
    }

    /** How far (px) VALUE stands below the wheel's middle: 0 once it is there, null when the wheel has no such value. */
    private static Integer below(View wheel, String value) {
        if (wheel instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) wheel;
            for (int v = picker.getMinValue(); v <= picker.getMaxValue(); v++) {
                String[] labels = picker.getDisplayedValues();
                if (value.equals(labels == null ? String.valueOf(v) : labels[v - picker.getMinValue()])) return (v - picker.getValue()) * picker.getHeight() / 3;
            }
            return null;
        }
        ViewGroup rows = (ViewGroup) ((ViewGroup) wheel).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (value.contentEquals(((TextView) row).getText())) {
                int by = row.getTop() + row.getHeight() / 2 - wheel.getScrollY() - wheel.getHeight() / 2;
                return Math.abs(by) < row.getHeight() / 2 ? 0 : by;
            }
        }
        return null;
    }

    /** One stroke of a finger up (or down) the view by at most its height: down, past the touch slop, on, held still, and lifted. */
    private static void drag(View view, int by) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1;
        int length = Math.min(Math.abs(by), view.getHeight() - 2 * slop), sign = by > 0 ? -1 : 1;
        float x = view.getWidth() / 2f, y = by > 0 ? view.getHeight() - 1 : 1;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, y += sign * slop, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_MOVE, x, y += sign * length, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 420, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 520, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void shown(View view, String text, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) || id != 0 && view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), text, id, found);
    }

    /** Opens the screen's menu (the action bar's ⋮) and taps the shown item with that title. */
    private boolean menu(String title) {
        Menu menu = new MenuBuilder(current);
        current.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        current.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                current.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                return true;
            }
        }
        return false;
    }

    /** Taps the shown view whose text is TEXT, or else the first that shows TEXT within a longer text. */
    private static boolean click(View view, String text) {
        return click(view, text, true) || click(view, text, false);
    }

    /** Taps the view (a list: its first row); a tap it does not take goes to the nearest view around it that does (a tab, a list's row). */
    private static boolean tap(View view) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getChildCount() > 0) view = ((AdapterView<?>) view).getChildAt(0);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if ((v.isClickable() || v == view) && v.performClick()) return true;
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (list.performItemClick(v, position, list.getItemIdAtPosition(position))) return true;
            }
        }
        return false;
    }

    private static boolean click(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && (whole ? text.contentEquals(((TextView) view).getText()) : ((TextView) view).getText().toString().contains(text))) {
            return tap(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text, whole)) return true;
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
        Dialog dialog = shownDialog();
        if (dialog != null) {
            texts.append("-- dialog ").append(dialog.getClass().getName()).append('\n');
            View dialogView = dialog.getWindow().getDecorView();
            collect(dialogView, texts);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(100, 0, 0, 0);
            Bitmap over = render(dialogView);
            canvas.drawBitmap(over, (bitmap.getWidth() - over.getWidth()) / 2f, (bitmap.getHeight() - over.getHeight()) / 2f, null);
        }
        View popup = shownPopup();
        if (popup != null) {
            texts.append("-- pop-up\n");
            collect(popup, texts);
            Bitmap over = render(popup);
            new Canvas(bitmap).drawBitmap(over, 0, Math.max(0, bitmap.getHeight() - over.getHeight()), null);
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
