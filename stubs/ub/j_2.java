// Stand-in for Kotlin's Result.exceptionOrNull (not callable from Java).
package ub;

public class j_2 {
    public static Throwable a(Object result) {
        return result instanceof i_2 ? ((i_2) result).exception : null;
    }
}
