// Stand-in for an obfuscated Vungle SDK network call.
package com.vungle.ads.internal.network;

public class f_2 {
}
