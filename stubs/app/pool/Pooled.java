// Stand-in for Glide's GifHeaderParser (the data and header a pooled parser holds).
package app.pool;

public class Pooled {
    public Object payload;
    public Object listener;
}
