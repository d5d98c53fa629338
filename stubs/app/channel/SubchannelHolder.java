// Stand-in for a gRPC holder of a subchannel (merged into TaskRunner; no app path reaches it).
package app.channel;

public class SubchannelHolder {
    public Object subchannel;
}
