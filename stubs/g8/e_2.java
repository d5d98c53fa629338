// Stand-in for kotlinx.serialization's SerializersModule.
package g8;

public class e_2 {
}
