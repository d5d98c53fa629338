// Stand-in for Glide's load.Encoder.
package load;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
