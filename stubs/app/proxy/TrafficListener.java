// Stand-in for ics-openvpn's VpnStatus.ByteCountListener: totals in and out, and the change since the last count.
package app.proxy;

public interface TrafficListener {
    void updateTraffic(long in, long out, long diffIn, long diffOut);
}
