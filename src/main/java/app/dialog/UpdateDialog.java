/*
 * Shows an update prompt built from an Update model. That model must be assigned to the update
 * field before the dialog is created, because onCreate reads it without a null check. The message
 * and link come from the model, unless a stored string longer than 10 characters exists and
 * AppHelper.getStoredFlagA() is true. In that case, that string and a second stored text replace
 * them. A third stored value decides whether OK only opens the link or dismisses the dialog, which
 * then fires a DialogDismissListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.ace.freevpn.R;
import com.gy.ht.models.Update;

import data.AppHelper;

public final class UpdateDialog extends Dialog {
    public TextView descView;
    public Update update;
    public String url;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String alternateDesc = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_alert_u_ud);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.descView = (TextView) findViewById(R.id.update_desc);
        Update update = this.update;
        this.descView.setText(update.getUpdateMessage());
        this.url = update.getUpdatePath();
        String alt = "";
        try {
            alt = AppHelper.getSettings().getString("PAZSFZ");
        } catch (Exception e) {
        }
        // For example, a stored value of 8 characters is ignored, while one of 11 characters
        // replaces the link.
        if (alt.length() > 10 && AppHelper.getStoredFlagA()) {
            this.url = alt;
            TextView myTextview = this.descView;
            try {
                alternateDesc = AppHelper.getSettings().getString("ROPAGT");
            } catch (Exception e) {
            }
            myTextview.setText(alternateDesc);
        }
        String mandatory = "0";
        try {
            mandatory = AppHelper.getSettings().getString("GJASGR");
        } catch (Exception e) {
        }
        // A mandatory update keeps the dialog open and only opens the link.
        if (mandatory.equals("1")) {
            findViewById(R.id.btnOk).setOnClickListener(new UpdateDialogClickListener(this, 0));
        } else {
            findViewById(R.id.btnOk).setOnClickListener(new UpdateDialogClickListener(this, 1));
            setOnDismissListener(new DialogDismissListener(this, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        getWindow().setWindowAnimations(R.style.DialogTheme);
    }
}
