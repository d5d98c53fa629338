// Stand-in for shadowsocks' PluginManager.PluginNotFoundException.
package plugin;

import java.io.FileNotFoundException;

/**
 * Unlike shadowsocks' class, this one keeps no plugin field and its localized message is the bare
 * id.
 */
public class PluginNotFoundException extends FileNotFoundException {
    public PluginNotFoundException(String pluginId) {
        super(pluginId);
    }
}
