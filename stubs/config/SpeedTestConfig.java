// Stand-in for LibreSpeed's SpeedtestConfig, as far as the speed-test screen reads it: extraInfo is the test order
// ("test_order": letters D download, U upload, P ping, I IP info, _ pause).
package config;

import org.json.JSONObject;

public class SpeedTestConfig {
    public String extraInfo = "IP_D_U";

    public SpeedTestConfig(JSONObject json) {
        extraInfo = json.optString("test_order", extraInfo);
    }
}
