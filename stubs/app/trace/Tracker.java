// Stand-in for PerfMark's task tracing (merged into TaskRunner; no app path reaches it).
package app.trace;

public final class Tracker {
    public static Span current = new Span();

    public static void enter() {
    }
}
