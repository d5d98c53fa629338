// Stand-in for AdMob's AdMobAdapter: only its class names the network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
