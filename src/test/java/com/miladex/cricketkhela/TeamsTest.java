/*
 * Checks the Teams screens against the data server. The list builds one row per team from the url
 * extra, and a tapped row starts the squad screen with url2 followed by the team's number. A
 * failing list url ends in an error toast and no rows.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    @Before
    public void startServer() {
        AppTestSupport.dataServer();
    }

    /** Opens the team list with the url that the menu's Teams entry gives. */
    private ActivityTeamList openTeams(String url) {
        // url2 is the prefix from which the tapped team's squad url is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTeamList.class).putExtra("title", "Teams")
                .putExtra("url", url).putExtra("url2", "http://sportsfeed.example/cricket/teams/squad/");
        return Robolectric.buildActivity(ActivityTeamList.class, intent).setup().get();
    }

    @Test
    public void tappedTeamOpensItsSquad() {
        ActivityTeamList teams = openTeams("http://sportsfeed.example/cricket/teams/list.json");
        LinearLayout rows = teams.findViewById(R.id.pointTableBody);
        // Rows appear only once the answer arrives, so the count is awaited. Three matches the
        // served list.
        assertTrue(AppTestSupport.waitUntil(() -> rows.getChildCount() == 3));
        assertEquals(List.of("India", "Australia", "Pakistan"), AppTestSupport.texts(rows));

        // Row 1 is Australia, and its squad url is url2 with 2 appended.
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(teams).getNextStartedActivity();
        assertEquals("Australia", intent.getStringExtra("title"));
        assertEquals("http://sportsfeed.example/cricket/teams/squad/2", intent.getStringExtra("url"));

        ActivityTeamSquad squad = Robolectric.buildActivity(ActivityTeamSquad.class, intent).setup().get();
        LinearLayout players = squad.findViewById(R.id.squadListBody);
        assertTrue(AppTestSupport.waitUntil(() -> players.getChildCount() == 5));
        assertEquals("Australia", squad.getSupportActionBar().getTitle());
        assertEquals(List.of("Steven Smith", "David Warner", "Mitchell Starc", "Glenn Maxwell", "Josh Hazlewood"),
                AppTestSupport.texts(players));
        // Face images may load after the names, so the image request is awaited.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.dataServer().requests()
                .contains("GET i.cricketcb.com/stats/img/faceImages/2250.jpg")));
    }

    @Test
    public void serverErrorOnTheTeamListShowsItsToast() {
        // Reset first, so only a toast from this opening counts.
        ShadowToast.reset();
        ActivityTeamList teams = openTeams("http://sportsfeed.example/cricket/teams/missing.json");

        assertTrue(AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Data loading From Server error!", ShadowToast.getTextOfLatestToast());
        // After the error no row is added, so the table stays empty.
        assertEquals(0, ((LinearLayout) teams.findViewById(R.id.pointTableBody)).getChildCount());
    }
}
