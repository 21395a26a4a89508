/*
 * Robolectric tests for the live series screen, which shows a schedule list and a streams list
 * loaded from its "url" and "url2" extras. One test reaches the screen through the drawer's entry,
 * and the others build it directly on a numbered streams file of the series folder. The tests
 * cover the rows shown in each list, the player activity and url extra that each stream row
 * starts, the text shown when there are no streams, clearing an image when a row is bound again,
 * and pausing the web stream's WebView when its screen is left.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class SeriesHomeTest {
    /**
     * Base of the series addresses; the schedule is read from "1/schedule", and the streams from
     * whichever numbered folder a test names.
     */
    private static final String SERIES = "http://sportsfeed.example/cricket/v15/series/";

    @Before
    public void startServer() {
        AppTestSupport.dataServer();
        // Stores the menu data under the key the screens read, before any screen is built.
        Paper.book().write("TAG_NAV_MENU", AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu"));
    }

    /**
     * Builds the screen on the first series' schedule and on the given streams file.
     */
    private SeriesHome open(String streams) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesHome.class)
                .putExtra("title", "Asia Cup Live").putExtra("url", SERIES + "1/schedule").putExtra("url2", SERIES + streams);
        return Robolectric.buildActivity(SeriesHome.class, intent).setup().get();
    }

    @Test
    public void drawersLiveEntryShowsTheSeriesScheduleAndStreams() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.DYNAMIC_MENU_TAG, AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu"));
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        assertEquals("Asia Cup Live", drawer.getItem(1).getTitle().toString());
        // Drawer item 1 is the "Asia Cup Live" entry, and activating it starts SeriesHome.
        drawer.performIdentifierAction(drawer.getItem(1).getItemId(), 0);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesHome.class.getName(), started.getComponent().getClassName());
        SeriesHome home = Robolectric.buildActivity(SeriesHome.class, started).setup().get();
        RecyclerView schedule = home.findViewById(R.id.listSchedule);
        RecyclerView streams = home.findViewById(R.id.listStreaming);
        // The test waits for more than one laid-out row in each list, so that at least two rows
        // can be read.
        assertTrue(AppTestSupport.waitUntil(() -> schedule.getChildCount() > 1 && streams.getChildCount() > 1));

        assertEquals("Asia Cup Live", home.getSupportActionBar().getTitle());
        // Each schedule row gives seven texts: date, weekday, year, both teams, time and venue.
        // Fourteen entries cover the first two matches.
        assertEquals(List.of("27th February", "Saturday", "2016", "India", "Pakistan", "7:00 PM",
                "Shere Bangla National Stadium, Mirpur", "1st March", "Tuesday", "2016", "India", "Sri Lanka", "7:00 PM",
                "Shere Bangla National Stadium, Mirpur"), AppTestSupport.texts(schedule).subList(0, 14));
        // The adapter holds four matches even if fewer are laid out.
        assertEquals(4, schedule.getAdapter().getItemCount());
        assertEquals(List.of("Channel 1", "HD, in the YouTube player", "Channel 2", "YouTube mobile page"),
                AppTestSupport.texts(streams).subList(0, 4));
        // With streams present, the no-stream text is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tvNoStream).getVisibility());
    }

    @Test
    public void eachStreamOpensThePlayerItsTypeNamesWithItsUrl() {
        SeriesHome home = open("1/streams");
        RecyclerView streams = home.findViewById(R.id.listStreaming);
        RecyclerView schedule = home.findViewById(R.id.listSchedule);
        // Both answers arrive within the test, so none is delivered while the next test starts.
        assertTrue(AppTestSupport.waitUntil(() -> streams.getAdapter().getItemCount() == 5 && schedule.getChildCount() > 0));

        // Each pair holds a row's player class and the "url" extra it must start: a bare YouTube
        // id for the two YouTube players, and an address for the others.
        String[][] expected = {{"ActivityVideo", "kV3b8Yw2NqE"}, {"EmbedPlayerActivity", "p7Lx2ZcQ9aM"},
                {"FrameStream", "http://sportsfeed.example/cricket/v15/player/channel3"},
                {"MPlayer", "http://sportsfeed.example/cricket/v15/live/channel4.mp4"},
                {"ActivityDefaultVideo", "http://sportsfeed.example/cricket/v15/live/channel5.m3u8"}};
        for (int i = 0; i < expected.length; i++) {
            final int row = i;
            // The row is scrolled in and waited for, since only a laid-out row has a holder that
            // can be clicked.
            streams.scrollToPosition(row);
            assertTrue(AppTestSupport.waitUntil(() -> streams.findViewHolderForAdapterPosition(row) != null));
            streams.findViewHolderForAdapterPosition(row).itemView.performClick();

            // Each click's intent is taken from the queue before the next row is clicked.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals("com.miladex.cricketkhela." + expected[i][0], started.getComponent().getClassName());
            assertEquals(expected[i][1], started.getStringExtra("url"));
        }
    }

    @Test
    public void anEmptyStreamListKeepsTheBlankText() {
        SeriesHome home = open("2/streams");
        RecyclerView schedule = home.findViewById(R.id.listSchedule);
        // The test waits for the streams request itself, and then settles so that the empty answer
        // has been handled before the checks.
        assertTrue(AppTestSupport.waitUntil(() -> schedule.getChildCount() > 0 && AppTestSupport.dataServer().requests()
                .contains("GET sportsfeed.example/cricket/v15/series/2/streams")));
        AppTestSupport.settle(500);

        assertEquals(0, ((RecyclerView) home.findViewById(R.id.listStreaming)).getAdapter().getItemCount());
        // An empty stream list leaves the adapter at zero items and shows the no-stream text.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoStream).getVisibility());
    }

    @Test
    public void aStreamWithoutAnImageClearsThePictureOfTheRowItIsBoundTo() {
        SeriesHome home = open("3/streams");
        RecyclerView streams = home.findViewById(R.id.listStreaming);
        RecyclerView schedule = home.findViewById(R.id.listSchedule);
        assertTrue(AppTestSupport.waitUntil(() -> streams.getChildCount() == 2 && schedule.getChildCount() > 0));
        // Row 0 has an image, which is waited for so that the later null check shows a cleared
        // drawable rather than one that never loaded.
        RecyclerView.ViewHolder first = streams.findViewHolderForAdapterPosition(0);
        ImageView image = first.itemView.findViewById(R.id.contentImage);
        assertTrue(AppTestSupport.waitUntil(() -> image.getDrawable() != null));

        // The row is bound again, as a recycled row is, to the stream with no image.
        streams.getAdapter().onBindViewHolder(first, 1);
        AppTestSupport.settle(300);

        assertEquals("Channel 7", ((TextView) first.itemView.findViewById(R.id.tvStreamingTitle)).getText().toString());
        // The stream without an image must clear the picture, not keep the one from the earlier
        // binding.
        assertNull(image.getDrawable());
    }

    @Test
    public void leavingTheWebStreamPausesOnlyItsOwnWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameStream.class)
                .putExtra("url", "http://sportsfeed.example/cricket/v15/player/channel3");
        ActivityController<FrameStream> stream = Robolectric.buildActivity(FrameStream.class, intent).setup();
        // The WebView is taken before the screen is destroyed, so its shadow can still be checked
        // afterwards.
        WebView webView = stream.get().findViewById(R.id.wvframe);

        stream.pause().stop().destroy();
        // Leaving the screen calls onPause on this WebView.
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }
}
