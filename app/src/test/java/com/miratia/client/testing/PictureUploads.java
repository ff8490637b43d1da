package com.miratia.client.testing;

import com.miratia.client.thrpcservice.api.net.UploadFileUrl;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule: the picture upload server on this machine. UploadFileUrl.UPLOAD_PIC_URL points at it for
 * the test, and each upload is answered with the given JSON.
 */
public class PictureUploads extends ExternalResource {
    private final StringBuilder received = new StringBuilder();
    private HttpServer server;
    private String formerUrl;

    /** Starts the server; every upload gets this answer. */
    public void answer(String json) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            received.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
        formerUrl = UploadFileUrl.UPLOAD_PIC_URL;
        UploadFileUrl.UPLOAD_PIC_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    /** The bodies of the uploads received so far (multipart, read as Latin-1). */
    public String received() {
        return received.toString();
    }

    @Override
    protected void after() {
        if (server != null) {
            UploadFileUrl.UPLOAD_PIC_URL = formerUrl;
            server.stop(0);
        }
    }
}
