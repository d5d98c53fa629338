// Stand-in for a gRPC reference to a subchannel (merged into TaskRunner; no app path reaches it).
package app.channel;

public class SubchannelRef {
    public AddressSubchannel subchannel;
}
