// Stand-in for the Vungle SDK download request (obfuscated in its SDK).
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
    public static void a(AssetDownloader downloader, DownloadRequest request, g_2 metrics) {
    }
}
