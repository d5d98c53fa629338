// Stand-in for Glide's ActiveResources.ResourceWeakReference (merged into TaskRunner; no app path reaches it).
package app.refs;

import java.lang.ref.WeakReference;

public class CleanupRef extends WeakReference<Object> {
    public CleanupRef(Object referent) {
        super(referent);
    }
}
