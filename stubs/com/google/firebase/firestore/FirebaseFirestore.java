// Stand-in for Firebase's FirebaseFirestore: no server; every document read finds no document.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestoreSettings settings;

    private FirebaseFirestore() {
    }

    /** getInstance() */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    /** setFirestoreSettings(settings) */
    public void d(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** The caller's collection (its path is not in the tree). */
    public CollectionReference a() {
        return new CollectionReference();
    }
}
