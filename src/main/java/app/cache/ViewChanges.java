/*
 * Carries one change record in final fields set once by the constructor: a target id, a cache
 * flag, and the added and removed SortedSets, stored as passed rather than copied.
 */
package app.cache;

import app.collection.SortedSet;

public final class ViewChanges {
    public final int targetId;
    public final boolean fromCache;
    public final SortedSet added;
    public final SortedSet removed;

    public ViewChanges(int targetId, boolean fromCache, SortedSet added, SortedSet removed) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.added = added;
        this.removed = removed;
    }
}
