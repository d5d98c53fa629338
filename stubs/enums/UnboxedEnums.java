// Stand-in for an R8 enum-unboxing helper: the ordinal of an unboxed enum value (value - 1).
package enums;

public class UnboxedEnums {
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
