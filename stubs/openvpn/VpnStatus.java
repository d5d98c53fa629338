// Stand-in for the ics-openvpn enum that app.vpn.service.EnumSwitchMap indexes; which enum it was, and its
// constants, are lost.
package openvpn;

public enum VpnStatus {
}
