// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (a is load).
package androidx.emoji2.text;

public interface k_2 {
    void a(m_2 callback);
}
