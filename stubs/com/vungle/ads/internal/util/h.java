// Stand-in for an obfuscated Vungle SDK utility.
package com.vungle.ads.internal.util;

import functions.Callback;

public class h {
    public static void a(String action, Callback callback) {
    }
}
