// Stand-in for kotlinx.serialization's SerializersCacheKt caches (plain and nullable, with and without type arguments).
package ad;

import java.util.List;

public class k_2 {
    public static final Cache a = new Cache();
    public static final Cache b = new Cache();
    public static final ParametrizedCache c = new ParametrizedCache();
    public static final ParametrizedCache d = new ParametrizedCache();

    public static class Cache {
        public b_2 a(Object kClass) {
            return null;
        }
    }

    public static class ParametrizedCache {
        public Object c(Object kClass, List types) {
            return null;
        }
    }
}
