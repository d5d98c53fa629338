package app.cache;

import com.google.android.gms.ads.MobileAds;
import com.gy.ht.ui.Cm;
import com.gy.ht.ui.aS;

import app.activity.AdInitListener;
import app.dialog.TutorialDialog;
import data.AppHelper;
import profiles.ServerConfig;

/**
 * Runnable of several screens, picked by kind: 16 moves the rating dialog's hand, 23 starts the ads SDK, 25 shows
 * the server list's saved servers anew and ends its reload; kind 2 (overlay building of the index store) has
 * nothing to build here.
 */
public final class BuildOverlayTask implements Runnable {
    public final Object target;
    public final int kind;

    public BuildOverlayTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                TutorialDialog dialog = (TutorialDialog) target;
                dialog.handView.animate().translationX(dialog.container.getWidth() * 0.8f).setDuration(800L);
                break;
            }
            case 23:
                MobileAds.initialize((Cm) target, new AdInitListener());
                break;
            case 25: {
                aS activity = (aS) target;
                activity.adapter.data.addAll(AppHelper.getSettings().getObjectList(ServerConfig.class, "KUGOG"));
                activity.adapter.notifyChanged();
                activity.hideDialogDelayed();
                break;
            }
            default:
                break;
        }
    }
}
