// Stand-in for the UMP consent SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package i6;

public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
