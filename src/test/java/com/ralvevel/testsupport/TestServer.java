/*
 * Each fixture calls ensureStarted before it builds a URL. Whichever test comes first starts the
 * server, and later ones reuse its address from the system properties. waitUntil lets the app's
 * background requests to that server finish and their callbacks run on the main looper before a
 * test checks the screen.
 */
package com.ralvevel.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Test support: one local server (stubs/server) per JVM, with the app pointed at it, and a wait
 * that keeps the main looper running while the app's requests come back.
 */
public final class TestServer {
    private TestServer() {
    }

    /**
     * Starts the server unless it runs already in this JVM, and sets the system properties the
     * app reads its addresses from: newfind.server (AppConfig.baseUrl) and newfind.map (the place
     * search host). Maven sets newfind.server to a free port it reserved, so AppConfig points at
     * the server whenever it is first loaded; elsewhere a free port is taken here. It also makes
     * the folder a device has and the app writes its pictures to, /sdcard/DCIM, when it is
     * missing. Returns the base URL.
     */
    public static synchronized String ensureStarted() {
        // The method is synchronized, so two threads calling at once start one server rather than
        // two.
        String url = System.getProperty("newfind.server");
        // A system property, not a static field, marks the server as running, so the mark holds
        // across the whole JVM whatever class loader loads this class.
        if (System.getProperty("newfind.server.running") == null) {
            // When newfind.server is set it must name a port, because getPort gives -1 otherwise.
            int port = url == null ? 0 : URI.create(url).getPort();
            url = LocalServer.start(port).getBaseUrl();
            System.setProperty("newfind.map", url);
            // Both properties take the same base URL, so place searches also go to this server.
            System.setProperty("newfind.server", url);
            System.setProperty("newfind.server.running", "true");
            new File("/sdcard/DCIM").mkdirs();
        }
        return url;
    }

    /** Idles the main looper every few ms until the condition holds; fails after about 10 s. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs every task already queued on the main looper, which is where the app's
            // callbacks for finished requests land.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that turns true on the
            // last round still passes. fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition still false after 10 s");
            }
            try {
                // The short sleep gives the server's threads time to answer between rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so code further up can still see it.
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
