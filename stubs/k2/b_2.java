// Stand-in for an androidx.webkit feature constant of WebViewFeatureInternal.
package k2;

public class b_2 extends c_2 {
    public b_2(String name) {
        super(name);
    }
}
