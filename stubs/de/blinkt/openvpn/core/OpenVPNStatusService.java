// Stand-in for ics-openvpn's OpenVPNStatusService: the bound service through which LaunchVPN hands over passwords
// and clients read the VPN status. No status binder yet.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenVPNStatusService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
