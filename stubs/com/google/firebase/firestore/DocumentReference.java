// Stand-in for Firebase's DocumentReference: a read completes at once, finding no document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DocumentReference {

    DocumentReference() {
    }

    /** A successful task whose snapshot holds no document. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot());
    }
}
