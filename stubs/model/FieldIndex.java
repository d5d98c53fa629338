// Stand-in for Firestore's model.FieldIndex.
package model;

import java.util.ArrayList;

public class FieldIndex {
    public static final IndexState INITIAL_STATE = new IndexState();

    /**
     * Every argument is dropped here; Firestore's index keeps its id, group, segments and state.
     */
    public FieldIndex(int indexId, String collectionGroup, ArrayList segments, IndexState indexState) {
    }
}
