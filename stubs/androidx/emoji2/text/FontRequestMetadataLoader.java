// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader as R8 exposed it (its mLock and mExecutor).
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class FontRequestMetadataLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object mLock = new Object();
    public Executor mExecutor;

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
    }
}
