// Stand-in for Firebase's Dependency.
package x6;

public class i_2 {
    public static i_2 a(Class type) {
        return new i_2();
    }
}
