// Stand-in for gRPC-okhttp's AsyncSink (merged into TaskRunner; no app path reaches it).
package app.transport;

import app.io.Buffer;
import app.io.Sink;

import java.net.Socket;

public class SocketTask {
    public ConnectionState state;
    public Sink sink;
    public Buffer buffer;
    public Socket socket;
}
