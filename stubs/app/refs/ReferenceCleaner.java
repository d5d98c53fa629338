// Stand-in for Glide's ActiveResources reference-queue owner (merged into TaskRunner; no app path reaches it).
package app.refs;

public class ReferenceCleaner {
    public Object queue;
    public Object handler;
}
