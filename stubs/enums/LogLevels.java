// Stand-in for R8's enum-unboxing helper (equality of two unboxed enum ordinals).
package enums;

public final class LogLevels {
    public static boolean same(int a, int b) {
        return a == b;
    }
}
