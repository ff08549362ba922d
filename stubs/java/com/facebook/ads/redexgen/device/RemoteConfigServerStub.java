package com.facebook.ads.redexgen.device;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the remote config server that ConfigLoader fetches from: a plain HTTP server on
 * localhost (port 0) answering every GET with the status and JSON body put into it.
 */
public final class RemoteConfigServerStub implements AutoCloseable {
    private final HttpServer server;
    private volatile int status = 200;
    private volatile String body = "{}";

    public RemoteConfigServerStub() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        this.server.createContext("/", exchange -> {
            byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(this.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        this.server.start();
    }

    public void answer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public String url() {
        return "http://localhost:" + this.server.getAddress().getPort() + "/config";
    }

    @Override
    public void close() {
        this.server.stop(0);
    }
}
