// Stand-in for kotlinx.serialization's KSerializer.
package ad;

public interface b_2 {
}
