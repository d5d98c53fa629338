// Stand-in for Glide's DefaultConnectivityMonitor (merged into AppEventReceiver; no app path reaches it).
package app.connectivity;

import app.manager.RequestManager;

public class ConnectivityTracker {
    public boolean connected;
    public RequestManager requestManager;
}
