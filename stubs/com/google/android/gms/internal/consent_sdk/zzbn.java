// Stand-in for the UMP consent SDK's "form failed to load" listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class zzbn {
    final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbn(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }
}
