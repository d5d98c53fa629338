// Stand-in for gRPC's ManagedChannelImpl (merged into TaskRunner; no app path reaches it).
package app.channel;

import app.call.CallStatus;

public class ChannelImpl {
    public static final CallStatus SHUTDOWN_STATUS = CallStatus.UNAVAILABLE;

    public Resolver resolver;
    public boolean hasLoadBalancer;
    public LoadBalancer loadBalancer;

    public void exitIdle() {
    }

    public static class Resolver {
        public void refresh() {
        }
    }

    public static class LoadBalancer {
        public void flushLoadBalancer() {
        }
    }
}
