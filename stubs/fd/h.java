// Stand-in for kotlinx.serialization-json's JsonConfiguration.
package fd;

public class h {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final String f;
    public final boolean g;
    public final boolean h_2;

    public h(boolean a, boolean b, boolean c, boolean d, boolean e, String f, boolean g, boolean h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h_2 = h;
    }
}
