// Stand-in for Glide's RequestTracker (merged into AppEventReceiver; no app path reaches it).
package app.cache;

public class PendingRequests {
    public Object active;
    public boolean paused;
    public Object queued;
}
