// Stand-in for Firestore's FieldIndex.IndexState.
package model;

public class IndexState {
}
