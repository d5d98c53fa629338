// Stand-in for LibreSpeed's Connection: a socket to the host of a speed-test URL, with the plain HTTP/1.1 requests
// (keep-alive) and response reading that the download, upload and ping workers send over it.
package net;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocketFactory;

public final class Connection {
    public final Socket socket;
    public final String host;
    public final int port;
    public final String basePath;
    public final InputStream in;
    public final OutputStream out;

    public Connection(String url, int connectTimeout, int soTimeout, int recvBuffer, int sendBuffer) throws IOException {
        URL parsed = new URL(url);
        boolean https = "https".equalsIgnoreCase(parsed.getProtocol());
        this.port = parsed.getPort() != -1 ? parsed.getPort() : (https ? 443 : 80);
        this.host = parsed.getHost();
        String path = parsed.getPath();
        this.basePath = path.endsWith("/") ? path : path + "/";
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
        this.in = new BufferedInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
    }

    // Sends a GET for path (relative to the URL the connection was opened with).
    public void get(String path) throws IOException {
        send("GET", path, -1);
    }

    // Sends the headers of a POST whose body of length bytes the caller then writes to out.
    public void post(String path, long length) throws IOException {
        send("POST", path, length);
    }

    private void send(String method, String path, long length) throws IOException {
        StringBuilder request = new StringBuilder(method).append(' ').append(basePath).append(path).append(" HTTP/1.1\r\n")
                .append("Host: ").append(host).append(':').append(port).append("\r\n")
                .append("Connection: keep-alive\r\n").append("Cache-Control: no-store\r\n");
        if (length >= 0) {
            request.append("Content-Type: application/octet-stream\r\n").append("Content-Length: ").append(length).append("\r\n");
        }
        out.write(request.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    // Reads a response's status line and headers; a status other than 2xx throws. Returns the body's length.
    public long readResponseHeaders() throws IOException {
        String status = readLine();
        String[] parts = status.split(" ");
        if (parts.length < 2 || !parts[1].startsWith("2")) {
            throw new IOException("Unexpected response: " + status);
        }
        long length = 0;
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Long.parseLong(line.substring(colon + 1).trim());
            }
        }
        return length;
    }

    // Reads and drops length bytes of a body.
    public void skip(long length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (n < 0) {
                throw new EOFException();
            }
            length -= n;
        }
    }

    private String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
