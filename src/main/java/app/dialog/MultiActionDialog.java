/*
 * One Dialog class serves three layouts, chosen by a variant number fixed at construction. Variant
 * 0 is a cancel/confirm dialog reporting to a DialogActionCallback, variant 1 is a two-button
 * dialog whose handler reads a ServerSelectCallback, and any other variant is a single-button
 * result dialog. The Activity constructor forces variant 0 and stores the callback, while the
 * Context constructor leaves listener null. onCreate wires each layout's buttons to listener
 * objects that receive this dialog and a kind number.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.ace.freevpn.R;

import app.listener.RestartClickListener;

public final class MultiActionDialog extends Dialog {
    public final int variant;
    /**
     * Untyped callback slot. Each button listener casts it to the type it expects, and null makes
     * the click only dismiss.
     */
    public Object listener;

    public MultiActionDialog(Activity context, DialogActionCallback callback) {
        super(context);
        this.variant = 0;
        this.listener = callback;
    }

    public MultiActionDialog(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        switch (this.variant) {
            case 0:
                // Cancel / confirm dialog reporting to a DialogActionCallback.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.design_navigation_items_ds);
                // The window background is transparent, so only the layout's own background shows.
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView view = (TextView) findViewById(R.id.tvDesc);
                // In DialogButtonListener, kind 0 maps to onCancel and kind 1 to onConfirm.
                findViewById(R.id.btn_cancel).setOnClickListener(new DialogButtonListener(this, 0));
                findViewById(R.id.btn_ok).setOnClickListener(new DialogButtonListener(this, 1));
                return;
            case 1:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dlg_fix_issue);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Close only dismisses, while fixOk dismisses and then runs the restart path of
                // DialogClickListener.
                findViewById(R.id.imgClose).setOnClickListener(new DialogClickListener(this, 0));
                findViewById(R.id.fixOk).setOnClickListener(new DialogClickListener(this, 1));
                return;
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.abc_navigation_l_item);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView) findViewById(R.id.tv_result)).setText(R.string.string_other_vpn);
                findViewById(R.id.btnOk).setOnClickListener(new RestartClickListener(this, 4));
                // The dismiss listener fires on every dismissal, however it happens, not only
                // through the OK button.
                setOnDismissListener(new DialogDismissListener(this, 2));
                return;
        }
    }

    @Override // android.app.Dialog
    public final void onStart() {
        // Every variant gets the same window animation, so the switch only mirrors onCreate's
        // branches.
        switch (this.variant) {
            case 0:
                super.onStart();
                getWindow().setWindowAnimations(R.style.DialogTheme);
                return;
            case 1:
                super.onStart();
                getWindow().setWindowAnimations(R.style.DialogTheme);
                return;
            default:
                super.onStart();
                getWindow().setWindowAnimations(R.style.DialogTheme);
                return;
        }
    }
}
