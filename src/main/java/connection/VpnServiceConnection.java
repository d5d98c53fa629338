package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gy.ovpn.Di;

import openvpn.ServiceStateHolder;

/**
 * Kind 2: Di's connection to the VPN service; it keeps the service's binder while bound.
 */
public final class VpnServiceConnection implements ServiceConnection {
    public final Di activity;
    public final int kind;

    public VpnServiceConnection(Di activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.serviceStateHolder = ServiceStateHolder.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.serviceStateHolder = null;
    }
}
