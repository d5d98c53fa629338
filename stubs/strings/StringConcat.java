// Stand-in for an R8 string helper: the three strings joined.
package d;

public class e_2 {
    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
