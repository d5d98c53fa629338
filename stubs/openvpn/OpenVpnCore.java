// Stand-in for the OpenVPN process with its management socket (ics-openvpn's OpenVpnManagementThread): there is no
// OpenVPN binary and no tun device here. It connects to a VPN server over loopback (System property
// "vpn.core.server" = host:port, else a small echo server of its own), goes through OpenVPN's states, sends the
// credentials when the profile asks for them, and counts the bytes it really sends and receives: the handshake,
// then one keepalive each time the service asks for a byte count.
package openvpn;

import com.github.shadowsocks.bg.Ms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyConnection;
import app.proxy.ProxyLogger;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNStatusService;

public class OpenVpnCore extends ProxyConnection implements Runnable {
    private static ServerSocket echoServer;
    public final Ms service;
    public final VpnProfile profile;
    public volatile long bytesIn;
    public volatile long bytesOut;
    private final LinkedBlockingQueue<Boolean> keepalives = new LinkedBlockingQueue<>();
    private final Thread thread = new Thread(this, "OpenVPNManagementThread");
    private boolean running = true;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;

    public OpenVpnCore(Ms service, VpnProfile profile) {
        this.service = service;
        this.profile = profile;
        thread.setDaemon(true);
    }

    public void start() {
        thread.start();
    }

    @Override
    public void run() {
        try {
            state("CONNECTING", ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            Socket s = new Socket();
            service.protect(s);
            synchronized (this) {
                if (!running) {
                    return;
                }
                socket = s;
            }
            s.connect(serverAddress(), 10000);
            in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            state("WAIT", ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            exchange("HELLO " + profile.mode);
            state("AUTH", ConnectionLevel.LEVEL_CONNECTING_SERVER_REPLIED);
            if (profile.authUserPass) {
                String password = profile.password != null ? profile.password : OpenVPNStatusService.getCachedPassword(profile.uuid);
                if (profile.username == null || password == null) {
                    state("AUTH_FAILED", ConnectionLevel.LEVEL_AUTH_FAILED);
                    service.coreExited(this);
                    return;
                }
                exchange("AUTH " + profile.username + " " + password);
            }
            state("GET_CONFIG", ConnectionLevel.LEVEL_CONNECTING_SERVER_REPLIED);
            state("ASSIGN_IP", ConnectionLevel.LEVEL_CONNECTING_SERVER_REPLIED);
            state("CONNECTED", ConnectionLevel.LEVEL_CONNECTED);
            while (keepalives.take()) {
                if (!paused) {
                    exchange("PING " + System.currentTimeMillis());
                }
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                if (!running) {
                    return;
                }
            }
            ProxyLogger.log("OpenVPN core", e);
            state("NOPROCESS", ConnectionLevel.LEVEL_NOTCONNECTED);
            service.coreExited(this);
        }
    }

    // One packet to the server and its answer: 2 bytes of length, then the payload.
    private void exchange(String payload) throws IOException {
        byte[] data = payload.getBytes(StandardCharsets.UTF_8);
        out.writeShort(data.length);
        out.write(data);
        out.flush();
        bytesOut += 2 + data.length;
        byte[] answer = new byte[in.readUnsignedShort()];
        in.readFully(answer);
        bytesIn += 2 + answer.length;
    }

    private synchronized void state(String state, ConnectionLevel level) {
        if (running) {
            service.updateState(state, level);
        }
    }

    // Asked by the service before each byte count.
    public void requestKeepalive() {
        keepalives.offer(true);
    }

    /**
     * ics-openvpn's thread passes a pause on to the OpenVPN process. Here only a state is
     * reported: reason 1 shows NONETWORK, 3 shows SCREENOFF, and any other value, such as 2, shows
     * USERPAUSE.
     */
    @Override
    public void pause(int reason) {
        super.pause(reason);
        state(reason == 1 ? "NONETWORK" : reason == 3 ? "SCREENOFF" : "USERPAUSE", ConnectionLevel.LEVEL_VPNPAUSED);
    }

    @Override
    public void resume() {
        super.resume();
        state("CONNECTED", ConnectionLevel.LEVEL_CONNECTED);
    }

    // The proxy command is logged only: the loopback link needs no proxy.
    @Override
    public void connect(String host, int type, String port, boolean auth) {
        ProxyLogger.info("proxy " + type + " " + host + ":" + port);
    }

    /**
     * ics-openvpn asks the OpenVPN process to exit. Here the socket is closed, and false on the
     * queue ends the keepalive loop. Setting running to false stops run from reporting NOPROCESS
     * for the exception that follows.
     */
    public void stop() {
        synchronized (this) {
            running = false;
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
        keepalives.offer(false);
        thread.interrupt();
    }

    private static InetSocketAddress serverAddress() throws IOException {
        String server = System.getProperty("vpn.core.server");
        if (server != null) {
            int colon = server.lastIndexOf(':');
            return new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
        }
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), echoServer().getLocalPort());
    }

    // The VPN server stand-in: answers each packet with the same packet.
    private static synchronized ServerSocket echoServer() throws IOException {
        if (echoServer == null) {
            echoServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (true) {
                    Socket client = echoServer.accept();
                    daemon(() -> {
                        DataInputStream clientIn = new DataInputStream(client.getInputStream());
                        DataOutputStream clientOut = new DataOutputStream(client.getOutputStream());
                        while (true) {
                            byte[] packet = new byte[clientIn.readUnsignedShort()];
                            clientIn.readFully(packet);
                            clientOut.writeShort(packet.length);
                            clientOut.write(packet);
                            clientOut.flush();
                        }
                    });
                }
            });
        }
        return echoServer;
    }

    private interface Body {
        void run() throws IOException;
    }

    private static void daemon(Body body) {
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (IOException ignored) {
            }
        }, "vpn-server-stand-in");
        t.setDaemon(true);
        t.start();
    }
}
