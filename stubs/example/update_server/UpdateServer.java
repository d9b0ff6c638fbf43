/*
 * Replacement of the firmware update server that SeekActivity asks (update-server.example, the
 * maker's, which can't be had). It runs on this machine and serves the firmware file it is given:
 * the query, POST /Rover_update_new.php, is answered with {"downloadUrl", "latestNo", "md5"}: the
 * file's address on this server, the latestNo it was started with and the MD5 of the file as it
 * is at that moment; a GET of that address sends the file. It speaks https, as the code's address
 * asks, with the key of the JVM's key store (javax.net.ssl.keyStore; the test run's trust store
 * holds its certificate). While it runs it is the JVM's https proxy (https.proxyHost and
 * https.proxyPort point at it): it ends each CONNECT tunnel itself, so no request leaves this
 * machine.
 */
package example.update_server;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class UpdateServer {
    private static final String TAG = "UpdateServer";
    private final ServerSocket serverSocket;
    private final File firmware;
    private final int latestNo;

    public UpdateServer(File firmware, int latestNo) throws IOException {
        this.firmware = firmware;
        this.latestNo = latestNo;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        serverSocket = new ServerSocket(0, 50, loopback);
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(serverSocket.getLocalPort()));
        new Thread(this::accept, TAG).start();
    }

    public void stop() throws IOException {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        serverSocket.close();
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), TAG).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket tunnel = socket) {
            // the client's "CONNECT host:443": the tunnel ends here, in this server's TLS
            readHead(tunnel.getInputStream());
            tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            SSLSocket tls = (SSLSocket) SSLContext.getDefault().getSocketFactory()
                    .createSocket(tunnel, tunnel.getInetAddress().getHostAddress(), tunnel.getPort(), true);
            tls.setUseClientMode(false);
            InputStream in = tls.getInputStream();
            List<String> head = readHead(in);
            String[] request = head.get(0).split(" ");
            String host = "";
            for (String line : head) {
                String[] header = line.split(":\\s*", 2);
                if (header[0].equalsIgnoreCase("Content-Length")) {
                    in.readNBytes(Integer.parseInt(header[1].trim()));
                } else if (header[0].equalsIgnoreCase("Host")) {
                    host = header[1].trim();
                }
            }
            Log.i(TAG, head.get(0));
            OutputStream out = tls.getOutputStream();
            if (request[0].equals("POST") && request[1].equals("/Rover_update_new.php")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("downloadUrl", "https://" + host + "/" + firmware.getName());
                answer.addProperty("latestNo", latestNo);
                answer.addProperty("md5", md5(firmware));
                respond(out, "200 OK", "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (request[0].equals("GET") && request[1].equals("/" + firmware.getName())) {
                respond(out, "200 OK", "application/octet-stream", Files.readAllBytes(firmware.toPath()));
            } else {
                respond(out, "404 Not Found", "text/plain", new byte[0]);
            }
            tls.close();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /** The request line and header lines, read up to the empty line that ends them. */
    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b != '\n') {
                line.write(b);
                continue;
            }
            String text = line.toString(StandardCharsets.ISO_8859_1).trim();
            line.reset();
            if (text.isEmpty()) {
                break;
            }
            lines.add(text);
        }
        if (lines.isEmpty()) {
            throw new IOException("no request");
        }
        return lines;
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return hex.toString();
    }
}
