// Stand-in for gRPC's AbstractStream.TransportState request task (merged into TaskRunner; no app path reaches it).
package app.channel;

public class ClosableTask {
    public ManagedConnection connection;
}
