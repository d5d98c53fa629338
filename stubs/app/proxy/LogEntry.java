// Stand-in for ics-openvpn's LogItem: one line of the VPN log with its level.
package app.proxy;

public final class LogEntry {
    // Levels as the callers pass them: 1 info, 2 error, 3 warning, 4 verbose, 5 debug.
    public final int level;
    public final String message;
    public final long time;

    public LogEntry(int level, String message) {
        this.level = level;
        this.message = message;
        this.time = System.currentTimeMillis();
    }
}
