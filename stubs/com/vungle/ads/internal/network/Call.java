// Stand-in for the Vungle SDK network call (obfuscated in its SDK).
package com.vungle.ads.internal.network;

public class Call {
}
