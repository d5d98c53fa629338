// Stand-in for Glide's Util (SettingsStore reads a static only to load the class).
package app.util;

public class CollectionUtils {
    public static final char[] chars = new char[64];
}
