// Stand-in for androidx.webkit's WebViewFeatureInternal (read only to load the feature constants).
package androidx.webkit.internal;

public class WebViewFeatureInternal {
    public static final ApiFeature.M VISUAL_STATE_CALLBACK = new ApiFeature.M("VISUAL_STATE_CALLBACK");
}
