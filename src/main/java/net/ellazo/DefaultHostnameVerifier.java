/*
 * Delegates each TLS host name check to the default verifier HttpsURLConnection holds at call
 * time.
 */
package net.ellazo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Verifies host names with the platform's default verifier.
public final class DefaultHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sslSession){
        // The default is fetched on every call, so later default changes apply here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
