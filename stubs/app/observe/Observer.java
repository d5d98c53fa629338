// Stand-in for a library interface merged into SettingsStore; none of its members is called.
package app.observe;

public interface Observer {
}
