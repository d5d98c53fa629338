package app.activity;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.gy.ht.ui.Cm;

/**
 * Callback run when the consent flow is finished (or not needed).
 * Logs any error and navigates on, at most once.
 */
public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Cm activity;

    public ConsentFormDismissedListener(Cm activity) {
        this.activity = activity;
    }

    /**
     * A null error means nothing is logged and only navigation runs.
     */
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("test000", error.errorCode + ": " + error.message);
        }
        Cm owner = this.activity;
        // This is the same once-guard as the consent failure path, so a second call returns
        // without navigating.
        if (owner.navigating.getAndSet(true)) {
            return;
        }
        owner.goToMain();
    }
}
