// Stand-in for LibreSpeed's Connection: a socket to the host of a speed-test URL.
package net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

public final class Connection {
    public final Socket socket;
    public final String host;

    public Connection(String url, int connectTimeout, int soTimeout, int recvBuffer, int sendBuffer) throws IOException {
        URL parsed = new URL(url);
        boolean https = "https".equalsIgnoreCase(parsed.getProtocol());
        int port = parsed.getPort() != -1 ? parsed.getPort() : (https ? 443 : 80);
        this.host = parsed.getHost();
        this.socket = https ? SSLSocketFactory.getDefault().createSocket() : new Socket();
        if (soTimeout > 0) {
            socket.setSoTimeout(soTimeout);
        }
        if (recvBuffer > 0) {
            socket.setReceiveBufferSize(recvBuffer);
        }
        if (sendBuffer > 0) {
            socket.setSendBufferSize(sendBuffer);
        }
        socket.connect(new InetSocketAddress(host, port), Math.max(connectTimeout, 0));
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
