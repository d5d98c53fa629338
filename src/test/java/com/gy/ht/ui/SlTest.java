/*
 * Robolectric tests that run Sl against a local ApiServer, then check which activity Sl starts
 * next and what it leaves in the settings held by AppHelper. They also cover the weighted server
 * list built by Sl.loadShuffledServers and the TLS checks of the client from ApiFactory.
 * storedStateAndServer puts a device id and an IspInfo into settings and starts the server before
 * each test, and stopServer stops it afterwards.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.gy.ht.models.IspInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.SSLSession;

import config.Defaults;
import data.AppHelper;
import net.ellazo.ApiFactory;
import okhttp3.OkHttpClient;
import profiles.ServerConfig;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SlTest {
    private ApiServer api;

    @Before
    public void storedStateAndServer() throws Exception {
        // Cleared before anything is put, so the values below go through the settings object
        // getSettings hands out after this reset, not one cached by an earlier test.
        AppHelper.settingsInstance = null;
        // The device id the first test expects to see sent as device_id and used as the key into
        // api.deviceIds.
        AppHelper.getSettings().putString("UNQIDS", "0123456789ABCDEF");
        IspInfo isp = new IspInfo();
        isp.country_name = "Germany";
        AppHelper.getSettings().putObject(IspInfo.KEY, isp);
        // The server is started with these endpoint names, and baseUrl is pointed at its url so
        // Sl's requests reach it.
        api = ApiServer.start(0, new String[] {"st", "dl", "ul", "ping", "ip"});
        Defaults.baseUrl = api.url();
    }

    @After
    public void stopServer() {
        api.stop();
    }

    /**
     * Runs the main looper in 100 ms steps, up to 400 steps (40 s of looper time), until Sl starts
     * another activity. The real 10 ms sleep gives other threads time to deliver replies. Returns
     * null if nothing starts within that budget.
     */
    private Intent runSplash() throws InterruptedException {
        Sl splash = Robolectric.buildActivity(Sl.class).setup().get();
        Intent next = null;
        for (int step = 0; step < 400 && next == null; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void registersStoresReplyAndOpensHome() throws Exception {
        Intent next = runSplash();
        assertEquals(Ho.class.getName(), next.getComponent().getClassName());
        // received.get(0) is the first request the server saw, and its device_id must match the id
        // put in setup.
        assertEquals("0123456789ABCDEF", api.received.get(0).get("device_id"));
        assertEquals(api.deviceIds.get("0123456789ABCDEF"), AppHelper.getSettings().getString("AACDC"));
        // Two ServerConfig entries under KUGOG and dl under OPOOOI2 are what a successful exchange
        // leaves in settings.
        assertEquals(2, AppHelper.getSettings().getObjectList(ServerConfig.class, "KUGOG").size());
        assertEquals("dl", AppHelper.getSettings().getString("OPOOOI2"));
    }

    @Test
    public void failedRegistrationStillOpensHomeWithNothingStored() throws Exception {
        // With the server answering 500, Sl must still move on to Ho and leave AACDC as the empty
        // string.
        api.status = 500;
        Intent next = runSplash();
        assertEquals(Ho.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppHelper.getSettings().getString("AACDC"));
    }

    @Test
    public void shuffledServersRepeatEachIdByItsWeight() {
        // Worked example: "a:2,b:1,:5,c:x" goes under the empty key. After loading, the raw text
        // is kept under SCIDS, and the list holds a twice and b once. The entry with no id and the
        // one with weight x add nothing, so the sorted list is [a, a, b].
        AppHelper.getSettings().putString("", "a:2,b:1,:5,c:x");
        Sl.loadShuffledServers(true);
        assertEquals("a:2,b:1,:5,c:x", AppHelper.getSettings().getString("SCIDS"));
        ArrayList ids = AppHelper.getSettings().getStringList("");
        Collections.sort(ids);
        assertEquals("[a, a, b]", ids.toString());
    }

    // A certificate for localhost that signs itself.
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBPzCB56ADAgECAggJefYSIQSsKjAKBggqhkjOPQQDAjAUMRIwEAYDVQQDEwls\n"
            + "b2NhbGhvc3QwIBcNMjYxMjE3MDMxMjM4WhgPMjEyNjExMjMwMzEyMzhaMBQxEjAQ\n"
            + "BgNVBAMTCWxvY2FsaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABOR6bbxz\n"
            + "E829WpMz+7i8UXjgCvHU+fyyeYQt3+37pqVzwtGdVoirXGX70aoGW2fHDTxZ60rM\n"
            + "Ao0jEMyqtlatMAijITAfMB0GA1UdDgQWBBTmJT6EryOHpQRESscG0Nf1PBRbyDAK\n"
            + "BggqhkjOPQQDAgNHADBEAiBzg6NK0gz0xdcL2sj9dSK4bjy3di3VqFldTFsf6IUq\n"
            + "RAIgI5lL08WdUu6BQ1R7gnK1/WeiK6a/qTNoOkTgABI+hJQ=\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void apiClientRefusesAnUntrustedCertificateAndAnUnverifiedHost() throws Exception {
        // The trust manager and hostname verifier are checked directly, with no connection made.
        OkHttpClient client = ApiFactory.createHttpClient();
        X509Certificate[] chain = {(X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes()))};
        assertThrows(CertificateException.class, () -> client.x509TrustManager().checkServerTrusted(chain, "ECDHE_ECDSA"));
        // A proxy SSLSession that answers every call with the chain, so getPeerCertificates yields
        // the localhost certificate. Because that certificate does not name example.org, verify
        // must return false.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SSLSession.class}, (proxy, method, args) -> chain);
        assertFalse(client.hostnameVerifier().verify("example.org", session));
    }
}
