// Stand-in for AdMob's LoadAdError: the error handed to a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    // AdRequest.ERROR_CODE_INVALID_REQUEST in the SDK
    static final int INVALID_REQUEST = 1;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * What a load does here, with no ad server: an empty ad unit id fails as an invalid request
     * (the error is returned); any other id loads (null is returned).
     */
    public static LoadAdError forUnitId(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(INVALID_REQUEST, "Invalid ad unit ID.", "com.google.android.gms.ads");
        }
        return null;
    }
}
