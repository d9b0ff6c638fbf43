/*
 * Robolectric tests for the easy_location plugin's "getLocation" call, made from Java as Dart
 * would make it. The call goes to the engine of a launched MainActivity, or to a bare DartExecutor
 * for the old registrar. Every reply lands in answers as a JSON string, "error <code>" or
 * "notImplemented". Granted permissions and the shadow LocationManager's enabled providers, cached
 * fixes and simulated fixes decide which answer comes and when. Advancing the main looper runs the
 * plugin's listeners and its timeout.
 */
package com.zalrania.easy_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.obrotro.xinfrared.wifi_app.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EasyLocationPluginTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    /** The JSON strings Dart gets back. */
    private final List<Object> answers = new ArrayList<>();

    /** Dart's getLocation call on the plugin's channel of the launched host. */
    private void getLocation(Map<String, Object> arguments) {
        // The package's launch intent brings up the host, whose engine has the plugins attached;
        // each call starts a fresh host.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        getLocation(activity.getFlutterEngine().getDartExecutor(), arguments);
    }

    private void getLocation(DartExecutor dart, Map<String, Object> arguments) {
        // Each outcome of the reply is recorded in its own form, so an assertion can tell a result
        // from an error or a missing method.
        dart.invokeMethod("easy_location", "getLocation", arguments,
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answers.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answers.add("error " + errorCode);
                    }

                    @Override
                    public void notImplemented() {
                        answers.add("notImplemented");
                    }
                });
    }

    /**
     * Builds a fix for the shadow to report, stamped with the current time; accuracy is what the
     * cached-fix test compares (20 beats 50).
     */
    private static Location fix(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void answersTheFirstFixOfAnEnabledProvider() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the passive provider would hand the same fix on a second time
        shadowOf(locationManager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        // With no fix delivered and no cache, idling the looper without advancing time gives no
        // answer yet.
        getLocation(Collections.singletonMap("timeout", 1000));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());

        // A live fix is answered with last:false, and the coordinates are written with six
        // decimals, so 31.2 becomes 31.200000.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 31.2, 121.5, 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the first fix answers once: the timeout no longer does
        assertEquals(Collections.singletonList(
                "{\"provider\":\"gps\",\"latitude\":31.200000,\"longitude\":121.500000,\"last\":false,\"valid\":true}"),
                answers);
    }

    @Test
    public void afterTheTimeoutAnswersTheMostAccurateCachedFix() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Both cached fixes are available; the network one has accuracy 20 against GPS's 50, so it
        // is the one answered, even though GPS is also enabled.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1, 2, 50));
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, -3.5, 4, 20));
        // With null arguments no timeout is given; the two idle steps pin the default at 4000 ms,
        // since nothing is answered at 3999 ms and the answer comes at 4000 ms.
        getLocation(null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // last:true marks an answer taken from the cache instead of a live fix.
        assertEquals(Collections.singletonList(
                "{\"provider\":\"network\",\"latitude\":-3.500000,\"longitude\":4.000000,\"last\":true,\"valid\":true}"),
                answers);
    }

    @Test
    public void withoutALocationPermissionAnswersAtOnceThatNothingIsValid() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1, 2, 5));
        // No permission is granted here, so the answer comes synchronously, before any looper
        // idle, despite the enabled provider and cached fix: zero coordinates, valid:false and
        // provider "no provider".
        getLocation(null);

        assertEquals(Collections.singletonList(
                "{\"provider\":\"no provider\",\"latitude\":0.000000,\"longitude\":0.000000,\"last\":false,\"valid\":false}"),
                answers);
    }

    @Test
    public void answersWhenRegisteredThroughTheOldEmbeddingsRegistrar() {
        // no engine holds the plugin: the last host's engine detached it when the host closed
        Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().destroy();
        // A bare DartExecutor serves as the messenger; registerWith puts the channel on it, and
        // the call below goes through that same executor. The answer is the no-permission one
        // because this test grants none.
        DartExecutor dart = new DartExecutor();
        EasyLocationPlugin.registerWith(new PluginRegistry.Registrar() {
            @Override
            public BinaryMessenger messenger() {
                return dart;
            }

            @Override
            public Context context() {
                return context;
            }
        });
        getLocation(dart, null);

        assertEquals(Collections.singletonList(
                "{\"provider\":\"no provider\",\"latitude\":0.000000,\"longitude\":0.000000,\"last\":false,\"valid\":false}"),
                answers);
    }
}
