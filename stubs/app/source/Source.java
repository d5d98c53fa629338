// Stand-in for Glide's DecodeJob.DiskCacheProvider.
package app.source;

public interface Source {
}
