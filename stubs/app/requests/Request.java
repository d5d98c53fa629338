// Stand-in for Glide's SingleRequest (merged into AppEventReceiver; no app path reaches it).
package app.requests;

public class Request implements RequestBase {
    public int state;

    public boolean isDone() {
        return true;
    }

    public boolean isQueued() {
        return false;
    }

    public void reset() {
    }

    public void start() {
    }
}
