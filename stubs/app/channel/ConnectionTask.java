// Stand-in for a gRPC-okhttp frame task (merged into TaskRunner; no app path reaches it).
package app.channel;

public class ConnectionTask {
    public Holder holder;
    public Frame frame;

    public static class Holder {
        public Object connection;
    }
}
