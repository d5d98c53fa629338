// Stand-in for Firestore's QueryPurpose.
package app.cache;

public enum QueryPurpose {
    LISTEN
}
