// Stand-in for gRPC's InternalSubchannel (merged into TaskRunner; no app path reaches it).
package app.channel;

import java.util.concurrent.Executor;

public class AddressSubchannel {
    public ManagedTransport activeTransport;
    public ManagedTransport pendingTransport;
    public Executor executor;
}
