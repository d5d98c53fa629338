// Stand-in for Firestore's OverlayMigrationManager interface (run() builds the document overlays).
package app.cache;

public interface QueryCache {
    void run();
}
