// Stand-in for Firestore's IndexManager (SQLiteIndexManager: its serializer and the indexes it keeps).
package app.cache;

import listeners.TaskCompleteListener;
import model.FieldIndex;

public class IndexStore {
    public TaskCompleteListener serializer;

    public void addIndex(FieldIndex index) {
    }
}
