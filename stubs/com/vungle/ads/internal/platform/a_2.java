// Stand-in for an obfuscated Vungle SDK platform helper.
package com.vungle.ads.internal.platform;

import callbacks.ResultCallback;

public class a_2 {
    public static void b(a_2 platform, ResultCallback callback) {
    }
}
