// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel (internal).
package sc;

import kotlinx.coroutines.channels.BufferOverflow;

public class s_2 extends g_2 {
    public final BufferOverflow onBufferOverflow;

    public s_2(int capacity, BufferOverflow onBufferOverflow) {
        super(capacity);
        this.onBufferOverflow = onBufferOverflow;
    }
}
