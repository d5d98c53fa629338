// Stand-in for emoji2's FontRequestEmojiCompatConfig as R8 exposed it (its mMetadataLoader); createDefault is
// DefaultEmojiCompatConfig.create(Context).
package androidx.emoji2.text;

public class FontRequestConfig {
    public Object mMetadataLoader;

    public static FontRequestConfig createDefault(Object context) {
        return null;
    }
}
