// Stand-in for Kotlin's Result.Failure (internal).
package ub;

public final class i_2 {
    public final Throwable exception;

    public i_2(Throwable exception) {
        this.exception = exception;
    }
}
