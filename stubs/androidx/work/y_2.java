// Stand-in for an R8 static-method holder filed under androidx.work.
package androidx.work;

public final class y_2 {
    // kotlinx.serialization's nullable-serializer wrapper (data.AppHelper.serializerForType).
    public static ad.b_2 c0(ad.b_2 serializer) {
        return serializer;
    }
}
