// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader as R8 exposed it (d_3 is mLock, f is mExecutor).
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class t_2 implements k_2 {
    public final Object d_3 = new Object();
    public Executor f;

    @Override
    public void a(m_2 callback) {
    }
}
