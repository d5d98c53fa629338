// Stand-in for Firebase's Component.
package x6;

public class b_2 {
    public static a_2 a(Class type) {
        return new a_2();
    }
}
