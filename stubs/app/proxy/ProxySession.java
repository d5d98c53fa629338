// Stand-in for ics-openvpn's DeviceStateReceiver: decides from network, screen and user pause whether the VPN
// should be connected, and tells its pause listener.
package app.proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProxySession extends BroadcastReceiver {
    // States: 1 should be connected, 2 pending disconnect, 3 disconnected.
    public static final int SHOULD_BE_CONNECTED = 1;
    public static final int DISCONNECTED = 3;
    // Pause reasons: 1 no network, 2 user pause, 3 screen off.
    public static final int REASON_NO_NETWORK = 1;
    public static final int REASON_USER_PAUSE = 2;
    public static final int REASON_SCREEN_OFF = 3;

    // state is the network state, screenState the screen state.
    public int state = SHOULD_BE_CONNECTED;
    public int screenState = SHOULD_BE_CONNECTED;
    public int userPause = SHOULD_BE_CONNECTED;
    public ProxyTarget connection;

    public ProxySession(ProxyTarget connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Network and screen changes are not tracked here.
    }

    public boolean shouldBeConnected() {
        return state == SHOULD_BE_CONNECTED && screenState == SHOULD_BE_CONNECTED && userPause == SHOULD_BE_CONNECTED;
    }

    public int currentPauseReason() {
        if (userPause == DISCONNECTED) {
            return REASON_USER_PAUSE;
        }
        if (screenState == DISCONNECTED) {
            return REASON_SCREEN_OFF;
        }
        if (state == DISCONNECTED) {
            return REASON_NO_NETWORK;
        }
        return REASON_USER_PAUSE;
    }
}
