// Stand-in for a gRPC reference to a channel (merged into TaskRunner; no app path reaches it).
package app.link;

public class ChannelRef {
    public Object channel;
}
