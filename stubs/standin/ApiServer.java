// Stand-in for the app's remote API server: a loopback HTTP server that registers devices with an id and token of
// its own, answers with the server list and update info of its data file (api.json beside it) and the speed-test
// URLs it is given, and keeps every form it receives.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiServer {
    public static final String DATA_FILE = "stubs/standin/api.json";

    /** Every request's parameters, decoded from its one form field, in the order received. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> deviceIds = Collections.synchronizedMap(new HashMap<>());
    public int status = 200;
    private final HttpServer server;
    private final String[] speedTestUrls;

    private ApiServer(HttpServer server, String[] speedTestUrls) {
        this.server = server;
        this.speedTestUrls = speedTestUrls;
    }

    /** Port 0 takes any free port; speedTestUrls are server, download, upload, ping and get-IP URL. */
    public static ApiServer start(int port, String[] speedTestUrls) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer api = new ApiServer(http, speedTestUrls);
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            int eq = field.indexOf('=');
            if (eq < 0) continue;
            String value = URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8);
            Map<String, String> decoded = new Gson().fromJson(value, new TypeToken<Map<String, String>>() { }.getType());
            if (decoded != null) params.putAll(decoded);
        }
        received.add(params);
        String reply = "asiqwoer".equals(params.get("type")) ? register(params) : "{\"msg\":\"ok\"}";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String register(Map<String, String> params) throws IOException {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), JsonObject.class);
        String deviceId = params.get("device_id");
        String id = deviceIds.computeIfAbsent(deviceId, key -> String.valueOf(deviceIds.size() + 1));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("token", UUID.nameUUIDFromBytes((id + deviceId).getBytes(StandardCharsets.UTF_8)).toString());
        reply.addProperty("level", "free");
        reply.addProperty("country", params.get("country"));
        reply.addProperty("city", params.get("city"));
        String[] keys = {"st_server", "st_dlURL", "st_ulURL", "st_pingURL", "st_getIpURL"};
        for (int i = 0; i < keys.length && speedTestUrls != null; i++) {
            reply.addProperty(keys[i], speedTestUrls[i]);
        }
        reply.add("pl_list", data.get("servers"));
        JsonObject update = new JsonObject();
        int latest = data.get("app_version").getAsInt();
        boolean outdated = Integer.parseInt(params.getOrDefault("app_version", "0")) < latest;
        update.addProperty("update_message", outdated ? "Version " + latest + " is out." : "");
        update.addProperty("update_path", outdated ? data.get("update_path").getAsString() : "");
        update.addProperty("rating_interval", data.get("rating_interval").getAsInt());
        reply.add("appinfo", update);
        return reply.toString();
    }
}
