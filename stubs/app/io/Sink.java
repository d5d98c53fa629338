// Stand-in for okio's Sink as gRPC-okhttp's AsyncSink uses it (merged into TaskRunner; no app path reaches it).
package app.io;

import java.io.IOException;

public interface Sink {
    void write(Buffer source, long byteCount) throws IOException;

    void close() throws IOException;
}
