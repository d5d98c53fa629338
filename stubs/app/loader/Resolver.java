// Stand-in for Glide's ModelLoaderFactory.
package app.loader;

public interface Resolver {
    Loader build(MultiLoaderFactory factory);
}
