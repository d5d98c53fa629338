// Stand-in for Firebase's Component.Builder.
package x6;

public class a_2 {
    public int e;
    public Object f;

    public a_2 a(i_2 dependency) {
        return this;
    }

    public b_2 b() {
        return new b_2();
    }
}
