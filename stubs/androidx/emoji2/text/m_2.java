// Stand-in for the MetadataRepoLoaderCallback emoji2's BackgroundDefaultLoader wraps around the caller's callback and its executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class m_2 {
    public m_2(Object callback, ThreadPoolExecutor executor) {
    }
}
