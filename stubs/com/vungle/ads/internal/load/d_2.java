// Stand-in for an obfuscated Vungle SDK ad loader.
package com.vungle.ads.internal.load;

public class d_2 {
}
