// Stand-in for a gRPC holder of a refreshable manager (merged into TaskRunner; no app path reaches it).
package app.channel;

public class ChannelWrapper {
    public Manager manager;

    public static class Manager {
        public void refresh() {
        }
    }
}
