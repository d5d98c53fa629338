// Stand-in for kotlinx.serialization-json's JsonConfiguration.
package kotlinx.serialization.json;

/**
 * Holds eight settings only; the library's class also holds classDiscriminator and others.
 */
public class JsonConfiguration {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean prettyPrint;
    public final boolean e;
    public final String prettyPrintIndent;
    public final boolean g;
    public final boolean h;

    public JsonConfiguration(boolean a, boolean b, boolean c, boolean prettyPrint, boolean e, String prettyPrintIndent, boolean g, boolean h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.prettyPrint = prettyPrint;
        this.e = e;
        this.prettyPrintIndent = prettyPrintIndent;
        this.g = g;
        this.h = h;
    }
}
