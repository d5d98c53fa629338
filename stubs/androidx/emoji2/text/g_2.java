// Stand-in for emoji2's FontRequestEmojiCompatConfig as R8 exposed it (b is its metadata loader).
package androidx.emoji2.text;

public class g_2 {
    public Object b;
}
