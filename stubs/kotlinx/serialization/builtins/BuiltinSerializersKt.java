// Stand-in for kotlinx.serialization's BuiltinSerializersKt: getNullable wraps a serializer so that it also takes null.
package kotlinx.serialization.builtins;

public final class BuiltinSerializersKt {
    public static ad.b_2 getNullable(ad.b_2 serializer) {
        return serializer;
    }
}
