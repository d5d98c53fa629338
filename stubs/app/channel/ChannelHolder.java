// Stand-in for a gRPC holder of a transport (merged into TaskRunner; no app path reaches it).
package app.channel;

public class ChannelHolder {
    public Object transport;
}
