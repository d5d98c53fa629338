// Stand-in for Firestore's util.Consumer.
package async;

public interface Consumer {
    void accept(Object value);
}
