// Stand-in for an obfuscated Vungle SDK ad loader callback (written as a top-level name by the sources).
package com.vungle.ads.internal.load;

import ads.Advertisement;

public class c_2$b {
    public static void b(c_2 loader, Advertisement advertisement) {
    }
}
