/*
 * Tests FrameworksSystemUtils against networks placed in ShadowConnectivityManager. Each test
 * starts from none, adds connected networks of chosen types, and checks that the Wi-Fi and
 * cellular lookups return the matching Network or null. A separate test checks that parseIpAddress
 * reads an int as a little-endian IPv4 address.
 */
package outdoor.tools.proxy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FrameworksSystemUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowConnectivityManager connectivity;

    @Before
    public void noNetworks() {
        connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Removes the shadow's default networks, so only those a test adds can be found.
        connectivity.clearAllNetworks();
    }

    /**
     * A distinct netId per network matters because Network equality compares netIds.
     */
    private Network add(int netId, int type) {
        Network network = ShadowNetwork.newInstance(netId);
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        return network;
    }

    @Test
    public void findsTheWifiAndTheCellularNetworkAmongTheOthers() {
        // The mobile network is added first, so the Wi-Fi lookup has to pass over it rather than
        // take the first network.
        Network mobile = add(10, ConnectivityManager.TYPE_MOBILE);
        Network wifi = add(11, ConnectivityManager.TYPE_WIFI);

        assertEquals(wifi, FrameworksSystemUtils.getConnectionWifiNetwork(context));
        assertEquals(mobile, FrameworksSystemUtils.getConnectionCellarNetwork(context));
    }

    @Test
    public void withoutSuchANetworkBothAreNull() {
        // With only Ethernet present, neither lookup finds its type, so both return null.
        add(12, ConnectivityManager.TYPE_ETHERNET);

        assertNull(FrameworksSystemUtils.getConnectionWifiNetwork(context));
        assertNull(FrameworksSystemUtils.getConnectionCellarNetwork(context));
    }

    @Test
    public void parsesALittleEndianAddress() {
        assertEquals("192.168.1.20", FrameworksSystemUtils.parseIpAddress(0x1401A8C0));
    }
}
