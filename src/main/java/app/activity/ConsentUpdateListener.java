/*
 * Handles a consent-info update for a Cm. On failure it logs the message and calls goToMain,
 * unless the shared navigating flag was already claimed. On success it either loads a form with
 * callbacks wrapping a ConsentFormDismissedListener, or, when ads can already be requested, calls
 * that listener directly with no error.
 */
package app.activity;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.FormError;
import com.gy.ht.ui.Cm;

/**
 * Handles consent info updates.
 * Requests ads once consent status is determined.
 */
public final class ConsentUpdateListener implements OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener {

    public final Cm consentActivity;

    public ConsentUpdateListener(Cm activity) {
        this.consentActivity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.e("test000", "Consent info update failed: " + error.message);
        Cm owner = consentActivity;
        // navigating is shared with ConsentFormDismissedListener, and getAndSet(true) lets only the first caller
        // reach goToMain. A failure after navigation has already happened does nothing.
        if (owner.navigating.getAndSet(true)) return;
        owner.goToMain();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Cm owner = consentActivity;
        ConsentFormDismissedListener handler = new ConsentFormDismissedListener(owner);
        // When canRequestAds() is false, the handler is passed to the zzbm and zzbn objects given
        // to zzb, and this method returns without calling the handler itself.
        if (!zza.zza(owner).zzb().canRequestAds()) {
            zzbo consentForm = zza.zza(owner).zzc();
            zzcs.zza();
            zzbm load = new zzbm(owner, handler);
            zzbn fail = new zzbn(handler);
            consentForm.zzb(load, fail);
            return;
        }
        // A null error skips the logging, so the handler goes straight to the navigating check and
        // reaches goToMain at most once.
        handler.onConsentFormDismissed(null);
    }
}
