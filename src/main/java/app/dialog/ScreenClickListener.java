package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.rebound.SpringChain;
import com.gy.ht.ui.Cm;
import com.gy.ht.ui.Wc;

/**
 * Click listener of the app's screens, picked by kind: 1 a star of the rating dialog, 3 the welcome screen's accept
 * button.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            Wc welcome = (Wc) target;
            try {
                data.AppHelper.getSettings().putBoolean("", true);
            } catch (Exception ignored) {
            }
            welcome.startActivity(new Intent(welcome.getApplicationContext(), Cm.class));
            welcome.finish();
            return;
        }
        // The tapped star and all before it light up; the last spring then decides: five stars rate, fewer ask for
        // feedback.
        TutorialDialog dialog = (TutorialDialog) target;
        int count = dialog.container.indexOfChild(v) + 1;
        SpringChain chain = SpringChain.create(50, 6, 50, 6);
        for (int i = 0; i < dialog.container.getChildCount(); i++) {
            chain.addSpring(new StarAnimationListener(i, count, (ImageView) dialog.container.getChildAt(i)));
        }
        chain.addSpring(new DismissStepListener(dialog, count == dialog.container.getChildCount() ? 1 : 0));
        chain.setControlSpringIndex(0).getControlSpring().setEndValue(1.0d);
    }
}
