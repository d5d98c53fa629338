// Stand-in for ics-openvpn's VpnProfile: the VPN profile in use (its display name and the entered credentials).
package ui.listeners;

public class StringChecks {
    public String label;
    public String username;
    public String password;
}
