// Stand-in for Glide's Util.getSnapshot (merged into AppEventReceiver; no app path reaches it).
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> copyOf(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
