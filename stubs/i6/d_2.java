// Stand-in for the UMP consent SDK's ConsentInformation.OnConsentInfoUpdateFailureListener.
package i6;

public interface d_2 {
    void onConsentInfoUpdateFailure(h error);
}
