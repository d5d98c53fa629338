// Stand-in for PerfMark's TaskCloseable (merged into TaskRunner; no app path reaches it).
package app.trace;

public class Span {
}
