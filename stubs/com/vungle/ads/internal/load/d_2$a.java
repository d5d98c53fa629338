// Stand-in for an obfuscated Vungle SDK ad loader callback (written as a top-level name by the sources).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.network.Call;

import ads.AdResponse;

public class d_2$a {
    public static void a(d_2 loader, Throwable error) {
    }

    public static void b(d_2 loader, AdResponse response, Call call) {
    }
}
