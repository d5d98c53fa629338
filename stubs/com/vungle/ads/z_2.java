// Stand-in for an obfuscated Vungle SDK ad class.
package com.vungle.ads;

public class z_2 {
}
