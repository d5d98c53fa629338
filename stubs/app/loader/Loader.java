// Stand-in for Glide's ModelLoader; none of its members is called.
package app.loader;

public interface Loader {
}
