// Stand-in for ics-openvpn's OpenVPNManagement as the device-state receiver's pause listener.
package app.proxy;

public interface ProxyTarget {
}
