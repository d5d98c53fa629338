// Stand-in for Glide's Request (merged into AppEventReceiver; no app path reaches it).
package app.requests;

public interface RequestBase {
}
