/*
 * Robolectric tests for the points-table screens, which load JSON from the data server and fill
 * LinearLayouts with row views. open builds any of them from "title" and "url" extras. openSeries
 * goes one step further: it loads the series list, clicks the row whose only text is the given
 * name, and builds the single-series screen from the intent that the click starts. The tests read
 * row texts in order with AppTestSupport.texts. The last test checks that each screen closes its
 * dialog and drops its answer when left while loading.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class PointsTest {

    @Before
    public void startServer() {
        // Starts, or reuses, the data server that answers the screens' requests.
        AppTestSupport.dataServer();
    }

    private static <T extends Activity> T open(Class<T> screen, String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the series list from the drawer's address and taps the named series. */
    private static AcitivitySingleSeriesPoints openSeries(String name) {
        // The series list is loaded from the address that the drawer uses.
        ActivitySeriesPoints series = open(ActivitySeriesPoints.class, "Points Table", "http://sportsfeed.example/cricket/series/points.json");
        LinearLayout rows = series.findViewById(R.id.pointTableBody);
        // The list is expected to have three series rows before any click.
        assertTrue(AppTestSupport.waitUntil(() -> rows.getChildCount() == 3));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only a row whose sole text equals the name is clicked, so at most one intent is
            // started if the names differ.
            if (AppTestSupport.texts(rows.getChildAt(i)).equals(List.of(name))) {
                rows.getChildAt(i).performClick();
            }
        }
        // Takes the intent that the clicked row started; if no row matched, there is none.
        Intent intent = shadowOf(series).getNextStartedActivity();
        return Robolectric.buildActivity(AcitivitySingleSeriesPoints.class, intent).setup().get();
    }

    @Test
    public void seriesRowOpensItsGroupTables() {
        AcitivitySingleSeriesPoints screen = openSeries("Asia Cup 2018");
        LinearLayout tables = screen.findViewById(R.id.addPointTables);

        // Ten children are two groups of one label plus four teams. Group A takes children 0-4 and
        // Group B starts at child 5, as the next lines check.
        assertTrue(AppTestSupport.waitUntil(() -> tables.getChildCount() == 10));
        assertEquals("Asia Cup 2018", screen.getSupportActionBar().getTitle());
        // Entries 0-8 are Group A's label followed by its first team's eight fields.
        assertEquals(List.of("Group A", "India", "2", "2", "0", "0", "0", "4", "+1.474"), AppTestSupport.texts(tables).subList(0, 9));
        assertEquals(List.of("Group B"), AppTestSupport.texts(tables.getChildAt(5)));
        assertEquals(List.of("Sri Lanka", "2", "0", "2", "0", "0", "0", "-2.145"), AppTestSupport.texts(tables.getChildAt(9)));
    }

    @Test
    public void aTeamsTableHasNoGroupLabelAndAMissingGroupIsNotReady() {
        LinearLayout tables = openSeries("Nidahas Trophy 2018").findViewById(R.id.addPointTables);
        // Four children: an empty label at index 0 and then the teams.
        assertTrue(AppTestSupport.waitUntil(() -> tables.getChildCount() == 4));
        assertEquals(List.of("India", "4", "3", "1", "0", "0", "6", "+0.210"), AppTestSupport.texts(tables.getChildAt(1)));
        assertTrue(AppTestSupport.texts(tables.getChildAt(0)).isEmpty());

        LinearLayout notReady = openSeries("ICC World Cup 2019").findViewById(R.id.addPointTables);
        // The series with no group data raises a toast instead of adding views.
        assertTrue(AppTestSupport.waitUntil(() -> "Point Table Not Ready Yet!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, notReady.getChildCount());
    }

    @Test
    public void pointsTableShowsOneRowPerTeam() {
        LinearLayout body = open(ActivityPointsTable.class, "Champions Trophy 2017, Group B",
                "http://sportsfeed.example/cricket/points/champions-trophy-2017-group-b.json").findViewById(R.id.pointTableBody);

        // Four children, with the team rows checked from index 1.
        assertTrue(AppTestSupport.waitUntil(() -> body.getChildCount() == 4));
        assertEquals(List.of("Pakistan", "3", "2", "1", "0", "0", "4", "-0.680"), AppTestSupport.texts(body.getChildAt(1)));
    }

    @Test
    public void teamGroupShowsBothGroupsWithTheirIcons() {
        ActivityTeamGroup screen = open(ActivityTeamGroup.class, "Champions Trophy 2017",
                "http://sportsfeed.example/cricket/points/champions-trophy-2017-groups.json");
        LinearLayout groupA = screen.findViewById(R.id.pointTableBody1);
        LinearLayout groupB = screen.findViewById(R.id.pointTableBody2);

        // Each group body holds four team rows, with the first team at index 0.
        assertTrue(AppTestSupport.waitUntil(() -> groupA.getChildCount() == 4 && groupB.getChildCount() == 4));
        assertEquals(List.of("England", "3", "3", "0", "0", "6", "+1.045"), AppTestSupport.texts(groupA.getChildAt(0)));
        assertEquals(List.of("South Africa", "3", "1", "2", "0", "2", "+0.167"), AppTestSupport.texts(groupB.getChildAt(3)));
        // The group rows also request their team flag images from the image host.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.dataServer().requests()
                .contains("GET i.cricketcb.com/i/stats/flags/web/official_flags/team_3.png")));
    }

    @Test
    public void pointsScreensLeftWhileLoadingCloseTheirDialogsAndDropTheAnswers() throws Exception {
        // All four screens get the same series points address, which is used only to start a
        // request that leaving the screen interrupts.
        for (Class<? extends Activity> screen : List.of(ActivitySeriesPoints.class, ActivityTeamGroup.class,
                ActivityPointsTable.class, AcitivitySingleSeriesPoints.class)) {
            AppTestSupport.leaveWhileLoading(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("title", "Points").putExtra("url", "http://sportsfeed.example/cricket/series/points.json"));
        }
    }
}
