// Stand-in for the UMP consent SDK's entry (UserMessagingPlatform): consent information and form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static final zza INSTANCE = new zza();

    private zza() {
    }

    public static zza zza(Context context) {
        return INSTANCE;
    }

    /** The consent information. */
    public zzj zzb() {
        return new zzj();
    }

    /** The consent form loader. */
    public zzbo zzc() {
        return new zzbo();
    }
}
