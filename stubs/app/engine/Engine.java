// Stand-in for Glide's DecodeJob (built by the engine's decode-job factory).
package app.engine;

import androidx.core.util.Pools;

import app.source.Source;

public class Engine {
    public Engine(Source source, Pools.Pool pool) {
    }
}
