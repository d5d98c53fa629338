// Stand-in for an R8 static-method holder filed under androidx.work; U is emoji2's DefaultEmojiCompatConfig.create(Context) returning the merged config class.
package androidx.work;

import androidx.emoji2.text.g_2;

import kotlinx.serialization.KSerializer;

public final class y_2 {
    public static g_2 U(Object context) {
        return null;
    }

    // kotlinx.serialization's nullable-serializer wrapper (data.AppHelper.serializerForType).
    public static KSerializer c0(KSerializer serializer) {
        return serializer;
    }
}
