// Stand-in for Firestore's AbstractStream (merged into TaskRunner; no app path reaches it).
package app.session;

import app.call.CallStatus;

public class SessionMonitor {
    public boolean isActive() {
        return false;
    }

    public void setState(SessionState state, CallStatus status) {
    }
}
