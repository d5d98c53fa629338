// Stand-in for a shadowsocks utils holder whose lazy is read (unused) before the plugin signatures are built.
package utils;

import kotlin.Lazy;

public final class PackageUtils {
    public static Lazy lazyValue;

    private PackageUtils() {
    }
}
