package com.lannono.nbb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannono.nbb.util.RequestFactory;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Starts the API server's stand-in once and points the app at it.
 */
public final class TestServer {
    private static ApiServer server;

    public static ApiServer start() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port. One server is kept for all tests in this
            // JVM.
            server = new ApiServer(0);
        }
        // Reassigned on every call, not only at creation, so each test starts with Server on this
        // server.
        RequestFactory.Server = "http://127.0.0.1:" + server.port() + "/app";
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean done = condition.getAsBoolean();
        // 400 rounds of 25 ms gives at most 10 s.
        for (int i = 0; i < 400 && !done; i++) {
            Thread.sleep(25);
            // Idling runs work posted to the main thread, where the response handlers run.
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.getAsBoolean();
        }
        assertTrue(done);
    }
}
