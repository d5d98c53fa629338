// Stand-in for Glide's AssetUriLoader.
package app.loader;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public AssetLoader(int kind, AssetManager assetManager, FetcherFactory factory) {
    }
}
