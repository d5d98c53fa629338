// Stand-in for a gRPC holder of a channel (merged into TaskRunner; no app path reaches it).
package app.channel;

public class IdleHolder {
    public ChannelImpl channel;
}
