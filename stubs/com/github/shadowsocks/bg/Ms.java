// Stand-in for ics-openvpn's OpenVPNService: the OpenVPN VPN service. Binding with the START_SERVICE action gives
// its IOpenVPNServiceInternal binder; no OpenVPN process runs in this stand-in.
package com.github.shadowsocks.bg;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.widget.Toast;

import app.proxy.ProxySession;
import app.vpn.service.OpenVpnServiceStub;
import ui.listeners.StringChecks;

public class Ms extends VpnService {
    public static final String START_SERVICE = "com.ace.freevpnSTART_SERVICE";
    public static boolean I;
    public final OpenVpnServiceStub binder = new OpenVpnServiceStub(this);
    public ProxySession pauseReceiver;
    public StringChecks r;
    public Toast F;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    // Stops the VPN; answers whether one was running.
    public boolean stopVpn(boolean replaceConnection) {
        return false;
    }
}
