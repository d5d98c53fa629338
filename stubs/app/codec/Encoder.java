// Stand-in for Glide's Encoder interface (writes data to a file), merged into SettingsStore.
package app.codec;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
