// Stand-in for kotlinx.serialization's SerialDescriptor.
package app.serial;

public interface Descriptor {
}
