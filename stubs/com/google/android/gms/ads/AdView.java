// Stand-in for AdMob's AdView: the banner view the screens add to their containers.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
