// Stand-in for Firebase's FirebaseFirestoreSettings.
package com.google.firebase.firestore;

/**
 * Unlike Firestore's, holds only persistence.
 */
public final class FirebaseFirestoreSettings {
    public final boolean persistenceEnabled;

    public FirebaseFirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }
}
