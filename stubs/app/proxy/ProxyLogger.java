// Stand-in for ics-openvpn's VpnStatus: the static VPN status hub (last state and level, log buffer, byte-count
// listeners).
package app.proxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;

public final class ProxyLogger {
    public static final int MAX_ENTRIES = 1000;
    public static final LinkedList<LogEntry> entries = new LinkedList<>();
    public static final ArrayList<TrafficListener> trafficListeners = new ArrayList<>();
    public static String lastState = "NOPROCESS";
    public static String lastMessage = "";
    public static int lastStateResId;
    public static ConnectionLevel lastLevel = ConnectionLevel.LEVEL_NOTCONNECTED;
    // The last byte counts reported: totals in (download) and out (upload).
    public static long totalIn;
    public static long totalOut;

    private ProxyLogger() {
    }

    public static synchronized boolean isRunning() {
        return lastLevel != ConnectionLevel.LEVEL_NOTCONNECTED && lastLevel != ConnectionLevel.LEVEL_AUTH_FAILED;
    }

    public static boolean isEnabled() {
        return isRunning();
    }

    public static synchronized void updateState(String state, String message, int resId, ConnectionLevel level) {
        lastState = state;
        lastMessage = message;
        lastStateResId = resId;
        lastLevel = level;
    }

    public static synchronized void addListener(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public static synchronized void removeListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    // Takes the totals the VPN core counted and tells each listener, upload first as the listeners read it:
    // (out, in, out since the last count, in since the last count).
    public static void updateByteCount(long in, long out) {
        long diffIn;
        long diffOut;
        ArrayList<TrafficListener> listeners;
        synchronized (ProxyLogger.class) {
            diffIn = in - totalIn;
            diffOut = out - totalOut;
            totalIn = in;
            totalOut = out;
            listeners = new ArrayList<>(trafficListeners);
        }
        for (TrafficListener listener : listeners) {
            listener.updateTraffic(out, in, diffOut, diffIn);
        }
    }

    public static synchronized void append(LogEntry entry) {
        entries.addLast(entry);
        if (entries.size() > MAX_ENTRIES) {
            entries.removeFirst();
        }
    }

    public static void info(String message) {
        append(new LogEntry(1, message));
    }

    // Logs an exception at error level, after an optional context text.
    public static void log(String context, Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        String text = (context != null ? context + ": " : "") + e.getMessage() + "\n" + trace;
        append(new LogEntry(2, text));
    }
}
