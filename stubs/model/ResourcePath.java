// Stand-in for Firestore's model.ResourcePath.
package model;

public class ResourcePath {
    public static final ResourcePath EMPTY = new ResourcePath();
}
