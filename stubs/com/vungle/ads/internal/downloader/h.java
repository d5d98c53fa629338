// Stand-in for an obfuscated Vungle SDK download request.
package com.vungle.ads.internal.downloader;

public class h {
    public static void a(j_2 downloader, h request, g_2 metrics) {
    }
}
