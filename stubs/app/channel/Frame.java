// Stand-in for a gRPC-okhttp frame (merged into TaskRunner; no app path reaches it).
package app.channel;

public class Frame {
}
