// Stand-in for Firestore's model.DocumentKey.
package model;

public class DocumentKey {
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }
}
