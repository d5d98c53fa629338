// Stand-in for gRPC-okhttp's frame logger (merged into TaskRunner; no app path reaches it).
package app.call;

public final class FrameLogger {
}
