/*
 * Reads connectivity, Wi-Fi and process information from Android system services and wraps each
 * lookup in try/catch, so failures are logged and come back as null instead of throwing. The two
 * network finders walk ConnectivityManager.getAllNetworks() and pick the first network whose
 * legacy NetworkInfo type is Wi-Fi or mobile. The Wi-Fi finder also compares the IP from
 * WifiManager with the IP in the network's transport info, which only logs them. parseIpAddress
 * turns the packed int IPs into dotted text. isMainProcess and getProcessName match the current
 * pid against the running-process list. No state is shared between calls.
 */
package outdoor.tools.proxy.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FrameworksSystemUtils {
    private static final String TAG = "FrameworksSystemUtils";

    @Nullable
    public static  Network getConnectionWifiNetwork(Context context) {
        Network primaryWifiNetwork = null;
        WifiInfo wifiInfo;
        ConnectivityManager connectivityManager;
        try {
            // The Wi-Fi service is fetched from the application context, while connectivity uses
            // the given context directly; wifiInfo may be null if the manager or the call fails.
            WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = getConnectionInfo(mWifiManager);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                return null;

            // Networks are scanned in the order ConnectivityManager returns them, and the loop
            // stops at the first Wi-Fi match, so with several Wi-Fi networks only the first is
            // returned.
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = getNetworkInfo(connectivityManager, network);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    primaryWifiNetwork = network;
                    break;
                }
            }
            // No Wi-Fi network found means null is returned before any capability lookup.
            if (primaryWifiNetwork == null)
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "FrameworksSystemUtils_getPrimaryWifiNetwork");
            return null;
        }

        // The WiFi network is returned even if the comparison below fails
        try {
            // TransportInfo on NetworkCapabilities exists only from API 29, and a null wifiInfo
            // would leave nothing to compare, so both are checked first.
            if (Build.VERSION.SDK_INT >= 29
                    && wifiInfo != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(primaryWifiNetwork);
                // If getNetworkCapabilities returns null this line throws, and the catch below
                // only logs it.
                TransportInfo transportInfo = capabilities.getTransportInfo();
                if (transportInfo instanceof WifiInfo) {
                    WifiInfo waInfo = (WifiInfo) transportInfo;
                    String ip = parseIpAddress(waInfo.getIpAddress());
                    String local = parseIpAddress(wifiInfo.getIpAddress());
                    Log.i(TAG, "connectionInfo" + " ssid: " + wifiInfo.getSSID() + ", ip: " + local + ", " + "wifiInfo" + " ssid: " + waInfo.getSSID() + ", ip: " + ip);
                    TextUtils.equals(ip, local);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "FrameworksSystemUtils_getPrimaryWifiNetwork");
        }
        return primaryWifiNetwork;
    }

    @Nullable
    public static  Network getConnectionCellarNetwork(Context context) {
        Network cellularNetwork = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                return null;

            // The first network with legacy type TYPE_MOBILE is returned; networks with null
            // NetworkInfo are skipped. If none matches or anything throws, the result is null.
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // Every NetworkInfo seen is logged at error level, including null ones.
                Log.e(TAG, "networkInfo-------------->:" + networkInfo);
                if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return network;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "FrameworksSystemUtils_getPrimaryWifiNetwork");
        }
        // cellularNetwork is never reassigned, so reaching here always yields null: either no
        // mobile network was found or an exception was caught.
        return cellularNetwork;
    }

    /**
     * 获取连接的WiFi信息
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        WifiInfo info = null;
        if (wifiManager != null) {
            try {
                // Any Throwable from getConnectionInfo, including an Error, is swallowed and
                // leaves info null.
                info = wifiManager.getConnectionInfo();
            } catch (Throwable e) {
                Log.i(TAG, "FrameworksSystemUtils_getConnectionInfo");
            }
        }
        return info;
    }

    /**
     * Returns the capabilities of the currently active network, or null when the manager is null,
     * there is no active network, or the lookup throws.
     */
    @SuppressLint("NewApi")
    private static NetworkCapabilities getNetworkCapabilities(ConnectivityManager connectivityManager) {
        NetworkCapabilities networkCapabilities = null;
        if (connectivityManager != null) {
            try {
                Network network = connectivityManager.getActiveNetwork();
                networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            } catch (Exception e) {
                Log.i(TAG, "FrameworksSystemUtils_getNetworkCapabilities");
            }
        }
        return networkCapabilities;
    }

    /**
     * Null is returned when either argument is null or the system call throws, so callers must
     * null-check before reading the type.
     */
    public static NetworkInfo getNetworkInfo(@Nullable ConnectivityManager connectivityManager, @Nullable Network primaryNetwork) {
        NetworkInfo networkInfo = null;
        if (connectivityManager != null && primaryNetwork != null) {
            try {
                networkInfo = connectivityManager.getNetworkInfo(primaryNetwork);
            } catch (Exception e) {
                Log.i(TAG, "FrameworksSystemUtils_getNetworkInfo");
            }
        }
        return networkInfo;
    }

    /**
     * 将int型的ip转换为常用的字符串型 like "192.168.1.1"
     *
     * @param i ip值
     * @return 字符串型IP地址
     */
    public static String parseIpAddress(int i) {

        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    public static boolean isMainProcess(@NonNull Application application) {
        String processName = getProcessName(application);
        // The main process is named after the package; a secondary process has a different name,
        // such as one with a ":" suffix, so it fails this equality.
        return processName != null && processName.equals(application.getPackageName());
    }

    @NonNull
    public static String getProcessName(Application application) {
        String processName;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) application.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService is assumed non-null here; a null ActivityManager would throw
        // NullPointerException.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            runningAppProcesses = new ArrayList<>();
        }
        // The empty default means the method returns "" rather than null when no entry matches the
        // current pid.
        processName = "";
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            // The loop does not break, so if more than one entry has this pid, the last one's name
            // is kept.
            if (info.pid == pid) {
                processName = info.processName;
            }
        }

        return processName;
    }
}
