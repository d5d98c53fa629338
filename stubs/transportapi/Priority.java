// Stand-in for datatransport's Priority.
package transportapi;

public enum Priority {
    HIGHEST
}
