// Stand-in for androidx.webkit's ApiFeature (a named feature and where it is supported).
package k2;

import java.util.HashSet;
import java.util.Set;

public class c_2 implements d_2 {
    public static final Set c = new HashSet();
    public final String a;

    public c_2(String name) {
        this.a = name;
        c.add(this);
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
