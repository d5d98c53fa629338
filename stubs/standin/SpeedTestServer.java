// Stand-in for a LibreSpeed-style speed-test server, on 127.0.0.1: "garbage" sends ckSize MB (query parameter) of
// random bytes, "empty" takes and drops an uploaded body and answers pings with an empty reply, "getIP" answers the
// client's address. storedUrls() gives the five values data.AppHelper.storeInfo keeps (server, download, upload,
// ping and get-IP paths), which St reads back as its test point.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class SpeedTestServer {
    private static final int MB = 1048576;
    private final HttpServer http;
    private final ExecutorService executor;

    private SpeedTestServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
    }

    // Starts the server on port (0: any free port).
    public static SpeedTestServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "speed-test-server");
                thread.setDaemon(true);
                return thread;
            });
            http.createContext("/garbage", SpeedTestServer::garbage);
            http.createContext("/empty", SpeedTestServer::empty);
            http.createContext("/getIP", SpeedTestServer::getIp);
            http.setExecutor(executor);
            http.start();
            return new SpeedTestServer(http, executor);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String[] storedUrls() {
        return new String[] {"http://127.0.0.1:" + port() + "/", "garbage", "empty", "empty", "getIP"};
    }

    private static void garbage(HttpExchange exchange) throws IOException {
        int ckSize = 4;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("ckSize=")) {
                    // A zero or negative ckSize becomes 1 here and a non-numeric one throws,
                    // whereas LibreSpeed's garbage.php falls back to 4 for both; the 1024 cap is
                    // the same.
                    ckSize = Math.max(1, Math.min(1024, Integer.parseInt(pair.substring(7))));
                }
            }
        }
        byte[] chunk = new byte[65536];
        new Random().nextBytes(chunk);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, (long) ckSize * MB);
        try (OutputStream body = exchange.getResponseBody()) {
            for (long left = (long) ckSize * MB; left > 0; left -= chunk.length) {
                body.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    private static void empty(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[65536];
        try (InputStream body = exchange.getRequestBody()) {
            while (body.read(buffer) >= 0) {
                // the uploaded bytes are taken and dropped
            }
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private static void getIp(HttpExchange exchange) throws IOException {
        // Answers the bare address as plain text, whereas LibreSpeed's getIP.php answers JSON
        // carrying processedString and rawIspInfo.
        byte[] ip = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, ip.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(ip);
        }
    }
}
