// Stand-in for AdMob's InitializationStatus: the (unread) result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
