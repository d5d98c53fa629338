// Stand-in for Firestore's OnlineStateTracker (state: 1 unknown, 2 online, 3 offline).
package remote;

public class OnlineStateTracker {
    public int state;
}
