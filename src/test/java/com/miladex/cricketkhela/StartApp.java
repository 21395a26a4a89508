/*
 * Drives the app by hand under Robolectric and prints what it sees, with no assertion anywhere.
 * The splash activity's first started intent is rebuilt as the main activity, and the main
 * activity's drawer menu then serves as the lookup table for each requested title. Every intent
 * that a drawer tap starts is built into its own activity and printed by print, which reads the
 * action bar title and the window's texts.
 */
package com.miladex.cricketkhela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): launches ActivitySplash against the data server, waits for the home
 * list and prints the screen, then opens each drawer entry named in -Dopen (titles joined by ",")
 * and prints the screen it starts. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Called first, so the server is up before any activity below is set up.
        AppTestSupport.dataServer();
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Uses peek rather than get, so the intent stays queued for the next line to take. The
        // wait's result is ignored, and a splash that starts nothing falls through to the null
        // check.
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        if (mainIntent == null) {
            System.out.println("The launcher opened nothing.");
            return;
        }
        // Builds the main activity from the very intent the splash started, so its extras reach it
        // as in a real launch.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, mainIntent).setup().get();
        RecyclerView home = main.findViewById(R.id.listCurrentMatches);
        // Printing before the list has any items would show an empty home screen.
        AppTestSupport.waitUntil(() -> home.getAdapter().getItemCount() > 0);
        print(main);
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        System.out.println("  drawer:");
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("    " + drawer.getItem(i).getTitle());
        }

        // Titles are trimmed and matched without regard to case, so -Dopen=" teams,NEWS" finds
        // entries titled Teams and News. Blank pieces between commas are skipped.
        for (String title : System.getProperty("open", "").split(",")) {
            if (title.trim().isEmpty()) {
                continue;
            }
            MenuItem item = null;
            // The loop does not stop at a match, so if two entries share a title, the last one
            // wins.
            for (int i = 0; i < drawer.size(); i++) {
                if (drawer.getItem(i).getTitle().toString().equalsIgnoreCase(title.trim())) {
                    item = drawer.getItem(i);
                }
            }
            if (item == null) {
                System.out.println("No drawer entry \"" + title.trim() + "\".");
                continue;
            }
            // Runs the entry as if it were tapped. The short settle lets the handler start its
            // activity before the shadow is read.
            drawer.performIdentifierAction(item.getItemId(), 0);
            AppTestSupport.settle(300);
            Intent next = shadowOf(main).getNextStartedActivity();
            // An intent with no component cannot be built into an activity here, so its data URI
            // is printed instead.
            if (next == null || next.getComponent() == null) {
                System.out.println("\"" + title.trim() + "\" opened " + (next == null ? "nothing" : next.getData()));
                continue;
            }
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // The longer settle lets the new screen's loads land before its texts are printed.
            AppTestSupport.settle(4000);
            print(screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        // Loads the component's class by name. The unchecked cast holds only when that class is an
        // Activity, and a missing class is rethrown unchecked, which stops the run.
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        // Prefers the support action bar title, since AppCompat screens show that. Other
        // activities, and those without an action bar, fall back to the activity title.
        System.out.println("==== " + activity.getClass().getSimpleName() + ": " + (activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle()));
        for (String text : AppTestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
