// Stand-in for an obfuscated Vungle SDK download metrics class.
package com.vungle.ads.internal.downloader;

public class g_2 {
}
