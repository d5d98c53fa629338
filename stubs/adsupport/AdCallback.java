// Stand-in for the Vungle SDK's ad listener.
package adsupport;

public interface AdCallback {
}
