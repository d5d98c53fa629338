/*
 * Handles server results for an Ho. onServerInfo wraps the given ServerInfo in a type-1
 * ServerConfig named Auto, saves it and calls connectStoredServer. onComplete hides the dialog
 * and, when DEFAULTSERVER is set, tries ensureServerConfig.
 */
package app.activity;

import net.ellazo.ServerCallback;

import data.AppHelper;

import com.ace.freevpn.R;
import com.gy.ht.models.ServerInfo;
import com.gy.ht.ui.Ho;

import profiles.ServerConfig;

import app.secure.prefs.EncryptedPreferences;

import toast.ToastHelper;

/**
 * Handles the result of a server fetch and the auto-mode server response.
 */
public final class ServerSelectCallback implements ServerCallback {

    public final Ho activity;

    public ServerSelectCallback(Ho activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Ho owner = this.activity;
        owner.hideDialogDelayed();
        String KEY_DEFAULT_SERVER = "DEFAULTSERVER";
        boolean autoMode = false;
        try {
            // A failed read of the preference leaves autoMode false.
            autoMode = ((EncryptedPreferences) AppHelper.getSettings().prefs)
                    .getBoolean(KEY_DEFAULT_SERVER, false);
        } catch (Exception ignored) {}
        if (autoMode) {
            // Only a call to ensureServerConfig that returns normally skips the fallback. A thrown
            // exception still leads to the disconnected state and the toast.
            try {
                owner.ensureServerConfig();
                return;
            } catch (Exception ignored) {}
        }
        owner.showDisconnectedState();
        ToastHelper.show(owner.current, R.string.no_server_data);
    }

    @Override
    public void onServerInfo(ServerInfo server) {
        Ho owner = this.activity;
        ServerConfig entry = new ServerConfig(0);
        entry.type = 1;
        entry.setServerInfo(server);
        entry.name = "Auto";
        app.ads2.AppHelper.saveServerConfig(entry);
        owner.connectStoredServer();
    }
}
