package app.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.gy.ht.ui.Cm;

/**
 * Callback invoked after the ads SDK completes initialization.
 */
public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The status is not inspected, so completion starts no further work here.
        int index = Cm.DEFAULT_VALUE;
    }
}
