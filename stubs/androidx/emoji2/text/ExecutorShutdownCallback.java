// Stand-in for the MetadataRepoLoaderCallback emoji2's BackgroundDefaultLoader wraps around the caller's callback and its
// executor (it passes the result on, then shuts the executor down).
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorShutdownCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public ExecutorShutdownCallback(Object callback, ThreadPoolExecutor executor) {
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
    }

    @Override
    public void onFailed(Throwable throwable) {
    }
}
