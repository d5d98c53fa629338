// Stand-in for an obfuscated Vungle SDK log-entry class.
package com.vungle.ads.internal.util;

public class k_2 {
}
