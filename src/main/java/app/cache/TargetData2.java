package app.cache;

import collection.SortedKeySet;

/**
 * Holds one target's values; the two sets are stored as passed.
 */
public final class TargetData2 {
    public final int targetId;
    public final boolean resumeRequired;
    public final SortedKeySet resumeToken;
    public final SortedKeySet snapshotVersion;

    public TargetData2(int targetId,  boolean resumeRequired, SortedKeySet resumeToken, SortedKeySet snapshotVersion) {
        this.targetId = targetId;
        this.resumeRequired = resumeRequired;
        this.resumeToken = resumeToken;
        this.snapshotVersion = snapshotVersion;
    }
}
