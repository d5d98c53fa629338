// Stand-in for Glide's RequestManager connectivity listener (merged into AppEventReceiver; no app path reaches it).
package app.manager;

public class RequestManager {
    public Object requests;
}
