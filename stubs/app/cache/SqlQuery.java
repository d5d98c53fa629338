// Stand-in for Firestore's SQLitePersistence.Query (a statement with its bound arguments).
package app.cache;

import android.database.Cursor;

public class SqlQuery {
    public void bind(String arg) {
    }

    public Cursor run() {
        return null;
    }
}
