/*
 * Exercises the team profile flow against the data server started before each test. A country
 * tapped in the country list opens a two-tab team screen, and a player tapped there opens his
 * profile. The helpers chain these steps, from openCountry through tapIndian to openPlayer, and
 * each builds the next activity from the intent the previous one started. Later tests check
 * recreation, request threads left after the profile closes, and screens closed while a request is
 * outstanding.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.miladex.cricketkhela.adapter.TabViewPagerAdapter;
import com.miladex.cricketkhela.dataapi.model.CountryBasicInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TeamProfileTest {

    @Before
    public void startServer() {
        // Runs before every test, so each screen opened below has its answers to load.
        AppTestSupport.dataServer();
    }

    /** Opens Team Profile as the drawer does and taps the country at that position. */
    private ActivityListPlayer openCountry(int position) {
        // No wait follows setup, so the country list must already hold the tapped position once
        // setup returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListCountry.class)
                .putExtra("title", "Team Profile").putExtra("url", "").putExtra("url2", "");
        ActivityListCountry countries = Robolectric.buildActivity(ActivityListCountry.class, intent).setup().get();
        RecyclerView list = countries.findViewById(R.id.lvCountries);
        // Scrolling first makes the RecyclerView bind a view holder for positions below the first
        // screen, such as 14. Without it, findViewHolderForAdapterPosition returns null and the
        // click throws.
        list.scrollToPosition(position);
        AppTestSupport.settle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(countries).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityListPlayer.class, next).setup().get();
    }

    private View tab(ActivityListPlayer team, int position) {
        ViewPager pager = team.findViewById(R.id.viewPager);
        // Reaches a tab's view through the pager's adapter. The tests use position 0 for Basic
        // Info and 1 for Players.
        return ((TabViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The shown texts of the Basic Info tab; Html.fromHtml ends the description with a paragraph break. */
    private List<String> basicInfo(ActivityListPlayer team) {
        return AppTestSupport.texts(tab(team, 0)).stream().map(String::trim).collect(Collectors.toList());
    }

    @Test
    public void countryShowsItsBasicInfoAndPlayers() {
        // Position 5 is India, the team whose id 6 is looked for in the request checked below.
        ActivityListPlayer india = openCountry(5);
        RecyclerView players = tab(india, 1).findViewById(R.id.listTeamPlayers);
        // The players tab fills asynchronously, and five rows is India's full list.
        assertTrue(AppTestSupport.waitUntil(() -> players.getChildCount() == 5));

        assertEquals("India", india.getSupportActionBar().getTitle());
        // Texts come in view order: team numbers per format, captains per format, coach, then
        // description. Moving a view in the layout changes this list.
        assertEquals(List.of("Test: 1", "ODI: 3", "T20: 3", "Test: Virat Kohli", "ODI: Virat Kohli", "T20: Virat Kohli",
                "Anil Kumble", "India won the World Cup in 1983 and 2011, and the first ICC World Twenty20 in 2007."),
                basicInfo(india));
        assertEquals(List.of("Virat Kohli", "Cheteshwar Pujara", "Ajinkya Rahane", "Ravichandran Ashwin", "Ravindra Jadeja"),
                AppTestSupport.texts(players));
        // The POST's query must name team_id=6, which ties the player request to the tapped
        // country.
        assertTrue(AppTestSupport.dataServer().requests().stream()
                .anyMatch(r -> r.startsWith("POST query.yahooapis.com/v1/public/yql?q=") && r.contains("team_id=6")));
    }

    @Test
    public void singleObjectsAndMissingEntriesShowOnlyTheRowsThatHaveData() {
        // Ireland at position 14 has ODI data only, so the Test and T20 rows are absent from the
        // texts rather than shown empty.
        ActivityListPlayer ireland = openCountry(14);
        RecyclerView players = tab(ireland, 1).findViewById(R.id.listTeamPlayers);
        assertTrue(AppTestSupport.waitUntil(() -> players.getChildCount() == 2));
        assertEquals(List.of("ODI: 12", "ODI: William Porterfield", "John Bracewell",
                "Ireland beat Pakistan at the 2007 World Cup and England at the 2011 World Cup."), basicInfo(ireland));

        ActivityListPlayer kenya = openCountry(10);
        RecyclerView kenyans = tab(kenya, 1).findViewById(R.id.listTeamPlayers);
        assertTrue(AppTestSupport.waitUntil(() -> kenyans.getChildCount() == 2));
        // Kenya leaves just one captain row and the coach, with no number rows and no description
        // text.
        assertEquals(List.of("ODI: Rakep Patel", "Thomas Odoyo"), basicInfo(kenya));
    }

    /** Taps the player at that position on India's Players tab. */
    private ActivityListPlayer tapIndian(int position) {
        ActivityListPlayer india = openCountry(5);
        RecyclerView players = tab(india, 1).findViewById(R.id.listTeamPlayers);
        assertTrue(AppTestSupport.waitUntil(() -> players.getChildCount() == 5));
        // Cleared so that a toast from an earlier step cannot end the wait below.
        ShadowToast.reset();
        players.getChildAt(position).performClick();
        // Either outcome ends the wait: a started profile for a player that is found, or a toast
        // when the lookup fails, as for position 2.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(india).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null));
        return india;
    }

    private ActivityRankingDetails openPlayer(int position) {
        Intent intent = shadowOf(tapIndian(position)).getNextStartedActivity();
        ActivityRankingDetails player = Robolectric.buildActivity(ActivityRankingDetails.class, intent).setup().get();
        // The born label gaining its one text marks the profile answer as shown, and the tables
        // are read only after that.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.texts(player.findViewById(R.id.labelBorn)).size() == 1));
        return player;
    }

    private List<String> row(ActivityRankingDetails player, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // Reads each id's text in the order given, so the expected lists line up with the ids.
            texts.add(((TextView) player.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void tappedPlayerOpensHisProfileWithBothTables() {
        ActivityRankingDetails kohli = openPlayer(0);

        assertEquals("Virat Kohli", kohli.getSupportActionBar().getTitle());
        assertEquals(List.of("November 5, 1988, Delhi", "28 years 130 days", "Top-order batsman", "Right-hand bat", "Right-arm medium"),
                row(kohli, R.id.labelBorn, R.id.labelAge, R.id.labelPlayingRole, R.id.labelBattingStyle, R.id.labelBowlingStyle));
        assertEquals(List.of("55", "4236", "235", "48.68", "53.75", "14", "16"), row(kohli, R.id.labelTestMat, R.id.labelTestRuns,
                R.id.labelTestHS, R.id.labelTestAve, R.id.labelTestSR, R.id.labelTest50, R.id.labelTest100));
        // The ids ending in b form the second table, read with the same seven columns as the
        // first.
        assertEquals(List.of("48", "4", "1/13", "49.50", "8.13", "36.5", "0"), row(kohli, R.id.labelT20IMatb, R.id.labelT20IRunsb,
                R.id.labelT20IHSb, R.id.labelT20IAveb, R.id.labelT20ISRb, R.id.labelT20I50b, R.id.labelT20I100b));
        // The stats call carries pid 253802 for the tapped player. The picture request is awaited
        // instead of checked at once, because it may arrive after the texts.
        assertTrue(AppTestSupport.dataServer().requests().contains("GET cricapi.com/api/playerStats?pid=253802&apikey=YOUR_CRICAPI_KEY"));
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.dataServer().requests().contains("GET www.cricapi.com/playerpic/253802.jpg")));
    }

    @Test
    public void missingFormatShowsDashesAndTheRestStillFills() {
        ActivityRankingDetails pujara = openPlayer(1);

        // With no T20I entry, every cell of both T20I rows shows a dash, while rows that have
        // data, such as the label20 row, still fill.
        assertEquals(List.of("-", "-", "-", "-", "-", "-", "-"), row(pujara, R.id.labelT20IMat, R.id.labelT20IRuns,
                R.id.labelT20IHS, R.id.labelT20IAve, R.id.labelT20ISR, R.id.labelT20I50, R.id.labelT20I100));
        assertEquals(List.of("-", "-"), row(pujara, R.id.labelT20IMatb, R.id.labelT20I100b));
        assertEquals(List.of("64", "1356", "100*"), row(pujara, R.id.label20Mat, R.id.label20Runs, R.id.label20HS));
        assertEquals("A patient number three who scored over 1300 Test runs in the 2016-17 home season.",
                row(pujara, R.id.labelPlayerDesc).get(0));
    }

    @Test
    public void playerTheConverterDoesNotKnowShowsNoData() {
        ActivityListPlayer india = tapIndian(2);

        // Position 2 is a player the lookup cannot match, so only the toast appears and no profile
        // is started.
        assertEquals("No data available!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(india).getNextStartedActivity());
    }

    @Test
    public void recreatedTeamProfileFillsBothTabsAgain() {
        // Builds the team screen straight from a CountryBasicInfo extra, skipping the country
        // list. Id 6 is the same one the list gives India.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListPlayer.class)
                .putExtra(ActivityListPlayer.KEY_COUNTRY, new CountryBasicInfo(6, "India", "IND", ""));
        ActivityController<ActivityListPlayer> controller = Robolectric.buildActivity(ActivityListPlayer.class, intent).setup();
        RecyclerView first = tab(controller.get(), 1).findViewById(R.id.listTeamPlayers);
        assertTrue(AppTestSupport.waitUntil(() -> first.getChildCount() == 5));

        // recreate rebuilds the activity and its tabs. The wait searches the whole pager, because
        // the recreated tabs are new views that must fill again.
        ActivityListPlayer india = controller.recreate().get();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.texts(india.findViewById(R.id.viewPager)).contains("Ravindra Jadeja")));
        assertEquals(List.of("Virat Kohli", "Cheteshwar Pujara", "Ajinkya Rahane", "Ravichandran Ashwin", "Ravindra Jadeja"),
                AppTestSupport.texts(tab(india, 1).findViewById(R.id.listTeamPlayers)));
        assertEquals(List.of("Test: 1", "ODI: 3", "T20: 3", "Test: Virat Kohli", "ODI: Virat Kohli", "T20: Virat Kohli",
                "Anil Kumble", "India won the World Cup in 1983 and 2011, and the first ICC World Twenty20 in 2007."),
                basicInfo(india));
    }

    private static Intent kohli() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityRankingDetails.class)
                .putExtra(ActivityRankingDetails.KEY_PERSION_ID, "253802").putExtra(ActivityRankingDetails.KEY_PLAYER_NAME, "Virat Kohli");
    }

    /**
     * Counts the live Volley NetworkDispatcher threads in the whole JVM. A started RequestQueue
     * runs these threads, so a queue made per opening makes the count grow.
     */
    private static long networkDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    private static void openAndLeaveKohli() {
        ActivityController<ActivityRankingDetails> controller = Robolectric.buildActivity(ActivityRankingDetails.class, kohli()).setup();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.texts(controller.get().findViewById(R.id.labelBorn)).size() == 1));
        // Takes the activity through its full teardown, so its queue gets the chance to stop.
        controller.pause().stop().destroy();
    }

    @Test
    public void openingThePlayerProfileAgainStartsNoMoreRequestThreads() {
        openAndLeaveKohli();
        // The baseline is taken after one opening, so a queue created once and reused passes, and
        // only growth on later openings fails.
        long afterOne = networkDispatchers();
        openAndLeaveKohli();
        openAndLeaveKohli();
        assertEquals(afterOne, networkDispatchers());
    }

    @Test
    public void playerProfileLeftWhileLoadingClosesItsDialogAndDropsTheAnswer() throws Exception {
        // Delegates to the shared helper, using the same Kohli intent as the thread test.
        AppTestSupport.leaveWhileLoading(ActivityRankingDetails.class, kohli());
    }

    @Test
    public void teamLeftBeforeTheTappedPlayerIsLookedUpClosesTheDialogAndDropsTheAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListPlayer.class)
                .putExtra(ActivityListPlayer.KEY_COUNTRY, new CountryBasicInfo(6, "India", "IND", ""));
        ActivityController<ActivityListPlayer> controller = Robolectric.buildActivity(ActivityListPlayer.class, intent).setup();
        RecyclerView players = tab(controller.get(), 1).findViewById(R.id.listTeamPlayers);
        assertTrue(AppTestSupport.waitUntil(() -> players.getChildCount() == 5));
        // Inside this block the tapped player's lookup gets no answer, so its dialog is still up
        // when the activity is destroyed. Closing the block restores normal serving before the
        // settle.
        try (AutoCloseable silent = AppTestSupport.silentServer()) {
            players.getChildAt(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            // Destroying the activity must have dismissed the dialog the tap showed.
            assertFalse(dialog.isShowing());
        }
        // Gives a late answer time to arrive after destruction, so code that touches the destroyed
        // activity fails inside this test.
        AppTestSupport.settle(1000);
    }
}
