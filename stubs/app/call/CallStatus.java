// Stand-in for gRPC's io.grpc.Status (merged into TaskRunner; no app path reaches it).
package app.call;

public final class CallStatus {
    public static final CallStatus ERROR = new CallStatus();
    public static final CallStatus UNAVAILABLE = new CallStatus();

    public CallStatus withDescription(String description) {
        return this;
    }
}
