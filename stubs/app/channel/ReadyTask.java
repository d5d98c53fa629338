// Stand-in for a gRPC ready notification task (merged into TaskRunner; no app path reaches it).
package app.channel;

public class ReadyTask {
    public void notifyReady() {
    }
}
