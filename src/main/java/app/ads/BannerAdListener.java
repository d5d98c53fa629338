package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Listener set on every banner. The kind (0 for the screens' banners, 1 for BannerAdLoader's)
 * changes nothing the app can see: banner events need no action.
 */
public final class BannerAdListener extends AdListener {
    public final int kind;

    public BannerAdListener(int kind) {
        this.kind = kind;
    }
}
