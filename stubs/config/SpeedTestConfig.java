// Stand-in for LibreSpeed's SpeedtestConfig: testOrder is the test order ("test_order": letters D download, U upload,
// P ping, I IP info, _ a one-second pause); then the streams, chunk sizes, durations (seconds), ping count, error
// handling mode ("fail", "attempt-restart", "must-restart") and socket settings of a run. Missing keys keep defaults.
package config;

import org.json.JSONObject;

public class SpeedTestConfig {
    public String testOrder = "IP_D_U";
    public int dlStreams = 3;
    public int ulStreams = 3;
    public int dlCkSize = 100;
    public int ulCkSize = 20;
    public double timeDlMax = 15;
    public double timeUlMax = 15;
    public int countPing = 10;
    public String errorHandling = "attempt-restart";
    public int connectTimeout = 5000;
    public int soTimeout = 10000;
    public int recvBuffer = -1;
    public int sendBuffer = -1;

    public SpeedTestConfig(JSONObject json) {
        testOrder = json.optString("test_order", testOrder);
        dlStreams = json.optInt("dl_parallel_streams", dlStreams);
        ulStreams = json.optInt("ul_parallel_streams", ulStreams);
        dlCkSize = json.optInt("dl_ckSize", dlCkSize);
        ulCkSize = json.optInt("ul_ckSize", ulCkSize);
        timeDlMax = json.optDouble("time_dl_max", timeDlMax);
        timeUlMax = json.optDouble("time_ul_max", timeUlMax);
        countPing = json.optInt("count_ping", countPing);
        errorHandling = json.optString("errorHandlingMode", errorHandling);
        connectTimeout = json.optInt("connect_timeout", connectTimeout);
        soTimeout = json.optInt("so_timeout", soTimeout);
        recvBuffer = json.optInt("recv_buffer", recvBuffer);
        sendBuffer = json.optInt("send_buffer", sendBuffer);
    }
}
