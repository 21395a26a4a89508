/*
 * Checks that each player activity passes its "url" extra on to its view: the YouTube player view,
 * a WebView loading a page or built HTML, or a VideoView. play builds an activity from just that
 * extra. Before each test, the menu data is written to Paper under the key the screens use, so
 * every screen starts with it already stored.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Before
    public void cacheTheMenu() {
        // Starts the data server before its menu data is read and stored.
        AppTestSupport.dataServer();
        Paper.book().write("TAG_NAV_MENU", AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu"));
    }

    private static <T extends Activity> T play(Class<T> player, String url) {
        // Builds and sets up the given player with only the "url" extra, which carries either a
        // video id or an address.
        return Robolectric.buildActivity(player, new Intent(RuntimeEnvironment.getApplication(), player).putExtra("url", url)).setup().get();
    }

    @Test
    public void youTubeStreamsLoadTheirVideoId() {
        YouTubePlayerView view = play(ActivityVideo.class, "kV3b8Yw2NqE").findViewById(R.id.youtubePlayerView);
        // The video id is set asynchronously, so the test waits for it before comparing.
        assertTrue(AppTestSupport.waitUntil(() -> view.getVideoId() != null));
        assertEquals("kV3b8Yw2NqE", view.getVideoId());

        WebView page = play(EmbedPlayerActivity.class, "p7Lx2ZcQ9aM").findViewById(R.id.webView);
        // The embed player turns a bare id into a mobile YouTube watch address.
        assertEquals("https://m.youtube.com/watch?v=p7Lx2ZcQ9aM", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void frameStreamWrapsABareAddressAndTakesAnIframeAsItIs() {
        WebView bare = play(FrameStream.class, "http://sportsfeed.example/cricket/v15/player/channel3?q=hd&ch=3").findViewById(R.id.wvframe);
        String page = shadowOf(bare).getLastLoadDataWithBaseURL().data;
        // A bare address is wrapped in an iframe tag, with & in the address written as &amp;
        // inside the attribute.
        assertTrue(page, page.contains("<iframe frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\" height=\"318\" "
                + "src=\"http://sportsfeed.example/cricket/v15/player/channel3?q=hd&amp;ch=3\""));

        String snippet = "<iframe src=\"http://sportsfeed.example/cricket/v15/player/channel3\" width=\"640\" height=\"360\"></iframe>";
        WebView given = play(FrameStream.class, snippet).findViewById(R.id.wvframe);
        page = shadowOf(given).getLastLoadDataWithBaseURL().data;
        // A value that is already an iframe snippet is placed unchanged right after the head
        // section of the generated page.
        assertTrue(page, page.contains("    </head>\n       " + snippet + " \n"));
    }

    @Test
    public void videoStreamsGiveTheVideoViewTheirAddress() {
        VideoView mplayer = play(MPlayer.class, "http://sportsfeed.example/cricket/v15/live/channel4.mp4").findViewById(R.id.VideoView);
        // The test checks that each video activity hands the VideoView the address unchanged,
        // whether it ends in .mp4 or .m3u8.
        assertEquals("http://sportsfeed.example/cricket/v15/live/channel4.mp4", shadowOf(mplayer).getVideoURIString());

        VideoView video = play(ActivityDefaultVideo.class, "http://sportsfeed.example/cricket/v15/live/channel5.m3u8").findViewById(R.id.videoView);
        assertEquals("http://sportsfeed.example/cricket/v15/live/channel5.m3u8", shadowOf(video).getVideoURIString());
    }
}
