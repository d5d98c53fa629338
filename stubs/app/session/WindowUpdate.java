// Stand-in for gRPC's AtomicBackoff.State (merged into TaskRunner; no app path reaches it).
package app.session;

public class WindowUpdate {
    public long currentValue;
    public Object counter;
}
