// Stand-in for a gRPC-okhttp connection (merged into TaskRunner; no app path reaches it).
package app.channel;

import app.call.FrameLogger;

public class Connection {
    public static final FrameLogger LOGGER = new FrameLogger();

    public boolean closed;
    public Reader reader;

    public void handleFrame(Frame frame) {
    }

    public static class Reader {
        public void flush() {
        }
    }
}
