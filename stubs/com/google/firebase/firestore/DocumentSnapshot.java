// Stand-in for Firebase's DocumentSnapshot: the snapshot of a document that does not exist.
package com.google.firebase.firestore;

public final class DocumentSnapshot {

    DocumentSnapshot() {
    }

    public boolean exists() {
        return false;
    }
}
