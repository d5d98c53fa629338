// Stand-in for Firebase's CollectionReference.
package com.google.firebase.firestore;

public final class CollectionReference {

    CollectionReference() {
    }

    /** The caller's document (its path is not in the tree). */
    public DocumentReference document() {
        return new DocumentReference();
    }
}
