package app.cache;

import app.collection.SortedSet;

/**
 * Holds one target's values; the two sets are stored as passed.
 */
public final class TargetData2 {
    public final int targetId;
    public final boolean resumeRequired;
    public final SortedSet resumeToken;
    public final SortedSet snapshotVersion;

    public TargetData2(int targetId,  boolean resumeRequired, SortedSet resumeToken, SortedSet snapshotVersion) {
        this.targetId = targetId;
        this.resumeRequired = resumeRequired;
        this.resumeToken = resumeToken;
        this.snapshotVersion = snapshotVersion;
    }
}
