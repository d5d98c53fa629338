// Stand-in for Glide's Engine.DecodeJobFactory (disk-cache provider and pool of decode jobs).
package app.engine;

public class EngineConfig {
    public Object source;
    public Object pool;
}
