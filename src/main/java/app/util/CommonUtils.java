package app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class CommonUtils {

    /**
     * The device's IPv4 address, which the log-in and sign-up calls send as "ip"; "" when it has
     * none.
     */
    public static String getClientId() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.logDebug("CommonUtils", "no network interface: " + e.getMessage());
        }
        return "";
    }
}
