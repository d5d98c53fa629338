// Stand-in for Firestore's TargetIdGenerator.
package ids;

public class TargetIdGenerator {
    public int nextId;
}
