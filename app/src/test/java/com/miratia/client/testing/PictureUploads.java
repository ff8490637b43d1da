package com.miratia.client.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule: the upload server on this machine. The setting miratia.upload.host points the app's
 * picture and ID-card uploads at it for the test, and each upload is answered with the given JSON.
 */
public class PictureUploads extends ExternalResource {
    private final StringBuilder received = new StringBuilder();
    private HttpServer server;
    private int uploads;

    /** Starts the server; the n-th upload gets the n-th answer, and the last one once they run out. */
    public void answer(String... json) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.append(exchange.getRequestURI().getPath()).append('\n');
            received.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] answer = json[Math.min(uploads++, json.length - 1)].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
        System.setProperty("miratia.upload.host", "127.0.0.1:" + server.getAddress().getPort());
    }

    /** The paths and bodies of the uploads received so far (multipart, read as Latin-1). */
    public String received() {
        return received.toString();
    }

    @Override
    protected void after() {
        if (server != null) {
            System.clearProperty("miratia.upload.host");
            server.stop(0);
        }
    }
}
