// Stand-in for LibreSpeed's TestPoint: a speed-test server with its download, upload, ping and IP-info paths.
package server;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedTestServer {
    public final String name;
    public final String server;
    public final String dlURL;
    public final String ulURL;
    public final String pingURL;
    public final String getIpURL;

    /**
     * LibreSpeed's TestPoint takes the name as its own first argument, while this stub sets the
     * name to the server URL.
     */
    public SpeedTestServer(String server, String dlURL, String ulURL, String pingURL, String getIpURL) {
        this.name = server;
        this.server = server;
        this.dlURL = dlURL;
        this.ulURL = ulURL;
        this.pingURL = pingURL;
        this.getIpURL = getIpURL;
    }

    public SpeedTestServer(JSONObject json) throws JSONException {
        this.name = json.getString("name");
        this.server = json.getString("server");
        this.dlURL = json.getString("dlURL");
        this.ulURL = json.getString("ulURL");
        this.pingURL = json.getString("pingURL");
        this.getIpURL = json.getString("getIpURL");
    }
}
