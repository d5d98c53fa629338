// Stand-in for Firestore's SQLitePersistence (statements, queries and transactions on the local database).
package app.cache;

public class BuildTaskRunner {
    public TargetCache targetCache;

    public void execute(String sql, Object... args) {
    }

    public SqlQuery query(String sql) {
        return new SqlQuery();
    }

    public void runTask(String action, Runnable operation) {
        operation.run();
    }
}
