// Stand-in for the Vungle SDK's platform result callback.
package callbacks;

public interface ResultCallback {
}
