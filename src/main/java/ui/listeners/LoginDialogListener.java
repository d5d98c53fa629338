/*
 * Handles a click on a credentials dialog by writing what the user typed into the Lv's profile or
 * transient fields, then binding OpenVPNStatusService with the Lv's statusConnection. The button
 * clicked is ignored. type selects the layout that was shown: R.string.password means a username
 * and password form inside view, while any other value means a single key password field passed as
 * input.
 */
package ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ace.freevpn.R;

import de.blinkt.openvpn.Lv;
import de.blinkt.openvpn.core.OpenVPNStatusService;

public final class LoginDialogListener implements DialogInterface.OnClickListener {

    public final View view;

    public final Lv activity;

    /**
     * 输入框
     */
    public final EditText input;

    /**
     * 类型
     */
    public final int type;

    public LoginDialogListener(Lv activity, int type, View view, EditText input) {
        this.activity = activity;
        this.type = type;
        this.view = view;
        this.input = input;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The username is always stored on the profile; whether the password persists depends on
        // the save_password checkbox.
        if (type == R.string.password) {
            activity.profile.username = ((EditText) view.findViewById(R.id.username)).getText().toString();

            String passwordText = ((EditText) view.findViewById(R.id.password)).getText().toString();
            CheckBox storeCb = view.findViewById(R.id.save_password);
            if (storeCb.isChecked()) {
                // Checked, so the password is kept on the profile itself.
                activity.profile.password = passwordText;
            } else {
                // 如果没选中，则不保存密码，只临时保留输入的密码
                activity.profile.password = null;
                activity.transientPassword = passwordText;
            }
        } else {
            // The key password is only held transiently and is never written to the profile.
            activity.transientKeyPassword = input.getText().toString();
        }
        // Binding happens in both branches, after the credentials are stored; BIND_AUTO_CREATE
        // starts the service if it is not already running.
        Intent intent = new Intent(activity, OpenVPNStatusService.class);
        activity.bindService(intent, activity.statusConnection, Context.BIND_AUTO_CREATE);

    }
}
