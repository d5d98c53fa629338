// Stand-in for shadowsocks' ProxyInstance: one running proxy, with its profile and plugin options.
package app.vpn.service;

import plugin.PluginOptions;

public class ProxyInstance {
    public Profile profile;
    public PluginOptions plugin;

    // Stand-in for shadowsocks' database.Profile, as far as the callers read it.
    public static class Profile {
        public long id;
        public String name;
    }
}
