/*
 * Answers the "easy_location" channel's getLocation call with one JSON string that describes a
 * location fix, and answers any other method as not implemented. onMethodCall checks location
 * permission, reads an optional timeout and chooses between two paths. When Google Play services
 * are available it tries the fused provider's cached location first, and falls back to
 * LocationManager if that location is missing. The LocationManager path listens to every enabled
 * provider and races the first update against a timer, which instead reports the most accurate
 * last-known fix. Both paths reply through generateResult, and they need the static application
 * context that onAttachedToEngine or registerWith sets.
 */
package com.zalrania.easy_location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.List;
import java.util.Locale;

/**
 * EasyLocationPlugin
 */
public class EasyLocationPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    String TAG = "EasyLocationPlugin";

    /**
     * Static so that the handler instances created in onAttachedToEngine and registerWith can read
     * the application context that either sets here. It is cleared again in onDetachedFromEngine.
     */
    static Context applicationContext;
    LocationListener mLocationListener = null;


    // Google Services
    public void getGoogleLocation(@NonNull MethodChannel.Result result, int finalTimeout) {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext);
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        //获取最后已知的位置信息
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // getResult throws for a failed task, so it is read only after checking that the
                // task succeeded.
                Location location = task.isSuccessful() ? task.getResult() : null;
                if (task.isSuccessful() && location != null) {
                    Log.i(TAG, "getGoogleLocation onSuccess");
                    String res = generateResult(location, false, true);
                    // Any exception from replying is swallowed here, so it never propagates into
                    // the Play services callback.
                    try {
                        result.success(res);
                    } catch (Exception e) {
                    }
                } else {
                    //位置信息是空的时候，请求最新的位置信息
                    Log.i(TAG, "getGoogleLocation onFailure");
                    getLocation(result, finalTimeout);
                }
            }
        });
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The context is stored before the handler exists, because the handler reads it on every
        // call.
        applicationContext = binding.getApplicationContext();
        MethodChannel channel = new MethodChannel(binding.getFlutterEngine().getDartExecutor(), "easy_location");
        // The handler is a fresh instance, not this one, so it reaches the context only through
        // the static field.
        channel.setMethodCallHandler(new EasyLocationPlugin());
    }

    /**
     * Entry point for the older registrar-based embedding; it does the same setup as
     * onAttachedToEngine, using the registrar's context and messenger.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        applicationContext = registrar.context();
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "easy_location");
        channel.setMethodCallHandler(new EasyLocationPlugin());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("getLocation".equals(call.method)) {
            Log.i(TAG, "getLocation start");
            // The call is rejected only when both fine and coarse permission are denied, so either
            // one is enough. Even then the reply is a success carrying valid:false, not an error.
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "getLocation permission fail");
                onLocate(null, false, result);
                return;
            }


            // The timeout is in milliseconds, so a call without a timeout waits at most 4000 ms on
            // the LocationManager path.
            Integer timeout = call.argument("timeout");
            if (timeout == null) {
                timeout = 4000;
            }
            // Only an exact SUCCESS status selects the fused provider; any other status goes
            // straight to LocationManager.
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext);
            Log.i(TAG, "GoogleApiAvailability status:" + status);
            if (status == ConnectionResult.SUCCESS) {
                getGoogleLocation(result, timeout);
            } else {
                getLocation(result, timeout);
            }
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Clears the shared context; the next attach or registerWith sets it again.
        applicationContext = null;
        Log.i(TAG, "onDetachedFromEngine");

    }

    public void getLocation(MethodChannel.Result result, int finalTimeout) {
        Log.i(TAG, "getLocation gps network");

        LocationManager locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        // Passing true lists only enabled providers; if none are enabled, no updates are requested
        // and only the timer replies.
        List<String> providers = locationManager.getProviders(true);

        // The timer and the listener both run on the main looper, so they never run at the same
        // time, and each can cancel the other before replying.
        Handler handler = new Handler(Looper.getMainLooper());
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.i(TAG, "onLocationChanged:" + location);
                // The first update cancels the pending timer and stops updates from every
                // provider, which keeps the reply to one.
                handler.removeCallbacksAndMessages(null);
                locationManager.removeUpdates(this);
                onLocate(location, false, result);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.i(TAG, "onStatusChanged:" + provider);
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.i(TAG, "onProviderEnabled:" + provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.i(TAG, "onProviderDisabled:" + provider);
            }
        };
        for (String provider : providers) {
            Log.i(TAG, "request provider:" + provider);
            // A minimum time and distance of 0 let the very first fix from any provider fire the
            // listener.
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        }

        // 指定时间返回
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                locationManager.removeUpdates(locationListener);
                onLocate(getLastKnownLocation(locationManager), true, result);
            }
        }, finalTimeout);
    }

    /**
     * A null location becomes an empty placeholder Location, so generateResult can still format
     * it; valid=false tells the caller to ignore its coordinates.
     */
    public void onLocate(Location location, boolean isLast, MethodChannel.Result result) {
        boolean valid = true;
        if (location == null) {
            valid = false;
            location = new Location("no provider");
        }
        String res = generateResult(location, isLast, valid);
        try {
            result.success(res);
        } catch (Exception e) {
        }
    }

    /**
     * Locale.US keeps '.' as the decimal separator, so the JSON numbers still parse in
     * comma-decimal locales. %f prints six decimals, so a latitude of 48.1372 becomes 48.137200.
     */
    private String generateResult(Location location, boolean isLast, boolean valid) {
        return String.format(Locale.US, "{\"provider\":\"%s\",\"latitude\":%f,\"longitude\":%f,\"last\":%b,\"valid\":%b}",
                location.getProvider(), location.getLatitude(), location.getLongitude(), isLast, valid);
    }

    /**
     * Keeps the fix with the smallest getAccuracy value and skips providers that have none,
     * returning null only if all are empty. For example, gps at 5 m beats network at 30 m.
     */
    private Location getLastKnownLocation(LocationManager locationManager) {
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            @SuppressLint("MissingPermission") Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


}
