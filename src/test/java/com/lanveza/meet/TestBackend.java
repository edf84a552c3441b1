package com.lanveza.meet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.MeetBackend;

/** The backend stand-in on the port that surefire's meet.server.url setting names, one for the test run. */
public final class TestBackend {
    private static MeetBackend backend;

    /**
     * The first call starts the server on 18686. Every later call, from any test class, gets the
     * same one, so requests from earlier tests are still queued on it.
     */
    public static synchronized MeetBackend get() throws Exception {
        if (backend == null) {
            backend = new MeetBackend();
            backend.start(18686);
        }
        return backend;
    }

    /** Runs the main looper (where the app's callbacks arrive) until done, for up to 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Idles the main looper and sleeps 10 ms per round. The test fails with "timed out" if
        // done is still false after 10 000 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
