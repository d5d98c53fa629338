// Stand-in for kotlinx.serialization-json's JsonBuilder.
package fd;

public class f_2 {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public String f;
    public boolean g;
    public boolean h;
    public g8.e_2 i;
}
