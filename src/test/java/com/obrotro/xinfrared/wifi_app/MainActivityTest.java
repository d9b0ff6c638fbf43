/*
 * These are tests of the Flutter host activity and its platform channels. Each test starts
 * MainActivity from the launch intent, then acts as Dart by invoking methods through the engine's
 * DartExecutor and collecting replies in an Answer. Platform state such as USB devices, sensors,
 * networks, VPN consent, media frames and a local HTTP server is set up through Robolectric
 * shadows before a call and checked after it. The static XECM.running flag is cleared before each
 * test, so one test's engine state can't carry into the next.
 */
package com.obrotro.xinfrared.wifi_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import outdoor.tools.proxy.ProxyVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * UTILS carries method calls. Listening on EVENTS collects the device names the host sends to
     * Dart.
     */
    private static final String UTILS = "com.obrotro.xinfrared.wifi_app/utils";
    private static final String EVENTS = "com.zalrania.eventchannel/utils";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);

    /** What Dart gets back: the successes in order, an error code, or notImplemented. */
    static class Answer implements MethodChannel.Result {
        /**
         * Every success is kept, so a listener on EVENTS gathers several values in order. error
         * keeps only the last code.
         */
        final List<Object> values = new ArrayList<>();
        String error;
        boolean notImplemented;

        /**
         * Throws IndexOutOfBoundsException when no success has arrived yet.
         */
        Object value() {
            return values.get(0);
        }

        @Override
        public void success(Object result) {
            values.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    @Before
    public void engineStopped() {
        // XECM.running is static, so without this a test could start with a previous test's engine
        // still marked running.
        XECM.running = false;
    }

    private Intent launcher() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
    }

    /**
     * Sends the call on any channel with a prepared argument map; the Answer fills as replies
     * arrive.
     */
    private static Answer call(MainActivity activity, String channel, String method, Map<String, Object> arguments) {
        Answer answer = new Answer();
        activity.getFlutterEngine().getDartExecutor().invokeMethod(channel, method, arguments, answer);
        return answer;
    }

    /**
     * keysAndValues alternates key and value. For example, "videoPath", v, "videoThumb", t gives
     * {videoPath=v, videoThumb=t}. An odd count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException. The call always goes to UTILS.
     */
    private static Answer call(MainActivity activity, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return call(activity, UTILS, method, arguments);
    }

    private UsbDevice attach(String productName) {
        // Built without a constructor; only the two fields read here are set by reflection.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // The device name comes from productName, so two attached devices don't share a key in the
        // manager's device map.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/" + productName);
        ReflectionHelpers.setField(device, "mProductName", productName);
        // true marks USB access as granted.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** Lets OkHttp's thread answer, then runs what it posted to the main looper. */
    private static void awaitAnswer(Answer answer) throws InterruptedException {
        // Stops on the first success or error, or after 500 passes of 10 ms (5 s).
        for (int i = 0; i < 500 && answer.values.isEmpty() && answer.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launcherStartsTheEngineAndReportsTheDeviceOnceDartsPageStarts() {
        // The application object is the app's App class, so the manifest's application entry is in
        // effect.
        assertTrue(context instanceof App);
        assertEquals(MainActivity.class.getName(), launcher().getComponent().getClassName());
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // This device is never added to the UsbManager; it reaches the host only through the
        // "device" extra.
        ReflectionHelpers.setField(device, "mProductName", "XWild 2");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launcher().putExtra("device", device)).setup();
        MainActivity activity = controller.get();
        // Setting the activity up started the engine and raised the static flag.
        assertTrue(XECM.running);

        Answer events = call(activity, EVENTS, "listen", null);
        // Three seconds pass with no event: the device is held back until Dart reports that its
        // page has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.values.isEmpty());
        // Dart's call is answered, so its future completes
        assertEquals(Collections.singletonList(null), call(activity, "notifyMainPageStart").values);
        // Once notifyMainPageStart is answered, 100 ms of looper time is enough for the held name
        // to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Collections.singletonList("XWild 2"), events.values);

        // a new intent without a device reports the first attached one
        attach("Rover");
        controller.newIntent(new Intent());
        // Events accumulate in order; each new intent appends one name.
        assertEquals(Arrays.asList("XWild 2", "Rover"), events.values);

        // the platform's attach intent reaches the host among its targets, with its device
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        assertTrue(context.getPackageManager().queryIntentActivities(attached, 0).stream()
                .anyMatch(target -> target.activityInfo.name.equals(MainActivity.class.getName())));
        controller.newIntent(attached.putExtra(UsbManager.EXTRA_DEVICE, attach("XP09")));
        // The extra's device is reported, not the first one in the manager.
        assertEquals(Arrays.asList("XWild 2", "Rover", "XP09"), events.values);

        controller.destroy();
        // Destroying the activity clears the static engine flag.
        assertFalse(XECM.running);
    }

    @Test
    public void aSecondLauncherCopyFinishesWithoutStartingTheEngine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher());
        // Marked as not the task root before setup, as when the launcher opens the app over an
        // existing task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        MainActivity activity = controller.setup().get();

        assertTrue(activity.isFinishing());
        assertFalse(XECM.running);
        // With no engine started, nothing handles the utils channel, so the call comes back
        // notImplemented.
        assertTrue(call(activity, "sdkVersion").notImplemented);
        controller.destroy();
    }

    @Test
    public void bindsTheProcessToWifiWhileItIsAvailable() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting up the activity registered a network callback; the test calls it directly.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network wifi = ShadowNetwork.newInstance(7);

        callback.onAvailable(wifi);
        // onAvailable binds the whole process to that network and onLost unbinds it.
        // isWiFiConnected follows the same two events.
        assertEquals(wifi, cm.getBoundNetworkForProcess());
        assertEquals(true, call(activity, "isWiFiConnected").value());

        callback.onLost(wifi);
        assertNull(cm.getBoundNetworkForProcess());
        assertEquals(false, call(activity, "isWiFiConnected").value());
    }

    @Test
    public void answersWhatThePlatformReports() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        // Three sensors are added but pressure isn't listed, so only some sensor types are
        // reported, each as its constant's name.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        attach("X-Link");
        MainActivity activity = start();

        assertEquals(Arrays.asList("TYPE_ACCELEROMETER", "TYPE_LIGHT"), call(activity, "getSensorList").value());
        // getUsbList lists the product names of attached devices.
        assertEquals(Collections.singletonList("X-Link"), call(activity, "getUsbList").value());
        assertEquals(Build.VERSION.SDK_INT, call(activity, "sdkVersion").value());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString(),
                call(activity, "getExternalStoragePublicDirectory", "type", Environment.DIRECTORY_DCIM).value());
        // With nothing set up, isHotPotOpen answers false.
        assertEquals(false, call(activity, "isHotPotOpen").value());
        // this machine's interfaces: "name<>address<>prefix<>broadcast," each, loopback left out
        String info = (String) call(activity, "getNetworkInfo").value();
        // The regex allows any number of entries, zero included, because the interfaces depend on
        // the machine running the test.
        assertTrue(info, info.matches("([^<>,]+<>[0-9.]+<>\\d+<>[0-9.]+,)*"));
        assertFalse(info, info.startsWith("lo<>") || info.contains(",lo<>"));
        // A method the host doesn't know answers notImplemented.
        assertTrue(call(activity, "anotherMethod").notImplemented);
    }

    @Test
    public void startUVCActivityOpensTheScreenOfTheFirstDevicesFamily() {
        // Each product name is paired with the action the host should start for it.
        String[][] routes = {{"XWild WP09", "com.zalrania.xwild.main"}, {"DR200", "com.zalrania.seek.main"},
                {"X-Link", "com.zalrania.xlink.main"}};
        for (String[] route : routes) {
            UsbDevice device = attach(route[0]);
            // A new activity for each route, started after that route's device is attached.
            MainActivity activity = start();

            // startUVCActivity answers true and then starts the matching screen.
            assertEquals(true, call(activity, "startUVCActivity").value());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(route[1], started.getAction());
            // The flags must be exactly new task plus clear top.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
            assertTrue(activity.isFinishing());
            // Removed so the next route's device is the only one attached, since the host takes
            // the first.
            shadowOf(usb).removeUsbDevice(device);
        }
    }

    @Test
    public void startUVCActivityWithoutADeviceStaysHere() {
        MainActivity activity = start();

        // With no device it still answers true, but starts nothing and stays open.
        assertEquals(true, call(activity, "startUVCActivity").value());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void getVideoThumbSavesTheFirstFrame() throws Exception {
        String video = folder.newFile("clip.mp4").getPath();
        // A 4×3 bitmap registered as the path's only frame; the saved JPEG must decode to width 4.
        ShadowMediaMetadataRetriever.addFrame(video, 2L, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        String thumb = folder.getRoot() + "/clip.jpg";

        // When the save works, the answer is the videoThumb path that was passed in.
        assertEquals(thumb, call(start(), "getVideoThumb", "videoPath", video, "videoThumb", thumb).value());
        byte[] jpeg = Files.readAllBytes(Paths.get(thumb));
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void getVideoThumbIsEmptyWhenNothingIsSaved() throws Exception {
        MainActivity activity = start();
        String video = folder.newFile("clip.mp4").getPath();
        String thumb = folder.getRoot() + "/clip.jpg";
        // no frame to save
        assertEquals("", call(activity, "getVideoThumb", "videoPath", video, "videoThumb", thumb).value());
        // a frame, but a folder that isn't there
        ShadowMediaMetadataRetriever.addFrame(video, 2L, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        String missing = folder.getRoot() + "/missing/clip.jpg";
        // Both failures answer with an empty string rather than an error.
        assertEquals("", call(activity, "getVideoThumb", "videoPath", video, "videoThumb", missing).value());
    }

    @Test
    public void getNetStringAnswersTheBodyOrAnError() throws Exception {
        // Port 0 lets the system choose a free port. The server echoes the raw query as the body,
        // with status 200 on /echo and 404 on any other path.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing query into "null" rather than throwing.
            byte[] body = String.valueOf(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/echo") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        // param is added to the uri's query: a=1 followed by "b"→"2 3", encoded as b=2%203.
        Map<String, String> param = Collections.singletonMap("b", "2 3");
        MainActivity activity = start();
        try {
            Answer body = call(activity, "getNetString", "uri", base + "/echo?a=1", "param", param);
            awaitAnswer(body);
            // The body of a 200 reply comes back as the success value.
            assertEquals("a=1&b=2%203", body.value());

            // A 404 comes back as an error, not as a body; timeout 500 is passed as well.
            Answer notFound = call(activity, "getNetString", "uri", base + "/missing", "param", param, "timeout", 500);
            awaitAnswer(notFound);
            assertEquals("", notFound.error);
        } finally {
            server.stop(0);
        }
        // With the server stopped, the connection is refused, which again gives an error and no
        // success.
        Answer refused = call(activity, "getNetString", "uri", base + "/echo", "param", param);
        awaitAnswer(refused);
        assertEquals("", refused.error);
        assertTrue(refused.values.isEmpty());
    }

    @Test
    public void startVpnModeStartsTheProxyOnceTheUserConsents() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // A call without allowedIp answers false and opens no consent screen.
        assertEquals(false, call(activity, "startVpnMode").value());
        assertNull(shadow.getNextStartedActivityForResult());

        Intent consent = new Intent("android.net.vpn.CONSENT");
        // A non-null prepare result means the user must still consent, so that intent is started
        // for result with request code 15.
        ShadowVpnService.setPrepareResult(consent);
        assertEquals(true, call(activity, "startVpnMode", "allowedIp", "10.1.2.3").value());
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(consent, asked.intent);
        assertEquals(15, asked.requestCode);
        // RESULT_OK on the consent starts ProxyVpnService with the start action and allowedIp as
        // an extra.
        shadow.receiveResult(consent, Activity.RESULT_OK, null);
        Intent service = shadow.getNextStartedService();
        assertEquals(ProxyVpnService.class.getName(), service.getComponent().getClassName());
        assertEquals("outdoor.tools.proxy.START_VPN_ACTION", service.getAction());
        assertEquals("10.1.2.3", service.getStringExtra("allowedIp"));

        // refused: nothing starts
        call(activity, "startVpnMode", "allowedIp", "10.1.2.3");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED starts no service.
        assertNull(shadow.getNextStartedService());

        // consented before: the proxy starts at once
        ShadowVpnService.setPrepareResult(null);
        call(activity, "startVpnMode", "allowedIp", "10.1.2.4");
        // With no consent needed, there is no consent screen and the service starts with the new
        // address.
        assertEquals("10.1.2.4", shadow.getNextStartedService().getStringExtra("allowedIp"));
    }

    @Test
    public void getSolutionCopiesEachArgumentIntoTheSolversInput() throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        // One argument per declared field of the solver's input, named after the field. int fields
        // get their index and the others index + 0.5, so field 2 gets 2 if it is an int, otherwise
        // 2.5.
        Field[] fields = BALLISTICS_INPUT_DATA.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            arguments.put(fields[i].getName(), fields[i].getType() == int.class ? (Object) i : (Object) (i + 0.5));
        }
        // Uses the four-argument call because the arguments are already a map.
        Answer answer = call(start(), UTILS, "getSolution", arguments);

        // The single success must equal a fresh read of XECM's data, taken after the call.
        assertEquals(Collections.singletonList(XECM.ballistics_calculator_get_data()), answer.values);
        for (Field field : fields) {
            // Each field is read from the static XECM.input, so every argument must have been
            // copied there unchanged.
            assertEquals(field.getName(), arguments.get(field.getName()), field.get(XECM.input));
        }
    }
}
