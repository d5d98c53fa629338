// Stand-in for Glide's Options (encoder/decoder options); nothing in it is read.
package app.codec;

public class Options {
}
