// Stand-in for a merged Firebase lambda class (component factory of LibraryVersionComponent.fromContext).
package a5;

public class f_2 {
    public f_2(int kind, String name, p7.c_2 extractor) {
    }
}
