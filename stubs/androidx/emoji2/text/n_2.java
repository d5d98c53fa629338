// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader as R8 exposed it (a is mContext).
package androidx.emoji2.text;

import android.content.Context;

public class n_2 {
    public Context a;
}
