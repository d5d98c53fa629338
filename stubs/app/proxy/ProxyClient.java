// Stand-in for the OpenVPN management thread's Orbot status callback (ics-openvpn OrbotHelper.StatusCallback), with
// the management connection it serves.
package app.proxy;

public class ProxyClient {
    public final ProxyConnection connection;

    public ProxyClient(ProxyConnection connection) {
        this.connection = connection;
    }
}
