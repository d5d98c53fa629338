// Stand-in for an obfuscated Vungle SDK web-view client.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class f_2 {
    public static void k(f_2 client, String url) {
    }

    public static void b(f_2 client, WebView webView, String baseUrl) {
    }
}
