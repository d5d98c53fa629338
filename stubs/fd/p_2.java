// Stand-in for kotlinx.serialization-json's JsonImpl.
package fd;

public class p_2 {
    public p_2(h configuration, g8.e_2 module) {
    }
}
