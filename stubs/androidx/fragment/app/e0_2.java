// Stand-in for an R8-renamed activity class (m is its lifecycle registry, a() adds an observer), as the merged back-press lambda reaches it.
package androidx.fragment.app;

public class e0_2 {
    public final Registry m = new Registry();

    public static class Registry {
        public void a(Object observer) {
        }
    }
}
