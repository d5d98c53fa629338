// Stand-in for WorkManager's AbstractFuture.Cancellation (the value of a cancelled future).
package futures;

public final class Cancelled {
}
