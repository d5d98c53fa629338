// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package app.loader;

import android.content.res.AssetManager;

import app.fetch.DataFetcher;

public interface FetcherFactory {
    DataFetcher buildFetcher(AssetManager assetManager, String path);
}
