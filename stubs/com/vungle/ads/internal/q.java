// Stand-in for an obfuscated Vungle SDK internal class.
package com.vungle.ads.internal;

import com.vungle.ads.z_2;

import adsupport.AdCallback;

public class q {
    public static void a(z_2 ad, AdCallback callback) {
    }
}
