// Stand-in for kotlinx.serialization's SerializersModule.
package kotlinx.serialization.modules;

public class SerializersModule {
}
