/*
 * Runs an HTTP server on a free loopback port and, while the object is open, points
 * AnalyticsTracker.backendOrigin at it. Every request is recorded as its path and body and gets
 * status 200 with the current answer text. close restores the origin saved at construction and
 * stops the server, so it belongs in try-with-resources. The static helpers give an origin where
 * nothing listens and poll the main looper until a background request has been handled.
 */
package com.code.bibleproject.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import network.AnalyticsTracker;

/** The app's own backend on this machine for the settings tests: answers 200 and keeps each body. */
final class SettingsBackend implements AutoCloseable {
    /**
     * The server's handler thread adds to this list while the test thread reads it, hence a
     * copy-on-write list. Each entry is the path, a space, then the body decoded as UTF-8; a POST
     * to /events with body {} is stored as "/events {}".
     */
    final List<String> bodies = new CopyOnWriteArrayList<>();
    /** The body of every answer. */
    volatile String answer = "{}";
    private final HttpServer server;
    /**
     * Captured before the constructor rewrites the origin, so close can put back whatever value
     * was there before.
     */
    private final String savedOrigin = AnalyticsTracker.backendOrigin;

    SettingsBackend() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back from
        // getAddress once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" handles every path, and the whole request body is read before the
        // response is sent.
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(exchange.getRequestURI().getPath() + " " + out.toString(StandardCharsets.UTF_8));
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, not the string length, so an answer
            // containing non-ASCII characters is still sent in full.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the backend at a port where nothing listens, so requests take their failure path. */
    static String deadOrigin() throws Exception {
        // Binding port 0 and closing the socket right away yields a port that has no listener, so
        // connections to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds (background request answered) or 10 s pass. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The 10-second limit ends the loop even if the condition never holds; the caller only
        // learns of a timeout by checking the condition again.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            // The short sleep gives the background thread time to work between looper passes
            // instead of spinning.
            Thread.sleep(10);
        }
    }

    @Override
    public void close() {
        AnalyticsTracker.backendOrigin = savedOrigin;
        server.stop(0);
    }
}
