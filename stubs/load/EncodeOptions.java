// Stand-in for Glide's load.Options.
package load;

public class EncodeOptions {
}
