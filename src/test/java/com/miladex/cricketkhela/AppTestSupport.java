package com.miladex.cricketkhela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;

/**
 * What the tests and the start share: the data server (started once, the app's http traffic
 * pointed at it), waiting on the paused main looper, and reading the screen.
 */
public final class AppTestSupport {
    private static DataServer dataServer;

    private AppTestSupport() {
    }

    public static synchronized DataServer dataServer() {
        if (dataServer == null) {
            try {
                dataServer = DataServer.startForApp(new File("stubs/data"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return dataServer;
    }

    public static String data(String path) {
        try {
            return new String(Files.readAllBytes(new File("stubs/data", path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Points the app's http traffic at a port that takes connections and never answers. Closing
     * the result resets those connections, so their requests fail at once, and points the traffic
     * back at the data server.
     */
    public static AutoCloseable silentServer() throws IOException {
        String port = String.valueOf(dataServer().getPort());
        ServerSocket silent = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
        return () -> {
            silent.close();
            System.setProperty("http.proxyPort", port);
        };
    }

    /**
     * Opens the screen while the server is silent and leaves it at once: its loading dialog must
     * close with it, and the answer that then fails must not reach it.
     */
    public static <T extends Activity> void leaveWhileLoading(Class<T> screen, Intent intent) throws Exception {
        try (AutoCloseable silent = silentServer()) {
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            Assert.assertFalse(screen.getSimpleName(), dialog.isShowing());
        }
        settle(1000);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main looper for the given time, so that answers already sent arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The non-empty texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
