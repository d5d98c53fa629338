// Stand-in for AndroidX DataStore's MutablePreferences (DataStore is not served here): set(key, value) is b.
package b1;

import java.util.HashMap;

public final class b_2 {
    public final HashMap<e_2, Object> values = new HashMap<>();

    public void b(e_2 key, Object value) {
        values.put(key, value);
    }
}
