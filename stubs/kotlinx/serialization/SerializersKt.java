// Stand-in for kotlinx.serialization's SerializersKt: the serializer lookups for type arguments.
package kotlinx.serialization;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.modules.SerializersModule;

public class SerializersKt {
    public static ArrayList serializersForParameters(SerializersModule module, List types, boolean failOnMissing) {
        return null;
    }

    public static KSerializer parametrizedSerializerOrNull(Object kClass, List types, List serializers) {
        return null;
    }
}
