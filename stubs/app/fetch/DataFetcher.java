// Stand-in for Glide's DataFetcher; none of its members is called.
package app.fetch;

public interface DataFetcher {
}
