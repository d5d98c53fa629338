// Stand-in for Firestore's AbstractStream.State (merged into TaskRunner; no app path reaches it).
package app.session;

public enum SessionState {
    Initial
}
