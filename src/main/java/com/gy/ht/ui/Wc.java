/*
 * Wc shows a screen with an accept button unless a stored boolean is true. In that case it opens
 * Cm and finishes at once.
 */
package com.gy.ht.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.activity.BaseActivity;
import data.AppHelper;
import app.secure.prefs.EncryptedPreferences;

import com.ace.freevpn.R;
import app.dialog.ScreenClickListener;

public class Wc extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.design_layout_nav_item_wc, null);
        setupInsets(view, R.id.wc_main);
        setContentView(view);
        boolean canShow = true;
        // If the preference cannot be read, canShow stays true and the screen is shown.
        try { canShow = !((EncryptedPreferences) AppHelper.getSettings().prefs).getBoolean("", false); } catch (Exception ignored) {}
        if (!canShow) {
            Intent intent = new Intent(getApplicationContext(), Cm.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back does not return to it.
            finish();
            return;
        }
        findViewById(R.id.btn_accept).setOnClickListener(new ScreenClickListener(this, 3));
    }
}
