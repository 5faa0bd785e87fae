/*
 * Runs a JDK HttpServer on a free loopback port for one test. It answers each path with a body set
 * through answer(), and counts and records every request. The constructor starts the server and
 * points AnalyticsTracker.backendOrigin at it, and close() restores the previous origin and stops
 * the server, so tests open it in try-with-resources. The static await() needs no server: it runs
 * the main looper between real sleeps until a condition holds or the time runs out.
 */
package com.code.bibleproject.remote;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import network.AnalyticsTracker;

/**
 * The app's own backend on this machine for a test: each path answers its set body (others 404),
 * and the last request body of each path is kept. AnalyticsTracker.backendOrigin points here until
 * close().
 */
public final class LocalBackend implements AutoCloseable {
    private final HttpServer server;
    /**
     * Read when the field is initialised, before the constructor overwrites the origin, so close()
     * can restore it.
     */
    private final String oldOrigin = AnalyticsTracker.backendOrigin;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Concurrent maps, because the server's handler threads write them while the test thread reads
     * them.
     */
    public final Map<String, String> received = new ConcurrentHashMap<>();
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();

    public LocalBackend() throws IOException {
        // Port 0 lets the system choose a free port, which origin() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            received.put(path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.get(path);
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, as for a 404 or an empty answer;
            // otherwise the exact byte count is sent.
            ex.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        server.start();
        AnalyticsTracker.backendOrigin = origin();
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public LocalBackend answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    @Override
    public void close() {
        AnalyticsTracker.backendOrigin = oldOrigin;
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // counted in real sleeps: the clock the app reads may be Robolectric's
        for (int i = 0; i < 500; i++) {
            // Running the main looper delivers callbacks posted by background work; 500 rounds of
            // 20 ms cap the wait at about 10 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
