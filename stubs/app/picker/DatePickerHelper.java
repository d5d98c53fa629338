// Stand-in for Firestore's MemoryOverlayMigrationManager (nothing to migrate in memory).
package app.picker;

import app.cache.QueryCache;

public class DatePickerHelper implements QueryCache {
    @Override
    public void run() {
    }
}
