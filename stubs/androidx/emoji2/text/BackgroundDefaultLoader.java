// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader as R8 exposed it (its mContext).
package androidx.emoji2.text;

import android.content.Context;

public class BackgroundDefaultLoader {
    public Context mContext;
}
