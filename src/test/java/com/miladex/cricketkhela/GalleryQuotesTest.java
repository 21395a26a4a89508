/*
 * Robolectric tests of the gallery and quotes screens, each opened with title and url extras while
 * the app's http traffic goes to the data server. They check the gallery rows and the picture list
 * that a row opens, a gallery whose index has no answer, and the quote texts. The last test checks
 * that a quotes screen left while loading closes its dialog.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryQuotesTest {

    /**
     * Ensures the shared server is running before each test; it starts only on the first call.
     */
    @Before
    public void startServer() {
        AppTestSupport.dataServer();
    }

    /**
     * Builds and fully sets up the screen with the two extras every screen here reads.
     */
    private static <T extends Activity> T open(Class<T> screen, String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void galleryRowOpensItsPicturesWithCaptions() {
        RecyclerView galleries = open(ActivityGalleryList.class, "Gallery", "http://mapps.cricbuzz.com/cricbuzz-android/gallery/index")
                .findViewById(R.id.listGallery);
        // Two rows for the two gallery entries served, and texts lists each row's title and then
        // its date.
        assertTrue(AppTestSupport.waitUntil(() -> galleries.getChildCount() == 2));
        assertEquals(List.of("Asia Cup 2018: India vs Pakistan", "Sep 19 2018", "Asia Cup 2018: Final", "Sep 28 2018"),
                AppTestSupport.texts(galleries));

        // The click only records the started intent, so the event screen is built from that intent
        // by hand.
        galleries.getChildAt(0).performClick();
        Intent event = shadowOf((Activity) galleries.getContext()).getNextStartedActivity();
        ActivityGalleryEventList pictures = Robolectric.buildActivity(ActivityGalleryEventList.class, event).setup().get();
        RecyclerView list = pictures.findViewById(R.id.listGalleryEvent);

        // Waiting also for the image request proves that a picture URL was built and fetched, not
        // just that captions were shown.
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() == 2
                && AppTestSupport.dataServer().requests().contains("GET i.cricketcb.com/i/gallery/5011/2.jpg")));
        assertEquals("Asia Cup 2018: India vs Pakistan", pictures.getSupportActionBar().getTitle());
        assertEquals(List.of("Bhuvneshwar Kumar struck twice early on", "Rohit Sharma and Shikhar Dhawan put on 86 for the first wicket"),
                AppTestSupport.texts(list));
    }

    @Test
    public void galleryWithoutItsIndexStaysEmptyAndClosesTheDialog() {
        // The noindex path has no answer in the server's data, so the request fails.
        ActivityGalleryList screen = open(ActivityGalleryList.class, "Gallery", "http://mapps.cricbuzz.com/cricbuzz-android/gallery/noindex");

        // The dialog must close on the failure path too; otherwise waitUntil gives up after ten
        // seconds and returns false.
        assertTrue(AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Uses the adapter count rather than the child count, so the check is about the data and
        // not about layout.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.listGallery)).getAdapter().getItemCount());
    }

    @Test
    public void quotesShowCommentAndContextAsPlainText() {
        RecyclerView quotes = open(ActivityQuotesList.class, "Quotes", "http://m.cricbuzz.com/cricbuzz-android/quotes").findViewById(R.id.listQuotes);

        assertTrue(AppTestSupport.waitUntil(() -> quotes.getChildCount() == 2));
        // Four texts for two rows: each quote followed by its context line.
        assertEquals(List.of("The bowlers set it up for us, we only had to finish the job.", "Rohit Sharma, after India's win over Pakistan",
                "We fought till the last ball & I am proud of the boys.", "Mashrafe Mortaza, Bangladesh captain"), AppTestSupport.texts(quotes));
    }

    @Test
    public void quotesLeftWhileLoadingCloseTheirDialog() throws Exception {
        // No url extra is given, and leaveWhileLoading asserts that the loading dialog stops
        // showing once the screen is destroyed during its request.
        AppTestSupport.leaveWhileLoading(ActivityQuotesList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityQuotesList.class).putExtra("title", "Quotes"));
    }
}
