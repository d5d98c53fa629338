// Stand-in for ics-openvpn's OpenVpnManagementThread: the client of the OpenVPN management socket (pause and resume,
// proxy command, Orbot timeout).
package app.proxy;

import android.os.Handler;

public abstract class ProxyConnection implements ProxyTarget {
    public Handler handler;
    public Runnable timeoutTask;
    // The Orbot status callback registered for this connection.
    public Object entry;
    public boolean paused;
    // Pause reasons as the callers pass them: 1 no network, 2 user pause, 3 screen off.
    public int lastPauseReason = 1;

    public void pause(int reason) {
        lastPauseReason = reason;
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    // Sends the proxy command (host, proxy type, port, with or without auth) to the OpenVPN process.
    public abstract void connect(String host, int type, String port, boolean auth);
}
