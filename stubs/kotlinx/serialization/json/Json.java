// Stand-in for kotlinx.serialization-json's Json (Json.Default: configuration and module).
package kotlinx.serialization.json;

import kotlinx.serialization.modules.SerializersModule;

public class Json {
    public static final Json Default = new Json();
    public JsonConfiguration configuration = new JsonConfiguration(false, false, false, false, false, "    ", false, false);
    public SerializersModule serializersModule = new SerializersModule();
}
