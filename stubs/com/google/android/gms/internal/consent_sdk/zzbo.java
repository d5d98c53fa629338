// Stand-in for the UMP consent SDK's form loader (loadAndShowConsentFormIfRequired): no form is required.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class zzbo {

    /** No form to show: the dismissed listener hears null (no error) on the main looper. */
    public void zzb(zzbm onLoaded, zzbn onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.listener.onConsentFormDismissed(null));
    }
}
