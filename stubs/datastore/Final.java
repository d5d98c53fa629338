// Stand-in for AndroidX DataStore core's Final state (package-private in datastore-core).
package datastore;

public final class Final extends State {
}
