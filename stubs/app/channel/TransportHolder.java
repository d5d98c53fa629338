// Stand-in for a gRPC holder of a transport (merged into TaskRunner; no app path reaches it).
package app.channel;

import app.call.Transport;

public class TransportHolder {
    public Transport transport;
}
