/*
 * Robolectric tests of the splash screen's start path: it fetches the menu JSON, stores it in
 * Paper under TAG_NAV_MENU and starts ActivityMain with it. When the server cannot be reached, it
 * uses the cached copy instead, and without one it shows an error toast. Each test wipes the Paper
 * book first and restores http.proxyPort afterwards, because one test points it at a closed port.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private String proxyPort;

    @Before
    public void startServer() {
        AppTestSupport.dataServer();
        // Wiping the book keeps a menu cached by an earlier test from hiding the error path.
        Paper.book().destroy();
        // Saved here so the After method can undo any port change a test makes.
        proxyPort = System.getProperty("http.proxyPort");
    }

    @After
    public void restoreProxy() {
        System.setProperty("http.proxyPort", proxyPort);
    }

    private Intent launch() {
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Waits for either outcome, a started activity or a toast; the result is ignored, so a
        // timeout shows up as a null intent.
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void cachesTheServersMenuAndOpensHomeWithIt() {
        Intent intent = launch();

        String menu = AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu");
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(menu, intent.getStringExtra(ActivityMain.DYNAMIC_MENU_TAG));
        assertEquals(menu, Paper.book().read("TAG_NAV_MENU"));
    }

    @Test
    public void serverDownUsesTheCachedMenuElseShowsTheError() throws Exception {
        // Binding a free port and closing it at once leaves a port with no listener, so
        // connections are refused rather than left waiting.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }

        // No cached menu yet, so nothing starts and the error toast appears instead.
        assertNull(launch());
        assertEquals("Data loading From Server error!", ShadowToast.getTextOfLatestToast());

        // Once a menu is cached, the same failure starts home with that cached string.
        Paper.book().write("TAG_NAV_MENU", "{\"menus\":[]}");
        Intent intent = launch();
        assertEquals("{\"menus\":[]}", intent.getStringExtra(ActivityMain.DYNAMIC_MENU_TAG));
        assertTrue(intent.getComponent().getClassName().endsWith("ActivityMain"));
    }
}
