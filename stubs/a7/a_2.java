// Stand-in for a merged Firebase lambda class (component factory returning a fixed value).
package a7;

public class a_2 {
    public a_2(Object value, int kind) {
    }
}
