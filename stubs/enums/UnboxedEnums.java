// Stand-in for an R8 enum-unboxing helper: the ordinal of an unboxed enum value (value - 1).
package u;

public class e_2 {
    public static int d(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
