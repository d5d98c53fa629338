// Stand-in for Firestore's MemoryOverlayMigrationManager (nothing to migrate in memory).
package app.picker;

import app.cache.QueryCache;

public class MemoryOverlayMigrationManager implements QueryCache {
    @Override
    public void run() {
    }
}
