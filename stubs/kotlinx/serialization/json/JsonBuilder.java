// Stand-in for kotlinx.serialization-json's JsonBuilder.
package kotlinx.serialization.json;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Fields start false or null here; the library copies them from a Json.
 */
public class JsonBuilder {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean prettyPrint;
    public String prettyPrintIndent;
    public boolean g;
    public boolean h;
    public SerializersModule serializersModule;
}
