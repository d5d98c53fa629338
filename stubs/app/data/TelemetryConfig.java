// Stand-in for LibreSpeed's TelemetryConfig: level (disabled, basic, full or debug), server, path and share URL.
package app.data;

import org.json.JSONObject;

public class TelemetryConfig {
    public String level = "disabled";
    public String server;
    public String path = "results/telemetry.php";
    public String shareUrl = "results/";

    public TelemetryConfig(JSONObject json) {
        level = json.optString("telemetryLevel", level);
        server = json.optString("server", server);
        path = json.optString("path", path);
        shareUrl = json.optString("shareURL", shareUrl);
        validate();
    }

    // A config with the defaults, filled in field by field by the caller.
    public TelemetryConfig(boolean unused) {
    }

    public void validate() {
        if (!"disabled".equals(level) && !"basic".equals(level) && !"full".equals(level) && !"debug".equals(level)) {
            throw new IllegalArgumentException("Telemetry level must be disabled, basic, full or debug");
        }
    }
}
