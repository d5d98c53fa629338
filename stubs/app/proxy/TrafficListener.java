// Stand-in for ics-openvpn's VpnStatus.ByteCountListener: totals out (upload) and in (download), and the change
// since the last count, in the order the report screen reads them.
package app.proxy;

public interface TrafficListener {
    void updateTraffic(long out, long in, long diffOut, long diffIn);
}
