// Stand-in for Firestore's remote.RemoteStore.
package remote;

public class RemoteStore {
    public Object callback;
    public boolean networkEnabled;

    public void restartNetwork() {
    }
}
