// Stand-in for gRPC's Metadata.AsciiMarshaller.
package rpc;

public class Marshaller {
}
