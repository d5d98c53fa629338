// Stand-in for ics-openvpn's LaunchVPN activity: m = the selected profile, o = the password entered without saving,
// p = the key/PKCS12 password, q = the connection to OpenVPNStatusService that hands them over.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.ServiceConnection;

import ui.listeners.StringChecks;

public class Lv extends Activity {
    public StringChecks m;
    public String o;
    public String p;
    public ServiceConnection q;
}
