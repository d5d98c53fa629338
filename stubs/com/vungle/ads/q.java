// Stand-in for an obfuscated Vungle SDK class (an error/metric report helper).
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;
import com.vungle.ads.internal.util.k_2;

public class q {
    public static void d(Sdk$SDKError.b_2 reason, String message, k_2 logEntry) {
    }
}
