// Stand-in for androidx.webkit's WebViewFeatureInternal (read only to load the feature constants).
package k2;

public class l_2 {
    public static final b_2 a = new b_2("VISUAL_STATE_CALLBACK");
}
