// Stand-in for shadowsocks' utils (UtilsKt): numeric address parsing and readable error messages.
package utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kotlin.Lazy;

public final class Utils {
    // Read by callers only to have this class initialised; no value is needed.
    public static Lazy lazyInstance;

    private Utils() {
    }

    // Parses a numeric IPv4 or IPv6 address without any name lookup; null for anything else.
    public static InetAddress parseNumericAddress(String address) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        boolean ipv4 = address.matches("\\d{1,3}(\\.\\d{1,3}){3}");
        boolean ipv6 = address.contains(":") && address.matches("[0-9A-Fa-f:.]+(%[0-9A-Za-z_.]+)?");
        if (!ipv4 && !ipv6) {
            return null;
        }
        if (ipv4) {
            for (String part : address.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    return null;
                }
            }
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public static String readableMessage(Throwable t) {
        String message = t.getLocalizedMessage();
        return message != null ? message : t.getClass().getName();
    }
}
