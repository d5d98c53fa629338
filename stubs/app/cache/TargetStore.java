// Stand-in for Firestore's SQLiteTargetCache (its database and target count).
package app.cache;

public class TargetStore {
    public BuildTaskRunner db;
    public long targetCount;
}
