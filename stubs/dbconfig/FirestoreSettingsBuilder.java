// Stand-in for Firebase's FirebaseFirestoreSettings.Builder.
package dbconfig;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

public final class FirestoreSettingsBuilder {
    public boolean persistenceEnabled = true;

    /** The int argument is not used (an R8 merge). */
    public FirestoreSettingsBuilder(int unused) {
    }

    public FirebaseFirestoreSettings build() {
        return new FirebaseFirestoreSettings(persistenceEnabled);
    }
}
