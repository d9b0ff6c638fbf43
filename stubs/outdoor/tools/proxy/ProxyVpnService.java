package outdoor.tools.proxy;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

/**
 * Stand-in for the packet proxy's VPN service, which would outgrow its one caller: on the start
 * action it establishes the VPN interface that routes the given address ("allowedIp") through
 * VpnService.Builder, and closes it when the service ends. It leaves out the proxy itself: nothing
 * reads the interface's packets or forwards them.
 */
public class ProxyVpnService extends VpnService {
    static final String START_VPN_ACTION = "outdoor.tools.proxy.START_VPN_ACTION";
    private ParcelFileDescriptor vpnInterface;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && START_VPN_ACTION.equals(intent.getAction()) && vpnInterface == null) {
            vpnInterface = new Builder()
                    .addAddress("10.0.0.2", 32)
                    .addRoute(intent.getStringExtra("allowedIp"), 32)
                    .establish();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (IOException e) {
                Log.e("ProxyVpnService", "close", e);
            }
        }
        super.onDestroy();
    }
}
