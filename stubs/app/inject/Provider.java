// Stand-in for Firebase's inject.Provider.
package app.inject;

public interface Provider {
    Object get();
}
