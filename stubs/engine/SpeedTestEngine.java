// Stand-in for LibreSpeed's Speedtest: config, test points, the selected server and the run. States: 0 config, 1 test
// points added, 2 selecting a server, 3 server selected, 4 started, 5 aborted. start() runs the test on its
// own thread (session.TransferSession); abort() stops it.
package engine;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;

import app.data.TelemetryConfig;
import config.SpeedTestConfig;
import server.SpeedTestServer;
import session.TransferSession;

public class SpeedTestEngine {
    public final Object lock = new Object();
    /**
     * No method here sets state to 2 or 3, unlike LibreSpeed, whose server selection does.
     */
    public int state;
    public SpeedTestConfig config;
    public TelemetryConfig telemetryConfig;
    public SpeedTestServer selectedServer;
    public SpeedTestHandler handler;
    public TransferSession worker;
    public final ArrayList<SpeedTestServer> servers = new ArrayList<>();

    public void setConfig(SpeedTestConfig config) {
        synchronized (lock) {
            if (state != 0) {
                throw new IllegalStateException("Cannot change config at this moment");
            }
            this.config = config;
        }
    }

    public void addServers(SpeedTestServer[] list) {
        synchronized (lock) {
            if (state == 0) {
                state = 1;
            }
            if (state > 1) {
                throw new IllegalStateException("Cannot add test points at this moment");
            }
            servers.addAll(Arrays.asList(list));
        }
    }

    // Reads a JSON array of test points from the URL and adds them; false if that fails.
    public boolean loadServerList(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                }
            } finally {
                connection.disconnect();
            }
            JSONArray array = new JSONArray(text.toString());
            SpeedTestServer[] list = new SpeedTestServer[array.length()];
            for (int i = 0; i < list.length; i++) {
                list[i] = new SpeedTestServer(array.getJSONObject(i));
            }
            addServers(list);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public SpeedTestServer[] getServers() {
        synchronized (lock) {
            return servers.toArray(new SpeedTestServer[0]);
        }
    }

    public void start(SpeedTestHandler handler) {
        synchronized (lock) {
            if (state != 3) {
                throw new IllegalStateException("Server hasn't been selected yet");
            }
            this.handler = handler;
            state = 4;
            worker = new TransferSession(selectedServer, config, handler);
            worker.start();
        }
    }

    public void abort() {
        synchronized (lock) {
            state = 5;
            if (worker != null) {
                worker.release();
            }
        }
    }
}
