// Stand-in for Glide's load.Key.
package load;

public interface CacheKey {
}
