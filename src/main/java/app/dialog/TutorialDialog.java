/*
 * Dialog that sets a click handler on each star image in its container and schedules a
 * BuildOverlayTask, which receives this dialog, 600 ms later. It also starts a rebound spring
 * chain with one spring per child of the container. Every spring is first reset to 0, and then the
 * control spring at index 0 is pushed to 1.0, so the springs reach 1 one after another along the
 * chain.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ace.freevpn.R;

import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.BuildOverlayTask;
import app.events.store.SwitchDispatcher;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;

public final class TutorialDialog extends Dialog {
    public SwitchDispatcher callback;
    public ValueAnimator animator;
    public LinearLayout container;
    public ImageView handView;

    public TutorialDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.design_layout_abc_tab_l);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.container = (LinearLayout) findViewById(R.id.ll_container);
        this.handView = (ImageView) findViewById(R.id.hand_click);
        int i3 = 0;
        // Each child of ll_container is cast to ImageView, so a child of any other type throws
        // ClassCastException.
        for (int i2 = 0; i2 < this.container.getChildCount(); i2++) {
            ((ImageView) this.container.getChildAt(i2)).setOnClickListener(new ScreenClickListener(this, 1));
        }
        // The Handler binds to the Looper of the thread running onCreate, normally the main
        // thread, so the task runs there.
        new Handler().postDelayed(new BuildOverlayTask(this, 16), 600L);
        // One chained step per star in the row.
        SpringChain sequence = SpringChain.create(50, 6, 50, 6);
        for (int i = 0; i < this.container.getChildCount(); i++) {
            this.container.getChildAt(i);
            sequence.addSpring(new NoOpStepListener());
        }
        while (true) {
            // The chain's springs are copied again on each pass, and that fresh copy supplies the
            // size checked against i3.
            CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList(sequence.getAllSprings());
            if (i3 >= copyOnWriteArrayList.size()) {
                break;
            }
            ((Spring) copyOnWriteArrayList.get(i3)).setCurrentValue(0);
            i3++;
        }
        SpringChain prepared = sequence.setControlSpringIndex(0);
        Spring controlStep = prepared.getControlSpring();
        controlStep.setEndValue(1.0d);
    }

    @Override
    public final void onStart() {
        super.onStart();
        getWindow().setWindowAnimations(R.style.DialogTheme);
    }
}
