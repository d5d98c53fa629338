/*
 * Spring listener that acts once its spring comes to rest. A positive action stores a boolean
 * setting and opens a link, while zero or a negative value starts the Fb activity. The owning
 * TutorialDialog is dismissed afterwards, and any exception from dismissal is printed rather than
 * thrown.
 */
package app.dialog;

import android.content.Intent;

import com.gy.ht.ui.Fb;

import data.AppHelper;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import app.util.LinkOpener;

public final class DismissStepListener extends SimpleSpringListener {
    public final TutorialDialog dialog;
    public final int action;

    public DismissStepListener(TutorialDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onSpringAtRest(Spring spring) {
        int i = this.action;
        TutorialDialog tutorialDialog = this.dialog;
        if (i > 0) {
            // A failure to write the setting is ignored, so the link is still opened.
            try {
                AppHelper.getSettings().putBoolean("RTUBG", true);
            } catch (Exception e) {
            }
            LinkOpener.openLink(tutorialDialog.getContext(), "");
        } else {
            tutorialDialog.getContext().startActivity(new Intent(tutorialDialog.getContext(), Fb.class));
        }
        try {
            tutorialDialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
