/*
 * Stand-in for the AI image server that the photo screen's scan posts to (api.vendor.example, the
 * maker's model service, which can't be had). It serves /bigmodel/api/imgUpload on this machine
 * (as the JVM's http proxy while it runs): it reads the multipart upload and answers
 * {"response": ...} made from what it received, the picture's size and type and the question. It
 * recognises nothing in the picture.
 */
package example.vendor.api;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

public class ImgUploadServer {
    private final HttpServer server;

    /**
     * Starts serving on a free port of this machine and, while it runs, is the JVM's http proxy
     * (http.proxyHost and http.proxyPort point at it), so the code's http address reaches it.
     */
    public ImgUploadServer() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/bigmodel/api/imgUpload", this::imgUpload);
        server.start();
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void imgUpload(HttpExchange exchange) throws IOException {
        String boundary = MediaType.get(exchange.getRequestHeaders().getFirst("Content-Type")).parameter("boundary");
        String imageType = null;
        long imageSize = 0;
        String question = null;
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition.contains("name=\"image\"")) {
                    imageType = part.headers().get("Content-Type");
                    imageSize = part.body().readAll(Okio.blackhole());
                } else if (disposition.contains("name=\"question\"")) {
                    question = part.body().readUtf8();
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("response",
                "Received a picture of " + imageSize + " bytes (" + imageType + "). Question: " + question);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
