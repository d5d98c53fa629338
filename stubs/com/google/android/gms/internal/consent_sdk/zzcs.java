// Stand-in for the UMP consent SDK's main-thread check before a form load.
package com.google.android.gms.internal.consent_sdk;

public final class zzcs {
    private zzcs() {
    }

    public static void zza() {
    }
}
