// Stand-in for an obfuscated Vungle SDK class (an error/metric report helper).
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

public class q {
    public static void d(Sdk.SDKError.Reason reason, String message, LogEntry logEntry) {
    }
}
