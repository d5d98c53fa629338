// Stand-in for kotlinx.serialization's SerializersCacheKt caches (plain and nullable, with and without type arguments).
package kotlinx.serialization;

import java.util.List;

public class SerializersCacheKt {
    public static final SerializerCache SERIALIZERS_CACHE = new SerializerCache();
    public static final SerializerCache SERIALIZERS_CACHE_NULLABLE = new SerializerCache();
    public static final ParametrizedSerializerCache PARAMETRIZED_SERIALIZERS_CACHE = new ParametrizedSerializerCache();
    public static final ParametrizedSerializerCache PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE = new ParametrizedSerializerCache();

    public static class SerializerCache {
        /**
         * Always null here, unlike kotlinx.serialization, which gives the class's serializer when
         * it has one.
         */
        public KSerializer get(Object kClass) {
            return null;
        }
    }

    public static class ParametrizedSerializerCache {
        public Object get(Object kClass, List types) {
            return null;
        }
    }
}
