// Stand-in for gRPC's ManagedClientTransport (merged into TaskRunner; no app path reaches it).
package app.channel;

import app.call.CallStatus;

public class ManagedTransport {
    public void shutdown(CallStatus status) {
    }
}
