/*
 * Builds Retrofit proxies of ApiService over an OkHttp client that carries its own SSL socket
 * factory and hostname verifier. create fills an empty domain from a resolved default server URL,
 * makes sure the base URL ends with a slash, and registers the scalars converter before Gson so
 * String bodies are read as plain text. create2 and get only delegate to create.
 * createWithTimeouts does the same over a copy of that client with 20-second timeouts.
 */
package net.ellazo;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import codec.Settings2;
import config.Defaults;

public abstract class ApiFactory {

    static public ApiService create(String domain) {
        if (TextUtils.isEmpty(domain)) {
            domain = Settings2.resolve(Defaults.serverUrl);
        }
        if (!domain.endsWith("/")) {
            domain += "/";
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(domain).client(createHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(ApiService.class);
    }

    static public ApiService create2(String domain) {
        return create(domain);
    }

    static public ApiService get(String domain) {
        return create(domain);
    }

    /**
     * The domain must be non-null here, and there is no fallback to the default server URL as in
     * create.
     */
    static public ApiService createWithTimeouts(String domain) {
        if (!domain.endsWith("/")) {
            domain += "/";
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(domain).client(createHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).build());
        Retrofit retro = retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        return retro.create(ApiService.class);
    }

    /**
     * Each call builds a new client; the same trust manager goes into the SSL context and to
     * OkHttp, which needs it as an X509TrustManager next to the socket factory.
     */
    static public OkHttpClient createHttpClient() {
        try {
            TrustManager[] trustManagers = {new DefaultTrustManager()};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            return new OkHttpClient.Builder().sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                    .hostnameVerifier(new DefaultHostnameVerifier()).build();
        } catch (Exception exc) {
            // Checked failures from getInstance or init surface as unchecked exceptions, so no
            // factory method declares any.
            throw new RuntimeException(exc);
        }
    }
}
