package app.events.store;

import com.gy.ht.models.IspInfo;
import com.gy.ht.ui.Ho;
import com.gy.ht.ui.Sl;
import com.gy.ht.ui.aS;

import android.content.Intent;

import app.ads2.AppHelper;
import profiles.ServerConfig;

/**
 * Kind 13: the splash stores the ISP lookup's answer and goes on; kind 14: a tapped server of the list becomes the
 * chosen one and the home screen comes back.
 */
public final class ActionListener {
    public final Object target;
    public final int kind;

    public ActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onAction(Object value) {
        if (kind == 13) {
            Sl splash = (Sl) target;
            if (value instanceof IspInfo) {
                try {
                    data.AppHelper.getSettings().putObject(IspInfo.KEY, (IspInfo) value);
                } catch (Exception ignored) {
                }
            }
            splash.loadConfig();
        } else {
            aS activity = (aS) target;
            AppHelper.saveServerConfig((ServerConfig) value);
            activity.startActivity(new Intent(activity, Ho.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        }
    }
}
