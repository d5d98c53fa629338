// Stand-in for gRPC's Metadata.Key.
package rpc;

public class MetadataKey {
    public MetadataKey(String name, Marshaller marshaller) {
    }
}
