// Stand-in for an unidentified library's id tracker (a merged lambda target).
package tracking;

public class IdTracker {
    public static void track(IdTracker tracker, String id) {
    }
}
