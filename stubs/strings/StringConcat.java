// Stand-in for an R8 string helper: the three strings joined.
package strings;

public class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
