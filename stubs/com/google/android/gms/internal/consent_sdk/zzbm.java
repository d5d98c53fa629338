// Stand-in for the UMP consent SDK's "form loaded" listener: shows the form, then tells the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

import android.app.Activity;

public final class zzbm {
    final Activity activity;
    final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
