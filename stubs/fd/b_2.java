// Stand-in for kotlinx.serialization-json's Json (Json.Default: configuration and module).
package fd;

public class b_2 {
    public static final b_2 d = new b_2();
    public h a = new h(false, false, false, false, false, "    ", false, false);
    public g8.e_2 b = new g8.e_2();
}
