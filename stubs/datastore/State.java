// Stand-in for AndroidX DataStore core's State (package-private in datastore-core).
package datastore;

public abstract class State {
}
