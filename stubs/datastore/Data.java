// Stand-in for AndroidX DataStore core's Data state (package-private in datastore-core).
package datastore;

public final class Data extends State {
}
