// Stand-in for Firestore's auth.User (the key of the per-user caches).
package app.auth;

public class User {
}
