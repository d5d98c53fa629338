// Stand-in for Firestore's util.ExponentialBackoff.
package async;

public class ExponentialBackoff {
    public long lastAttemptTime;
}
