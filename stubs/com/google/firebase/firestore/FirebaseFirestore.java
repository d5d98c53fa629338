// Stand-in for Firebase's FirebaseFirestore: no server; every document read finds no document.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestoreSettings settings;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** The caller's collection (its path is not in the tree). */
    public CollectionReference collection() {
        return new CollectionReference();
    }
}
