// Stand-in for Firestore's AbstractStream.StreamObserver (target is its outer stream).
package components;

public class ComponentHolder {
    public Object target;
}
