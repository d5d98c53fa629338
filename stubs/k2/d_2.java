// Stand-in for androidx.webkit's ConditionallySupportedFeature (androidx.webkit is not on the class path).
package k2;

public interface d_2 {
}
