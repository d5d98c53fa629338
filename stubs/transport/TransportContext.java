// Stand-in for datatransport's TransportContext.
package transport;

import transportapi.Priority;

public class TransportContext {
    /**
     * Ignores priority and returns this; datatransport returns a new context carrying it.
     */
    public TransportContext withPriority(Priority priority) {
        return this;
    }
}
