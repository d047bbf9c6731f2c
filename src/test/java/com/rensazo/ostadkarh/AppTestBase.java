package com.rensazo.ostadkarh;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in from its seed before each test, on one port for the whole run (the
 * app keeps its Retrofit client), and points the app at it with the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seeded worker whose account is approved. */
    protected static final String PHONE = "09120000001";

    protected BackendServer backend;
    private HttpServer errorServer;

    @Before
    public void startBackend() {
        backend = BackendServer.start(Integer.getInteger("test.backend.port", 0), "stubs/server/seed.txt");
        System.setProperty("test.backend.port", String.valueOf(backend.port()));
        System.setProperty("server.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (errorServer != null) {
            errorServer.stop(0);
        }
    }

    /** Stops the stand-in and answers every later call on its port with HTTP 500. */
    protected void answerServerError() {
        int port = backend.port();
        backend.stop();
        try {
            errorServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        errorServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        errorServer.start();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Signs the seeded worker in, as the code screen does for an old user. */
    protected static void signIn(String phone) {
        prefs().edit().putString("login", phone).putString("getRootForSetBackgroundColor", "white").commit();
    }

    /** The text of the latest toast (the app's own toast view), or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.custom_text)).getText().toString().trim();
    }

    /**
     * Runs the main looper, its clock 50 ms further each turn (timers fire), until the condition
     * holds (network replies arrive on it); at most 20 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(50, condition);
    }

    /** The same, with the looper's clock moved stepMillis each turn (0 keeps timers where they are). */
    protected static void waitFor(long stepMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
