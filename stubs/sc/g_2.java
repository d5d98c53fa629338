// Stand-in for kotlinx.coroutines' BufferedChannel (internal).
package sc;

public class g_2 {
    public final int capacity;

    public g_2(int capacity) {
        this.capacity = capacity;
    }
}
