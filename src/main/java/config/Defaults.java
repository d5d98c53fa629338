package config;

/**
 * Base URLs of the app's API. They are settings: the system properties freevpn.api.url and freevpn.server.url
 * point them elsewhere (runs and tests use this machine's stand-in API server).
 */
public final class Defaults {
    public static String baseUrl = System.getProperty("freevpn.api.url", "http://127.0.0.1:8080/");
    public static String serverUrl = System.getProperty("freevpn.server.url", "http://127.0.0.1:8080/");
}
