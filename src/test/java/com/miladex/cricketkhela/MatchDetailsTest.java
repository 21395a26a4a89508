/*
 * Robolectric tests of the match details screen, opened either from a home row or directly with
 * datapath and match id extras. Each page is reached by clicking its tab, and each check waits
 * until that page's SwipeRefreshLayout stops refreshing, which marks the load as handled. They
 * cover scoreboard, commentary and playing XI content, a match with no data and a squad id with no
 * player. They also check that commentary is fetched once across tab switches and that a screen
 * destroyed with requests pending throws nothing.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miladex.cricketkhela.adapter.TabViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {

    @Before
    public void startServer() {
        AppTestSupport.dataServer();
    }

    /**
     * Returns the controller rather than the activity, so a test can later pause, stop and destroy
     * it.
     */
    private static ActivityController<ActivityMatchDetails> build(String datapath, String matchId) {
        return Robolectric.buildActivity(ActivityMatchDetails.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMatchDetails.class)
                .putExtra(ActivityMatchDetails.MATCH_DATAPATH_TAG, datapath).putExtra(ActivityMatchDetails.MATCH_ID_TAG, matchId)).setup();
    }

    private static ActivityMatchDetails open(String datapath, String matchId) {
        return build(datapath, matchId).get();
    }

    /** Taps the tab as a user would and hands back the root of its page. */
    private static View tap(ActivityMatchDetails details, int position) {
        ((ViewGroup) ((ViewGroup) details.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(position).performClick();
        // Reads the fragment for that position back from the TabViewPagerAdapter and returns its
        // root view, which refreshing and texts then inspect.
        ViewPager pager = details.findViewById(R.id.viewPager);
        return ((TabViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Each page shows its spinner while loading, so not refreshing means its answer, or its
     * failure, has been handled.
     */
    private static boolean refreshing(View page) {
        return ((SwipeRefreshLayout) page.findViewById(R.id.refreshView)).isRefreshing();
    }

    /**
     * Takes at most count texts starting at the first occurrence of first; e.g. [a, b, c] with
     * first b and count 5 gives [b, c]. A missing first gives an empty list, so the assertion
     * fails with a readable difference instead of an index error.
     */
    private static List<String> after(List<String> texts, String first, int count) {
        int at = texts.indexOf(first);
        return at < 0 ? List.of() : texts.subList(at, Math.min(texts.size(), at + count));
    }

    @Test
    public void tappingALiveMatchShowsItsScoreBoardCommentaryAndPlayingXi() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.DYNAMIC_MENU_TAG, AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu"))).setup().get();
        RecyclerView home = main.findViewById(R.id.listCurrentMatches);
        assertTrue(AppTestSupport.waitUntil(() -> home.getChildCount() == 2));
        // Clicking the first row records the start of the details screen, which is then built from
        // the recorded intent.
        home.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityMatchDetails details = Robolectric.buildActivity(ActivityMatchDetails.class, started).setup().get();

        View board = tap(details, 0);
        assertTrue(AppTestSupport.waitUntil(() -> !refreshing(board)));
        List<String> scores = AppTestSupport.texts(board);
        // The header is followed by the extras line and then the first batsman's row: 78.85
        // matches 41 * 100 / 52 = 78.846 rounded to two places.
        assertEquals(List.of("India - 289/8 (50 ov)", "Extras 14 (b 2, lb 4, w 8, nb 0)", "Rohit Sharma", "c Sarfraz b Amir",
                "41", "52", "5", "1", "78.85"), after(scores, "India - 289/8 (50 ov)", 9));
        // Bowling rows are found by the bowler's name, so their position in the page does not
        // matter.
        assertEquals(List.of("Mohammad Amir", "10", "1", "52", "2"), after(scores, "Mohammad Amir", 5));
        assertEquals(List.of("Pakistan - 187/4 (36.2 ov)", "Extras 11 (b 0, lb 3, w 8, nb 0)", "Azhar Ali"),
                after(scores, "Pakistan - 187/4 (36.2 ov)", 3));
        assertEquals(List.of("Jasprit Bumrah", "7.2", "0", "31", "1"), after(scores, "Jasprit Bumrah", 5));

        View commentary = tap(details, 1);
        assertTrue(AppTestSupport.waitUntil(() -> !refreshing(commentary)));
        // Commentary runs newest first: 36.2 comes before 36.1, and the end-of-over line sits
        // between 36.1 and 35.6.
        assertEquals(List.of("36.2 ovs", "FOUR", "Bumrah to Malik, FOUR, full and wide, Malik reaches out and slices it past backward point",
                "36.1 ovs", "Bumrah to Sarfraz, 1 run, back of a length, dabbed down to third man",
                "End of over 36: Pakistan 182/4, need 108 runs in 84 balls", "35.6 ovs"), after(AppTestSupport.texts(commentary), "36.2 ovs", 7));

        View playingXi = tap(details, 2);
        assertTrue(AppTestSupport.waitUntil(() -> !refreshing(playingXi)));
        // A header row carries both team names, then each row pairs India's player with
        // Pakistan's.
        assertEquals(List.of("India", "Pakistan", "Rohit Sharma", "Azhar Ali", "Shikhar Dhawan", "Ahmed Shehzad"),
                after(AppTestSupport.texts(playingXi), "India", 6));
        // After three tab clicks the pager sits on the third page, which shows the clicks move the
        // pager.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aMatchTheServerLacksLeavesEveryTabEmptyWithItsSpinnerOff() {
        // The server has no answers for this datapath and id, so every request fails.
        ActivityMatchDetails details = open("2017/2017_ASIA/IND_BAN_MAR18/", "18003");
        for (int tab = 0; tab < 3; tab++) {
            View page = tap(details, tab);
            // Each tab must stop its spinner even though its request failed, and must show no
            // text.
            assertTrue(AppTestSupport.waitUntil(() -> !refreshing(page)));
            assertEquals(List.of(), AppTestSupport.texts(page));
        }
    }

    @Test
    public void aSquadIdWithNoPlayerIsSkipped() {
        View playingXi = tap(open("2017/2017_ASHES/ENG_AUS_MAR16/", "18002"), 2);
        assertTrue(AppTestSupport.waitUntil(() -> !refreshing(playingXi)));

        // England's squad names 13 ids, one of them with no player; Australia's names 12: a header and 12 players a side.
        RecyclerView list = playingXi.findViewById(R.id.listPlayer);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(List.of("England", "Australia", "Alastair Cook", "David Warner"), after(AppTestSupport.texts(list), "England", 4));
    }

    /**
     * Counts how often the server logged this exact request, recorded as the method followed by
     * host and path.
     */
    private static long commentaryRequests() {
        return AppTestSupport.dataServer().requests().stream()
                .filter(r -> r.equals("GET sng.mapps.cricbuzz.com/cbzandroid/3.0/match/18002/commentary.json")).count();
    }

    @Test
    public void commentaryLoadsOnlyOnce() {
        // Counted before opening, because every test in the JVM shares the server and its request
        // log.
        long before = commentaryRequests();
        ActivityMatchDetails details = open("2017/2017_ASHES/ENG_AUS_MAR16/", "18002");
        View commentary = tap(details, 1);
        assertTrue(AppTestSupport.waitUntil(() -> !refreshing(commentary)));
        tap(details, 0);
        tap(details, 1);
        // Half a second of looper time gives any repeated request room to go out and raise the
        // count.
        AppTestSupport.settle(500);

        // Exactly one more request, so returning to the tab reuses the commentary it already
        // loaded.
        assertEquals(before + 1, commentaryRequests());
        assertEquals(List.of("England name a 13-man squad, with Ben Foakes called up as cover for Jonny Bairstow",
                "Hello and welcome to Lord's for the first Test of the Ashes. The toss is at 10:30 local time"), AppTestSupport.texts(commentary));
    }

    @Test
    public void detailsLeftBeforeTheirAnswersArriveDropThem() throws Exception {
        // Both tabs start requests against the silent port; leaving the block fails them after
        // destroy() has already run.
        try (AutoCloseable silent = AppTestSupport.silentServer()) {
            ActivityController<ActivityMatchDetails> details = build("2017/2017_ASHES/ENG_AUS_MAR16/", "18002");
            tap(details.get(), 1);
            tap(details.get(), 2);
            details.pause().stop().destroy();
        }
        // Lets the failed answers reach their callbacks; the test passes only if none of them
        // throws against the destroyed screen.
        AppTestSupport.settle(1000);
    }
}
