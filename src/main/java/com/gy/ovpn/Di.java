/*
 * Binds to the Ms service while the screen is in the foreground. On each resume it either
 * schedules a TaskRunner after 300 ms or shows a MultiActionDialog. onResume and onPause work as a
 * pair: the bind in one is undone by the unbind in the other, and the dialog field carries the
 * shown dialog between them.
 */
package com.gy.ovpn;

import app.ads.TaskRunner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.github.shadowsocks.bg.Ms;

import connection.VpnServiceConnection;

import app.dialog.MultiActionDialog;

import listeners.TaskCompleteListener;

import openvpn.ServiceStateHolder;

public class Di extends Activity {

    public final VpnServiceConnection serviceConnection = new VpnServiceConnection(this, 2);
    public ServiceStateHolder serviceStateHolder;
    /**
     * Set only in the dialog branch of onResume; when the param extra is true it may still be
     * null, hence the null check in onPause.
     */
    private Dialog dialog;

    @Override
    public final void onPause() {
        super.onPause();
        unbindService(this.serviceConnection);
        // onResume shows the dialog again.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = new Intent(this, Ms.class);
        intent.setAction("com.ace.freevpnSTART_SERVICE");
        bindService(intent, this.serviceConnection, BIND_AUTO_CREATE);
        // getIntent returns the launching intent, so the same branch is taken on every resume
        // while that intent stays in place.
        if (getIntent().getBooleanExtra("param", false)) {
            new Handler().postDelayed(new TaskRunner(this, 12), 300L);
        } else {
            dialog = new MultiActionDialog(this, new TaskCompleteListener(this, 19));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
