// Stand-in for ics-openvpn's VpnProfile.isEmbedded (whether a string holds inline data, not a path).
package de.blinkt.openvpn;

public class VpnProfile {
    public static boolean isEmbedded(String data) {
        return false;
    }
}
