// Stand-in for gRPC's Status.
package rpc;

public class Status {
    public boolean isOk() {
        return true;
    }
}
