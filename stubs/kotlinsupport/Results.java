// Stand-in for Kotlin's Result.exceptionOrNull (not callable from Java).
package kotlinsupport;

import kotlin.Result;

public class Results {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
