// Stand-in for kotlinx.serialization's BuiltinSerializersKt: getNullable wraps a serializer so that it also takes null.
package kotlinx.serialization.builtins;

import kotlinx.serialization.KSerializer;

public final class BuiltinSerializersKt {
    public static KSerializer getNullable(KSerializer serializer) {
        return serializer;
    }
}
