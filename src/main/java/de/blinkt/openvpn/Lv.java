package de.blinkt.openvpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ace.freevpn.R;
import com.github.shadowsocks.bg.Ms;

import app.ads2.AndroidCompat;
import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;
import de.blinkt.openvpn.core.OpenVPNStatusService;
import de.blinkt.openvpn.core.ProfileManager;
import ui.listeners.FinishOnCancelListener;
import ui.listeners.LoginDialogListener;
import ui.listeners.VpnCancelListener;

/**
 * Launches the VPN for the profile in the home screen's extras: asks for the VPN permission, asks for the username
 * and password when the profile needs them (a password not saved goes to OpenVPNStatusService), starts Ms and
 * finishes. transientPassword is the password entered without saving, transientKeyPassword the key password (no
 * profile here asks for one).
 */
public class Lv extends Activity {
    public static final String EXTRA_NAME = "de.blinkt.openvpn.shortcutProfileName";
    public static final String EXTRA_MODE = "de.blinkt.openvpn.mode";
    public static final String EXTRA_PROFILE_ID = "de.blinkt.openvpn.profileId";
    static final int START_VPN_PROFILE = 70;
    public VpnProfile profile;
    public String transientPassword;
    public String transientKeyPassword;
    public final ServiceConnection statusConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (transientPassword != null) {
                ((OpenVPNStatusService.StatusBinder) service).setCachedPassword(profile.uuid, transientPassword);
            }
            unbindService(this);
            startVpn();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (!Intent.ACTION_MAIN.equals(intent.getAction())) {
            finish();
            return;
        }
        // A profile not known yet is built from the server entry.
        String uuid = intent.getStringExtra(EXTRA_PROFILE_ID);
        profile = ProfileManager.get(uuid);
        if (profile == null) {
            profile = new VpnProfile();
            profile.uuid = uuid;
            ProfileManager.put(profile);
        }
        profile.label = intent.getStringExtra(EXTRA_NAME);
        profile.mode = intent.getStringExtra(EXTRA_MODE);
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            ProxyLogger.updateState("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionLevel.LEVEL_WAITING_FOR_USER_INPUT);
            startActivityForResult(permission, START_VPN_PROFILE);
        } else {
            onActivityResult(START_VPN_PROFILE, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != START_VPN_PROFILE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            ProxyLogger.updateState("USER_VPN_PERMISSION_CANCELLED", "", R.string.state_user_vpn_permission_cancelled, ConnectionLevel.LEVEL_NOTCONNECTED);
            finish();
        } else if (profile.authUserPass && (TextUtils.isEmpty(profile.username) || profile.password == null)) {
            View view = getLayoutInflater().inflate(R.layout.dlg_login, null);
            ((EditText) view.findViewById(R.id.username)).setText(profile.username);
            new AlertDialog.Builder(this)
                    .setTitle(profile.label)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, new LoginDialogListener(this, R.string.password, view, null))
                    .setNegativeButton(android.R.string.cancel, new VpnCancelListener(this, 0))
                    .setOnCancelListener(new FinishOnCancelListener(this))
                    .show();
        } else {
            startVpn();
        }
    }

    void startVpn() {
        Intent start = new Intent(this, Ms.class);
        start.putExtra(EXTRA_PROFILE_ID, profile.uuid);
        AndroidCompat.startForegroundCompat(this, start);
        finish();
    }
}
