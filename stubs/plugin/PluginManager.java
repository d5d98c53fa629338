// Stand-in for shadowsocks' PluginManager: finds a plugin's executable through the installed plugin apps. No plugin
// app is installed here, so nothing is found.
package plugin;

public final class PluginManager {
    public static final PluginManager INSTANCE = new PluginManager();

    private PluginManager() {
    }

    // The plugin's executable path, or null if it is not found.
    public static String resolve(PluginOptions options) {
        return null;
    }
}
