/*
 * Robolectric tests of the home screen, each starting from an ActivityMain whose menu JSON is read
 * from the data server's files and passed as an extra, while the shared data server answers its
 * http calls. They check the live-match rows and the drawer titles in order. They also check that
 * destroying the screen before its answer arrives throws nothing, and that each mapped drawer
 * entry starts its activity with title and url extras. The last two check the rating fallback to a
 * web link and the Google banner that replaces a failed Facebook one.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private ActivityMain main;
    private Intent intent;

    /**
     * Runs before every test, so each test gets a fresh activity; dataServer() starts the server
     * only on its first call, so repeating it is cheap.
     */
    @Before
    public void openHome() {
        AppTestSupport.dataServer();
        intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.DYNAMIC_MENU_TAG, AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu"));
        // setup() drives create, start, resume and visible, so the views exist when the tests look
        // them up.
        main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
    }

    /**
     * Looked up again on every call, so it always reflects the current drawer menu.
     */
    private Menu drawer() {
        return ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
    }

    @Test
    public void homeShowsTheLiveMatchesWithTeamsAndScores() {
        RecyclerView list = main.findViewById(R.id.listCurrentMatches);
        // Rows appear only after the main looper delivers the server's answer; waitUntil idles it
        // in 20 ms steps for up to ten seconds, and two rows match the two matches served.
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() == 2));

        List<String> texts = AppTestSupport.texts(list);
        assertEquals("Home", main.getSupportActionBar().getTitle());
        // containsAll ignores order and any extra texts, and texts.toString() as the message shows
        // everything found when it fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("IND", "289/8", "(ov: 50)", "PAK", "187/4", "(ov: 36.2)",
                "Pakistan need 103 runs in 82 balls", "2nd ODI at Dubai, Mar 14 2017", "ENG", "AUS")));
        List<String> titles = List.of("Home", "Asia Cup Live", "Gallery", "Quotes", "News", "Rankings", "Team Profile",
                "Teams", "Schedule", "Points Table", "Rate Us", "More Apps");
        // Comparing sizes first makes an extra or missing item fail clearly before the loop checks
        // each title by position.
        assertEquals(titles.size(), drawer().size());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i), drawer().getItem(i).getTitle().toString());
        }
    }

    @Test
    public void homeLeftBeforeTheLiveMatchesArriveDropsTheirAnswer() throws Exception {
        // While the block runs, http goes to a port that accepts but never answers; closing it on
        // exit fails the pending request after the activity is already destroyed.
        try (AutoCloseable silent = AppTestSupport.silentServer()) {
            Robolectric.buildActivity(ActivityMain.class, intent).setup().pause().stop().destroy();
        }
        // A second of looper time lets that failure reach the callbacks, so the test passes only
        // if nothing throws then.
        AppTestSupport.settle(1000);
    }

    @Test
    public void eachMappedEntryOpensItsClassWithTitleAndUrls() {
        String[][] expected = {{"Gallery", "ActivityGalleryList"}, {"Quotes", "ActivityQuotesList"}, {"News", "ActivityNews"},
                {"Rankings", "ActivityRanking"}, {"Team Profile", "ActivityListCountry"}, {"Teams", "ActivityTeamList"},
                {"Schedule", "ActivitySeriesSchedule"}, {"Points Table", "ActivitySeriesPoints"}};
        // Items are found by title rather than fixed id, so menu order does not matter; an
        // unmatched title leaves id at -1, nothing starts, and started is null.
        for (String[] entry : expected) {
            int id = -1;
            for (int i = 0; i < drawer().size(); i++) {
                if (drawer().getItem(i).getTitle().toString().equals(entry[0])) {
                    id = drawer().getItem(i).getItemId();
                }
            }
            // performIdentifierAction runs the same handler as a tap, and the started intent is
            // then read from the activity shadow.
            drawer().performIdentifierAction(id, 0);

            Intent started = shadowOf(main).getNextStartedActivity();
            // The entry title is used as the message, so a failure names the entry.
            assertEquals(entry[0], "com.miladex.cricketkhela." + entry[1], started.getComponent().getClassName());
            assertEquals(entry[0], started.getStringExtra("title"));
            // Only Teams also carries url and url2: the team list address and the squad prefix.
            if (entry[0].equals("Teams")) {
                assertEquals("http://sportsfeed.example/cricket/teams/list.json", started.getStringExtra("url"));
                assertEquals("http://sportsfeed.example/cricket/teams/squad/", started.getStringExtra("url2"));
            }
        }
    }

    @Test
    public void ratingFallsBackToTheWebStoreWhenNoAppTakesMarketLinks() {
        // With checkActivities(true), startActivity throws for an intent that nothing resolves, so
        // only the browser entry registered for the web URI can take the request.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.miladex.cricketkhela"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        drawer().performIdentifierAction(10, 0);

        // Passes only if the intent finally started carries the web store URI registered above.
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void googleBannerTakesTheFailedFacebookBannersPlace() {
        FrameLayout adView = main.findViewById(R.id.adView);

        // Waiting until the first child is a Google AdView checks the fallback, and a count of 1
        // shows the failed banner was removed rather than kept beside it.
        assertTrue(AppTestSupport.waitUntil(() -> adView.getChildAt(0) instanceof com.google.android.gms.ads.AdView));
        assertEquals(1, adView.getChildCount());
    }
}
