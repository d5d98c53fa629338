// Stand-in for kotlinx.coroutines' Channel.Factory default capacity (internal).
package sc;

public class j_2 {
    public static int b = 64;
}
