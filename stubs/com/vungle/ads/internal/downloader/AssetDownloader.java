// Stand-in for the Vungle SDK asset downloader (obfuscated in its SDK).
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
}
