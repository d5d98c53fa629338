// Stand-in for gRPC's Metadata (header count, raw key bytes and lookup by key).
package rpc;

public class Metadata {
    public static final Marshaller ASCII_MARSHALLER = new Marshaller();
    public int size;

    public byte[] keyBytes(int index) {
        return new byte[0];
    }

    public Object get(MetadataKey key) {
        return null;
    }
}
