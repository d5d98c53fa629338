// Stand-in for the Vungle SDK web-view client (obfuscated in its SDK).
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class VungleWebClient {
    public static void k(VungleWebClient client, String url) {
    }

    public static void b(VungleWebClient client, WebView webView, String baseUrl) {
    }
}
