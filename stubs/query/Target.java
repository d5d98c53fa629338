// Stand-in for Firestore's core.Target.
package query;

public class Target {
}
