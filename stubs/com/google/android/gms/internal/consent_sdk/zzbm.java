// Stand-in for the UMP consent SDK's "form loaded" listener: shows the form, then tells the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class zzbm {
    final Activity activity;
    final i6.b_2 listener;

    public zzbm(Activity activity, i6.b_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
