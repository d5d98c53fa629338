// Stand-in for Glide's DataCacheWriter (encoder, data and options of one disk-cache write).
package app.cache;

public class DataWriter {
    public Object encoder;
    public Object data;
    public Object options;
}
