// Stand-in for ics-openvpn's VpnProfile: the VPN profile in use (its id, display name, protocol mode, whether its
// configuration asks for a username and password, and the saved credentials), and isEmbedded (whether a string holds
// inline data, not a path).
package de.blinkt.openvpn;

public class VpnProfile {
    public String uuid;
    public String label;
    public String mode;
    public boolean authUserPass;
    public String username;
    public String password;

    public static boolean isEmbedded(String data) {
        return false;
    }
}
