// Stand-in for an unidentified ads library's WebView loader (a merged lambda target).
package db;

import android.webkit.WebView;

public class WebBridge {
    public static class Loader {
        public static void load(WebView webView, Loader loader) {
        }
    }
}
