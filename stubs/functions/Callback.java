// Stand-in for the Vungle SDK's generic callback.
package functions;

public interface Callback {
}
