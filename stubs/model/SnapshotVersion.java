// Stand-in for Firestore's model.SnapshotVersion.
package model;

public class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion();
}
