// Stand-in for the UMP consent SDK's ConsentRequestParameters (default parameters).
package consent;

public final class ConsentInfoListener {
}
