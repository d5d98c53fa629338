// Stand-in for the UMP consent SDK's "form failed to load" listener.
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    final i6.b_2 listener;

    public zzbn(i6.b_2 listener) {
        this.listener = listener;
    }
}
