// Stand-in for an obfuscated Vungle SDK asset downloader.
package com.vungle.ads.internal.downloader;

public class j_2 {
}
