// Stand-in for androidx.webkit's ConditionallySupportedFeature (androidx.webkit is not on the class path).
package androidx.webkit.internal;

public interface ConditionallySupportedFeature {
}
