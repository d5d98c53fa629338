// Stand-in for gRPC-okhttp's OkHttpClientTransport (merged into TaskRunner; no app path reaches it).
package app.transport;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ConnectionState {
    public Runnable runnable;
    public Executor executor;
    public final Object lock = new Object();
    public int windowSize;

    public void fail(IOException e) {
    }

    public void flushLocked() {
    }
}
