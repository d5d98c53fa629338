// Stand-in for the key object of kotlinx.serialization-json's DescriptorSchemaCache.
package app.serial.json;

public final class DescriptorCacheKey {
    public static final DescriptorCacheKey instance = new DescriptorCacheKey();
}
