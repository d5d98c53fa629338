// Stand-in for shadowsocks' PluginOptions: the plugin id of a profile (empty for none).
package plugin;

public class PluginOptions {
    public String id = "";
}
