/*
 * Starts the Python server script once per JVM on a free local port and hands tests its base URL,
 * then searches the directory it records into for request lines. origin() must be called before
 * recorded(), because record is set only there; calls to origin() are synchronized, so only one
 * process starts.
 */
package com.code.bibleproject;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's backend stand-in (stubs/backend/backend.py) for the tests: started once, on a free
 * port, recording into target/backend-test-PORT, and stopped when the JVM ends.
 */
public final class StandInBackend {
    private static String origin;
    private static File record;

    private StandInBackend() {
    }

    /** Where the stand-in answers, starting it on first use. */
    public static synchronized String origin() throws Exception {
        if (origin == null) {
            int port;
            // Port 0 lets the system pick a free port; the socket is closed at once so the script
            // can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            record = new File("target/backend-test-" + port);
            record.mkdirs();
            Process process = new ProcessBuilder("python3", "stubs/backend/backend.py", "--port", String.valueOf(port),
                    "--record", record.getPath()).redirectErrorStream(true).redirectOutput(new File(record, "server.log")).start();
            // Destroying the process in a shutdown hook stops the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Tries to connect up to 101 times, 100 ms apart (about 10 seconds), and gives up
            // early if the process has already exited.
            for (int tries = 0; ; tries++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    if (tries == 100 || !process.isAlive()) {
                        throw new IllegalStateException("the backend stand-in did not start, see " + record + "/server.log", e);
                    }
                    Thread.sleep(100);
                }
            }
            // origin is set only after the port answers, so after a failed start the next call
            // tries again.
            origin = "http://127.0.0.1:" + port;
        }
        return origin;
    }

    /** The requests the stand-in recorded (requests.log, one JSON object a line) on that path. */
    public static List<String> recorded(String path) throws IOException {
        // A missing requests.log gives an empty list. The match is on the text "path": "<path>",
        // so it depends on the spacing the server writes after the colon.
        List<String> found = new ArrayList<>();
        File log = new File(record, "requests.log");
        if (log.exists()) {
            for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
                if (line.contains("\"path\": \"" + path + "\"")) {
                    found.add(line);
                }
            }
        }
        return found;
    }
}
