// Stand-in for kotlinx.serialization-json's JsonImpl.
package kotlinx.serialization.json;

import kotlinx.serialization.modules.SerializersModule;

public class JsonImpl {
    /**
     * Both arguments are dropped here; the library's JsonImpl keeps them.
     */
    public JsonImpl(JsonConfiguration configuration, SerializersModule module) {
    }
}
