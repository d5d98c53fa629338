// Stand-in for a merged static holder; R and L are kotlinx.serialization's serializer lookups for type arguments.
package q6;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static ArrayList R(g8.e_2 module, List types, boolean failOnMissing) {
        return null;
    }

    public static ad.b_2 L(Object kClass, List types, List serializers) {
        return null;
    }
}
