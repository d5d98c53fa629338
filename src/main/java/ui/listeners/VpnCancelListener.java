/*
 * Dialog button listener that calls finish on the stored Lv. With kind 0 it first reports the
 * USER_VPN_PASSWORD_CANCELLED state as not connected through ProxyLogger.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.ace.freevpn.R;

import de.blinkt.openvpn.Lv;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;

public final class VpnCancelListener implements DialogInterface.OnClickListener {

    public final Lv activity;

    public final int kind;

    public VpnCancelListener(Lv activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ProxyLogger.updateState("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionLevel.LEVEL_NOTCONNECTED);
                activity.finish();
                break;
            // Any nonzero kind finishes without a state update.
            default:
                activity.finish();
        }
    }
}
