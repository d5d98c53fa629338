// Stand-in for Glide's asset path fetchers (stream or file descriptor, picked by the int).
package app.fetch;

import android.content.res.AssetManager;

public class AssetFileFetcher implements DataFetcher {
    public AssetFileFetcher(AssetManager assetManager, String path, int kind) {
    }
}
