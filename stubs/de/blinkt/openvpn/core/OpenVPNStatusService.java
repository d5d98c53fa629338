// Stand-in for ics-openvpn's OpenVPNStatusService: the bound service through which the launch screen hands over a
// password entered without saving it (kept for the connection, by profile id) before the VPN starts.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class OpenVPNStatusService extends Service {
    private static final Map<String, String> cachedPasswords = new HashMap<>();

    public static synchronized String getCachedPassword(String uuid) {
        return cachedPasswords.get(uuid);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StatusBinder();
    }

    public static final class StatusBinder extends Binder {
        public void setCachedPassword(String uuid, String password) {
            synchronized (OpenVPNStatusService.class) {
                cachedPasswords.put(uuid, password);
            }
        }
    }
}
