/*
 * Wraps the platform's default X509 trust manager, built once at construction, and forwards server
 * certificate checks and accepted issuers to it.
 */
package net.ellazo;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks server certificates with the platform's default trust manager.
public final class DefaultTrustManager implements X509TrustManager {
    private final X509TrustManager platform;

    public DefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        // Takes the first trust manager, and the cast throws ClassCastException if that entry is
        // not an X509TrustManager.
        platform = (X509TrustManager) factory.getTrustManagers()[0];
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType){
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A CertificateException from the platform rejects the chain and propagates to the caller
        // unchanged.
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers(){
        return platform.getAcceptedIssuers();
    }
}
