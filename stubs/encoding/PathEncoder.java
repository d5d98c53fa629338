// Stand-in for Firestore's EncodedPath.encode.
package encoding;

import model.ResourcePath;

public final class PathEncoder {
    public static String encode(ResourcePath path) {
        return "";
    }
}
