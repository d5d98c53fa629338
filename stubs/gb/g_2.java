// Stand-in for ics-openvpn's VpnProfile.isEmbedded (whether a string holds inline data, not a path).
package gb;

public class g_2 {
    public static boolean e(String data) {
        return false;
    }
}
