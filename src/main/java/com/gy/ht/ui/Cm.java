/*
 * Moves the app past the ad-consent step and then opens Sl. When Checks finds no usable activity,
 * it goes straight on. When Checks.isEeaRequired() is true, it shows a non-cancelable
 * MultiActionDialog whose ConsentUpdateListener handles the outcome. Otherwise it requests a
 * consent information update with ConsentUpdateListener callbacks and moves on at once if ads can
 * already be requested. goToMain starts a BuildOverlayTask on a new thread, opens Sl and finishes
 * this activity.
 */
package com.gy.ht.ui;

import common.Checks;

import app.cache.BuildOverlayTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ace.freevpn.R;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.dialog.MultiActionDialog;

import app.activity.BaseActivity;
import app.activity.ConsentUpdateListener;

import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicBoolean;

public class Cm extends BaseActivity {
    public zzj consentInformation;
    /**
     * Claimed with getAndSet before navigating, so only the first check of this flag that succeeds
     * leads to goToMain.
     */
    public final AtomicBoolean navigating = new AtomicBoolean(false);

    public static final int DEFAULT_VALUE = 0;

    public final void goToMain() {
        try {
            new Thread(new BuildOverlayTask(Cm.this, 23)).start();
        } catch (Exception e) {
        }

        startActivity(new Intent(getApplicationContext(), Sl.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root_view = getLayoutInflater().inflate(R.layout.abc_alert_item_first, null);
        BaseActivity.setupInsets(root_view, R.id.cm_main);
        setContentView(root_view);

        if (Checks.isActivityUnavailable(current)) {
            goToMain();
        } else {
            if (Checks.isEeaRequired()) {
                MultiActionDialog dialog = new MultiActionDialog(current, 2);
                dialog.listener = new ConsentUpdateListener(this);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                ConsentRequestParameters onConsentInfo = new ConsentRequestParameters();
                ConsentUpdateListener onSuccess = new ConsentUpdateListener(this);
                ConsentUpdateListener onFailure = new ConsentUpdateListener(this);

                this.consentInformation = zza.zza(this).zzb();
                this.consentInformation.requestConsentInfoUpdate(this, onConsentInfo, onSuccess, onFailure);
                // canRequestAds reflects consent that is already stored, so a user with earlier
                // consent moves on without waiting for the update callbacks.
                if (this.consentInformation.canRequestAds() && !navigating.getAndSet(true)) {
                    goToMain();
                }
            }
        }
    }
}
