/*
 * Constructing a NetworkHelper scans the device's interfaces and writes the first non-loopback
 * IPv4 address through AppPreferences.setIpAddress. Any exception during the scan goes to
 * CrashReporter instead of the caller. isNetworkAvailable is a separate static check on
 * ConnectivityManager's active network and needs no instance.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Records the device's IP address in the store, and tells whether a network is up.
 */
public class NetworkHelper {

    public NetworkHelper(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Only the first match, in interface order, is stored, and the return ends the
                    // scan. IPv6 and loopback addresses are skipped, and if nothing matches the
                    // stored address is left as it was.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        new AppPreferences(context).setIpAddress(address.getHostAddress());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable, the same as a network that
        // exists but is not connected.
        return info != null && info.isConnected();
    }
}
