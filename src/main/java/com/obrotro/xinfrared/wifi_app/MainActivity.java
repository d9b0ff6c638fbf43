package com.obrotro.xinfrared.wifi_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import obrotro.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import outdoor.tools.proxy.ProxyVpnService;

/**
 * Flutter host activity. It answers the "com.obrotro.xinfrared.wifi_app/utils" method channel,
 * pushes USB product names over the "com.zalrania.eventchannel/utils" event channel, and keeps the
 * process bound to a non-VPN Wi-Fi network while one is available.
 */
public class MainActivity extends FlutterActivity implements EventChannel.StreamHandler {
    String TAG = "Flutter MainActivity";
    MethodChannel utils;
    private UsbManager mUsbManager;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    ConnectivityManager.NetworkCallback networkCallbackWiFi;
    private boolean wifiConnectedStatus = false;
    boolean xecmStart = false;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // When the launcher starts this activity and a task for the app already exists, this copy
        // closes so the existing task comes back instead of stacking a second instance. XECM is
        // then never started, and onDestroy skips its stop.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // cm must be assigned before requestBindWiFi, which registers the network callback on it.
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        requestBindWiFi();
        // Polls for Flutter readiness: the first check runs after 1000 ms, then every 100 ms,
        // until notifyMainPageStart sets the flag or the activity is destroyed. A device carried
        // by the launching intent wins; otherwise the first attached USB device is reported.
        // Nothing is sent while no Dart listener exists.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(flutterMainPageStart || isDestroyed()){
                    // Flutter主页面已启动后，通知当前USB设备
                    UsbDevice usbDevice = getIntent().getParcelableExtra("device");
                    if(usbDevice != null && mEventSink != null){
                        mEventSink.success(usbDevice.getProductName());
                    }else{
                        mayNotifyUIDevice();
                    }
                }
                else{
                    mainHandler.postDelayed(this, 100);
                }
            }
        }, 1000);
        // This activity is the stream handler, so mEventSink is non-null only between onListen and
        // onCancel.
        EventChannel eventChannel = new EventChannel(getFlutterEngine().getDartExecutor(), "com.zalrania.eventchannel/utils");
        eventChannel.setStreamHandler(this);
        utils = new MethodChannel(getFlutterEngine().getDartExecutor(), "com.obrotro.xinfrared.wifi_app/utils");
        utils.setMethodCallHandler(
            (call, result) -> {
              if (call.method.equals("getSensorList")) {
                result.success(getSensorList());
              } else if (call.method.equals("getUsbList")) {
                  result.success(getUsbList());
              }else if(call.method.equals("startUVCActivity")){
                  // The reply is true even when no device is attached and nothing gets launched.
                  result.success(true);
                  ArrayList<String> productNames = getUsbList();
                        if(productNames != null && productNames.size() > 0){
                            if(productNames.size() > 0){
                                // Only the first USB entry decides the target, by substring of its
                                // product name. The default is the xlink action. The xwild names
                                // are tested first, so a name matching both lists goes to xwild.
                                String name = productNames.get(0);
                                String startActivity = "com.zalrania.xlink.main";
                                if(name.contains("Sirius") || name.contains("WP09") || name.contains("XWild") || name.contains("WL19") || name.contains("XW2")){
                                    startActivity = "com.zalrania.xwild.main";
                                }else if(name.contains("DR200") || name.contains("Rover")){
                                    startActivity = "com.zalrania.seek.main";
                                }
                                Intent mIntent = new Intent(startActivity);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // 启动Activity
                                startActivity(mIntent);
                                // This activity finishes so it does not stay under the launched
                                // one.
                                finish();
                            }
                        }
              }else if(call.method.equals("getExternalStoragePublicDirectory")){
                  result.success(Environment.getExternalStoragePublicDirectory(call.argument("type")).toString());
              }else if (call.method.equals("getVideoThumb")) {
                  String videoThumb = call.argument("videoThumb");
                  String videoPath = call.argument("videoPath");
                  MediaMetadataRetriever media = new MediaMetadataRetriever();
                  Bitmap bitmap;
                  try {
                      media.setDataSource(videoPath);
                      // The time argument is in microseconds, so 2L asks for the sync frame nearest
                      // the very start of the video.
                      bitmap = media.getFrameAtTime(2L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                  } finally {
                      try {
                          media.release();
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
                  boolean saveRes = Utils.bitmapToFile(bitmap, videoThumb);
                  // Dart treats an empty string as "no thumbnail". Otherwise it receives the path
                  // it passed in.
                  if(saveRes){
                      result.success(videoThumb);
                  }else{
                      result.success("");
                  }
              }else if (call.method.equals("getNetString")) {
                  String uri = call.argument("uri");
                  // Defaults to 3000 ms when Dart omits it. Only the connect timeout is set; read
                  // and write timeouts keep OkHttp's defaults.
                  Integer timoutO = call.argument("timeout");
                  int timeout = 3000;
                  if(timoutO != null) {
                      timeout = timoutO;
                  }
                  Map<String, String> param = call.argument("param");
                  final OkHttpClient client = new OkHttpClient.Builder()
                          .retryOnConnectionFailure(true)
                          .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                          .build();
                  HttpUrl.Builder builder = HttpUrl.parse(uri).newBuilder();
                  // Parameters are appended to any query already present in uri.
                  for (Map.Entry<String, String> entry : param.entrySet()) {
                      try {
                          builder.addQueryParameter(entry.getKey(), entry.getValue());
                      }catch (IllegalStateException err){
                          throw new ConcurrentModificationException(err);
                      }
                  }
                  Request request = new Request.Builder().url(builder.build()).build();
                  // OkHttp runs these callbacks on its own thread. Every reply is posted to the
                  // main looper because a MethodChannel result must be answered on the platform
                  // thread. Network errors, non-2xx statuses and body-read errors all reach Dart
                  // as the same empty error.
                  client.newCall(request).enqueue(new Callback() {
                      @Override
                      public void onFailure(Call call, IOException e) {
                          mainHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  result.error("", "", "");
                              }
                          });
                      }

                      @Override
                      public void onResponse(Call call, Response response) {
                          if (response.isSuccessful()) {
                              try {
                                  // Decodes with the platform default charset.
                                  String responseStr = new String(response.body().bytes());
                                  mainHandler.post(()->{
                                      result.success(responseStr);
                                  });
                              } catch (IOException e) {
                                  mainHandler.post(()->{
                                      result.error("", "", "");
                                  });
                              }
                          } else {
                              response.close();
                              mainHandler.post(()->{
                                  result.error("", "", "");
                              });
                          }
                      }
                  });
              }else if(call.method.equals("getNetworkInfo")){
                  // Builds "name<>address<>prefix<>broadcast" entries, each ending in ",", so the
                  // trailing comma is always present. With no match the reply is "". substring(1)
                  // drops the leading "/" that InetAddress.toString() gives an address with no
                  // hostname.
                  StringBuilder info = new StringBuilder();
                  try {
                      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                          NetworkInterface intf = en.nextElement();
                          String interfaceName = intf.getName();
                          Log.e(TAG, "Net Name:" + interfaceName );
                          if (!intf.isLoopback()) {
                              // Cellular and dummy interfaces are skipped by name. A null name is
                              // not filtered out.
                              if(interfaceName == null || !(interfaceName.contains("ccmni") || interfaceName.contains("dummy") || interfaceName.contains("rmnet"))) {
                                  Log.e(TAG, "getInterfaceAddresses2222222222");
                                  for (InterfaceAddress interfaceAddress : intf.getInterfaceAddresses()) {
                                      // Only addresses with a broadcast address (IPv4) take this
                                      // path.
                                      if (interfaceAddress.getBroadcast() != null) {
                                          info.append(intf.getName());
                                          info.append("<>");
                                          info.append(interfaceAddress.getAddress().toString().substring(1));
                                          info.append("<>");
                                          info.append(interfaceAddress.getNetworkPrefixLength());
                                          info.append("<>");
                                          info.append(interfaceAddress.getBroadcast().toString().substring(1));
                                          info.append(",");
                                      } else {
                                          // A wlan address with no broadcast is still listed if
                                          // its text starts with "192". It is given a fixed
                                          // broadcast value in place of a real one.
                                          if (interfaceName.contains("wlan")) {
                                              String addr = interfaceAddress.getAddress().toString().substring(1);
                                              if (addr.startsWith("192")) {
                                                  info.append(intf.getName());
                                                  info.append("<>");
                                                  info.append(addr);
                                                  info.append("<>");
                                                  info.append(interfaceAddress.getNetworkPrefixLength());
                                                  info.append("<>");
                                                  info.append("192.168.11.123");
                                                  info.append(",");
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  result.success(info.toString());
              }else if(call.method.equals("startVpnMode")){
                  // Kept on the activity because onActivityResult reads it later, possibly after
                  // the consent dialog has closed.
                  this.allowedIp = call.argument("allowedIp");
                  Log.e(TAG,"startVpnMode: allowedIp" +  this.allowedIp );
                  if(this.allowedIp == null || this.allowedIp.isEmpty()) {
                      result.success(false);
                  }else {
                      Log.e(TAG,"startVPN");
                      startVPN();
                      result.success(true);
                  }
              }else if(call.method.equals("sdkVersion")){
                  result.success(android.os.Build.VERSION.SDK_INT);
              }else if(call.method.equals("isHotPotOpen")){
                  if (isWifiApOpen()) {
                      result.success(true);
                  } else {
                      result.success(false);
                  }
              }else if(call.method.equals("isWiFiConnected")){
                  result.success(wifiConnectedStatus);
              }else if(call.method.equals("notifyMainPageStart")){
                  // Ends the startup poll in onCreate.
                  flutterMainPageStart = true;
                  result.success(null);
              }else if(call.method.equals("getSolution")){
                    // Each argument is copied by name into the input struct. The reply is whatever
                    // XECM.ballistics_calculator_get_data returns after creation from this input.
                    BALLISTICS_INPUT_DATA ballistics_input_data = new BALLISTICS_INPUT_DATA();
                  ballistics_input_data.bc = call.argument("bc");
                  ballistics_input_data.df = call.argument("df");
                  ballistics_input_data.bullet_weight = call.argument("bullet_weight");
                  ballistics_input_data.bullet_diameter = call.argument("bullet_diameter");
                  ballistics_input_data.bullet_length = call.argument("bullet_length");
                  ballistics_input_data.muzzle_velocity = call.argument("muzzle_velocity");
                  ballistics_input_data.sight_height = call.argument("sight_height");
                  ballistics_input_data.clicks = call.argument("clicks");
                  ballistics_input_data.twist_dis = call.argument("twist_dis");
                  ballistics_input_data.vitals_diameter = call.argument("vitals_diameter");
                  ballistics_input_data.shooting_angle = call.argument("shooting_angle");
                  ballistics_input_data.cant_angle = call.argument("cant_angle");
                  ballistics_input_data.azimuth_angle = call.argument("azimuth_angle");
                  ballistics_input_data.wind_velocity = call.argument("wind_velocity");
                  ballistics_input_data.wind_angle = call.argument("wind_angle");
                  ballistics_input_data.altitude = call.argument("altitude");
                  ballistics_input_data.temperature = call.argument("temperature");
                  ballistics_input_data.barometric_pressure = call.argument("barometric_pressure");
                  ballistics_input_data.relative_humidity = call.argument("relative_humidity");
                  ballistics_input_data.powder_temperature = call.argument("powder_temperature");
                  ballistics_input_data.latitude = call.argument("latitude");
                  ballistics_input_data.zero_range = call.argument("zero_range");
                  ballistics_input_data.zero_pitch_angle = call.argument("zero_pitch_angle");
                  ballistics_input_data.zero_altitude = call.argument("zero_altitude");
                  ballistics_input_data.zero_temperature = call.argument("zero_temperature");
                  ballistics_input_data.zero_barometric_pressure = call.argument("zero_barometric_pressure");
                  ballistics_input_data.zero_relative_humidity = call.argument("zero_relative_humidity");
                  ballistics_input_data.zero_powder_temperature = call.argument("zero_powder_temperature");
                  ballistics_input_data.muzzle_velocity_powder_temperature = call.argument("muzzle_velocity_powder_temperature");
                  ballistics_input_data.temperature_coeff = call.argument("temperature_coeff");
                  XECM.ballistics_calculator_create(ballistics_input_data);
                  result.success(XECM.ballistics_calculator_get_data());
              }
              else {
                result.notImplemented();
              }
            }
        );
        Log.i(TAG, "before");
        XECM.phoneXecmMain(0, null);
        // Set only after the call returns, so onDestroy calls phoneXecmStop only when
        // phoneXecmMain ran.
        xecmStart = true;
        Log.i(TAG, "end");
        // setShowWhenLocked exists from API 27 (O_MR1).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            try {
                MainActivity.this.setShowWhenLocked(false);
            } catch (Exception ignored) {}
        }
    }
    /**
     * Product names of all attached USB devices, or an empty list when none are attached. The
     * order follows HashMap iteration, so with several devices "the first" is not a stable choice.
     */
    ArrayList<String> getUsbList(){
        ArrayList<String> productNames = new ArrayList<String>();
        HashMap<String, UsbDevice> devices = mUsbManager.getDeviceList();
        Iterator<UsbDevice> iter = devices.values().iterator();
        while (iter.hasNext()) {
            UsbDevice d = iter.next();
            productNames.add(d.getProductName());
        }
        return productNames;
    }

    /**
     * Only the nine types below are reported and all others are dropped. Two sensors of the same
     * type give duplicate names.
     */
    ArrayList<String> getSensorList() {
        ArrayList<String> sensorList = new ArrayList<String>();
        SensorManager mSensorManager = (SensorManager)
                getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> deviceSensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        for(Sensor sensor : deviceSensors) {
            if(sensor.getType() == Sensor.TYPE_ACCELEROMETER){
                sensorList.add("TYPE_ACCELEROMETER");
            }else if(sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
                sensorList.add("TYPE_MAGNETIC_FIELD");
            }else if(sensor.getType() == Sensor.TYPE_ORIENTATION){
                sensorList.add("TYPE_ORIENTATION");
            }else if(sensor.getType() == Sensor.TYPE_GYROSCOPE){
                sensorList.add("TYPE_GYROSCOPE");
            }else if(sensor.getType() == Sensor.TYPE_GRAVITY){
                sensorList.add("TYPE_GRAVITY");
            }else if(sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION){
                sensorList.add("TYPE_LINEAR_ACCELERATION");
            }else if(sensor.getType() == Sensor.TYPE_TEMPERATURE){
                sensorList.add("TYPE_TEMPERATURE");
            }else if(sensor.getType() == Sensor.TYPE_LIGHT){
                sensorList.add("TYPE_LIGHT");
            }else if(sensor.getType() == Sensor.TYPE_STEP_COUNTER){
                sensorList.add("TYPE_STEP_COUNTER");
            }
        }
        return sensorList;
    }

    ConnectivityManager cm = null;
    @Override
    protected void onDestroy() {
        // The callback is unregistered here and the field cleared, so a later unregister cannot
        // hit it twice.
        if(cm != null){
            if(networkCallbackWiFi != null){
                cm.unregisterNetworkCallback(networkCallbackWiFi);
            }
            networkCallbackWiFi = null;
        }
        if(xecmStart) {
            XECM.phoneXecmStop();
            xecmStart = false;
        }
        super.onDestroy();
    }

    /**
     * Request code 15 marks the VPN consent result in onActivityResult.
     */
    private final static int VPN_REQUEST_CODE = 0x0F;
    String allowedIp;

    private void startVPN() {
        // prepare returns null once the user has already consented. The same start path is then
        // reused by calling onActivityResult directly with RESULT_OK.
        Intent vpnIntent = VpnService.prepare(this);
        if (vpnIntent != null) {
            // 需要用户授权
            startActivityForResult(vpnIntent, VPN_REQUEST_CODE);
        } else {
            // 用户已经授权，直接启动VPN
            onActivityResult(VPN_REQUEST_CODE, Activity.RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal or any other request code starts nothing.
        if (requestCode == VPN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 启动VPN服务，传入允许的IP
            Intent serviceIntent = new Intent(this, ProxyVpnService.class);
            serviceIntent.setAction("outdoor.tools.proxy.START_VPN_ACTION");
            serviceIntent.putExtra("allowedIp", allowedIp);
            startService(serviceIntent);
        }
    }

    /**
     * true routes every socket of this process through the given network, even one without
     * internet. false passes null to clear the binding. IllegalStateException is logged and not
     * rethrown.
     */
    void doBindNetwork(boolean status, Network network){
        Log.i(TAG, "do3BindWiFi" + ":" + String.valueOf(status));
        if(status){
            try {
                boolean doRes = cm.bindProcessToNetwork(network);
                Log.e(TAG, "do4BindWiFi" + " true res:" + String.valueOf(doRes));
            } catch (IllegalStateException e) {
                Log.e(TAG, "doB5indWiFi" + " true res e: " , e);
            }
        }else{
            try {
                boolean doRes = cm.bindProcessToNetwork(null);
                Log.e(TAG, "doBin65dWiFi" + " false res:" + String.valueOf(doRes));
            } catch (IllegalStateException e) {
                Log.e(TAG, "doBin7dWiFi" + " false res e: " , e);
            }
        }
    }

    /**
     * Any earlier callback is removed first, so at most one is registered. NOT_VPN keeps a VPN
     * network from counting as Wi-Fi here.
     */
    void requestBindWiFi(){
        if(networkCallbackWiFi != null){
            cm.unregisterNetworkCallback(networkCallbackWiFi);
            networkCallbackWiFi = null;
        }
        NetworkRequest.Builder builder;
        builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        networkCallbackWiFi = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(Network network) {
                Log.i(TAG,"onAvailable");
                wifiConnectedStatus = true;
                // wifiConnectedStatus is what isWiFiConnected reports to Dart.
                doBindNetwork(true, network);
            }
            @Override
            public  void  onLost(Network network){
                super.onLost(network);
                Log.i(TAG,"onLost");
                wifiConnectedStatus = false;
                doBindNetwork(false, network);
            }
            @Override
            public  void  onUnavailable(){
                super.onUnavailable();
                wifiConnectedStatus = false;
                Log.i(TAG,"onUnavailable");
                doBindNetwork(false, null);
            }
        };
        cm.registerNetworkCallback(builder.build(), networkCallbackWiFi);
    }

    /**
     * Reads the hidden getWifiApState and WIFI_AP_STATE_ENABLED by reflection. If reflection
     * throws, the interface fallback below is skipped too, and the result is false.
     */
    boolean isWifiApOpen() {
        try {
            WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            Method method = manager.getClass().getDeclaredMethod("getWifiApState");
            int state = (int) method.invoke(manager);
            Field field = manager.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            int value = (int) field.get(manager);
            Log.i(TAG, "state:" + state + ",value:" + value);
            if (state == value) {
                return true;
            }else{
                // Fallback: a non-loopback interface named like "p2p-p2p0-" or "ap0" that has any
                // address counts as an open hotspot.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    String interfaceName = intf.getName();
                    Log.e(TAG, "Net Name:" + interfaceName );
                    if (!intf.isLoopback()) {
                        if(interfaceName.contains("p2p-p2p0-") || interfaceName.contains("ap0")) {
                            Log.e(TAG, "getInterfaceAddresses1111111111111");
                            if(intf.getInterfaceAddresses().size() > 0) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    EventChannel.EventSink mEventSink = null;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        mEventSink = eventSink;
    }

    @Override
    public void onCancel(Object arguments) {
        mEventSink = null;
    }
    boolean flutterMainPageStart = false;
    @Override
    protected void onNewIntent(Intent intent) {
        // A device extra is forwarded as-is and dropped when no listener exists. Without the
        // extra, the first attached USB device is reported instead.
        UsbDevice usbDevice = intent.getParcelableExtra("device");
        if(usbDevice != null){
            if(mEventSink != null){
                mEventSink.success(usbDevice.getProductName());
            }
        }else{
            // 没有携带设备时，从USB设备列表中查找
            mayNotifyUIDevice();
        }
        // The incoming intent is not stored, so getIntent() in the startup poll still returns the
        // launching one.
        super.onNewIntent(intent);
    }

    /**
     * Sends the first USB product name. Nothing is sent when the list is empty or Dart is not
     * listening.
     */
    public void mayNotifyUIDevice(){
        ArrayList<String> all =getUsbList();
        if(all.size() > 0 && mEventSink != null){
            String item = all.get(0);
            mEventSink.success(item);
        }
    }
}
