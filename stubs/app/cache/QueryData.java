// Stand-in for Firestore's TargetData (a target with its id, sequence number, purpose and resume state).
package app.cache;

import com.google.protobuf.ByteString;

import model.SnapshotVersion;
import query.Target;

public class QueryData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final ByteString resumeToken;
    public final Integer expectedCount;

    public QueryData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this(target, targetId, sequenceNumber, purpose, SnapshotVersion.NONE, SnapshotVersion.NONE, ByteString.EMPTY, null);
    }

    /**
     * Takes a null target, snapshot version or resume token without the checks Firestore's
     * TargetData makes, which throw NullPointerException.
     */
    public QueryData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose, SnapshotVersion snapshotVersion,
                     SnapshotVersion lastLimboFreeSnapshotVersion, ByteString resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }

    public QueryData withSequenceNumber(long sequenceNumber) {
        return new QueryData(target, targetId, sequenceNumber, purpose, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken, expectedCount);
    }
}
