// Stand-in for gRPC's deframer failure handler (merged into TaskRunner; no app path reaches it).
package app.transport;

public interface FailureHandler {
    void handleFailure(Throwable t);
}
