// Stand-in for androidx.webkit's ApiFeature (a named feature and where it is supported); androidx.webkit is not on the
// class path.
package androidx.webkit.internal;

import java.util.HashSet;
import java.util.Set;

public class ApiFeature implements ConditionallySupportedFeature {
    public static final Set sValues = new HashSet();
    public final String mPublicFeatureValue;

    public ApiFeature(String name) {
        this.mPublicFeatureValue = name;
        sValues.add(this);
    }

    public boolean isSupportedByFramework() {
        return false;
    }

    public boolean isSupportedByWebView() {
        return false;
    }

    // Stand-in for the feature constants of WebViewFeatureInternal.
    public static class M extends ApiFeature {
        public M(String name) {
            super(name);
        }
    }
}
