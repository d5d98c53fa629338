// Stand-in for Firestore's Datastore.WHITE_LISTED_HEADERS.
package remote;

import java.util.Collections;
import java.util.Set;

public final class HeaderNames {
    /**
     * Empty, so no header name matches; Firestore's set names several headers.
     */
    public static final Set<String> WHITELIST = Collections.emptySet();
}
