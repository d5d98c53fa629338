// Stand-in for Firestore's DocumentReference (a document key paired with a target or batch id).
package app.cache;

import model.DocumentKey;

public class DocumentReference {
    public final DocumentKey key;
    public final int id;

    public DocumentReference(DocumentKey key, int id) {
        this.key = key;
        this.id = id;
    }
}
