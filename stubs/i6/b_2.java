// Stand-in for the UMP consent SDK's ConsentForm.OnConsentFormDismissedListener.
package i6;

public interface b_2 {
    void a(h error);
}
