// Stand-in for shadowsocks' ProxyInstance with its native proxy executables: one running proxy for a profile. In
// place of the executables it runs a relay on loopback: a client connects, sends one line "host:port", and the
// relay connects there and copies both ways, counting the bytes sent (tx) and received (rx).
package app.vpn.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import plugin.PluginOptions;

public class ProxyInstance {
    public Profile profile;
    public PluginOptions plugin;
    public volatile long txTotal;
    public volatile long rxTotal;
    private ServerSocket server;
    private final List<Socket> sockets = new ArrayList<>();

    public ProxyInstance(Profile profile) {
        this.profile = profile;
    }

    // The relay's port on loopback.
    public int getLocalPort() {
        return server.getLocalPort();
    }

    public void start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        thread(() -> {
            while (true) {
                Socket client = track(server.accept());
                thread(() -> {
                    InputStream in = client.getInputStream();
                    StringBuilder target = new StringBuilder();
                    for (int c = in.read(); c != '\n'; c = in.read()) {
                        if (c < 0) {
                            throw new IOException("no target");
                        }
                        target.append((char) c);
                    }
                    int colon = target.lastIndexOf(":");
                    Socket remote = track(new Socket(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1))));
                    thread(() -> copy(remote.getInputStream(), client.getOutputStream(), false));
                    copy(in, remote.getOutputStream(), true);
                });
            }
        });
    }

    public synchronized void stop() {
        try {
            server.close();
            for (Socket socket : sockets) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    private synchronized Socket track(Socket socket) {
        sockets.add(socket);
        return socket;
    }

    private void copy(InputStream from, OutputStream to, boolean sent) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n = from.read(buffer); n >= 0; n = from.read(buffer)) {
            to.write(buffer, 0, n);
            to.flush();
            if (sent) {
                txTotal += n;
            } else {
                rxTotal += n;
            }
        }
    }

    private interface Body {
        void run() throws IOException;
    }

    private static void thread(Body body) {
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (IOException ignored) {
            }
        }, "proxy-stand-in");
        t.setDaemon(true);
        t.start();
    }

    // Stand-in for shadowsocks' database.Profile, as far as the callers read it.
    public static class Profile {
        public long id;
        public String name;
    }
}
