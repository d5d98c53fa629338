// Stand-in for Google datatransport's Priority.
package app.transport;

public enum Priority {
    DEFAULT
}
