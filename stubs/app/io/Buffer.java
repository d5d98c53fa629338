// Stand-in for okio's Buffer as gRPC-okhttp's AsyncSink uses it (merged into TaskRunner; no app path reaches it).
package app.io;

public class Buffer {
    public long size;
}
