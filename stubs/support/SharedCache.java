// Stand-in for shadowsocks' PluginManager state: its package-change receiver and cached plugin list, under one lock.
package support;

public final class SharedCache {
    public static final Object lock = new Object();
    public static Object cachedValue;
    public static Object cachedKey;

    private SharedCache() {
    }
}
