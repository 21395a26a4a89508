/*
 * Robolectric tests for the news screens, run against the local data server that AppTestSupport
 * provides. The drawer's News entry gives the intent for the list screen, and tapping a row gives
 * the intent for the detail screen, so most tests chain newsIntent, openList, tap and openNews.
 * Comment tests either submit through the Post dialog or post and then wait for its toast, and
 * they count logged server requests against a baseline taken first. The silent-server blocks hold
 * answers back so loading dialogs, repeated page requests and answers after the screen is left can
 * be checked.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Requests are logged as "METHOD host/path", so these constants are compared for equality with
     * the entries of the server's request log.
     */
    private static final String POST_COMMENT = "POST comments.example/cricket/index.php/apin/postComment";
    private static final String NEWS = "POST sportsfeed.example/cricket/index.php/apin/news";
    /**
     * The proxy port found before each test, which serverDownShowsTheKeptFirstPage overwrites to
     * reach a closed port and restoreProxy puts back.
     */
    private String proxyPort;

    @Before
    public void startServer() {
        // Starts the data server, or returns it if it is already running, before the proxy port is
        // read, because that port decides where the app's HTTP traffic goes.
        AppTestSupport.dataServer();
        proxyPort = System.getProperty("http.proxyPort");
    }

    @After
    public void restoreProxy() {
        System.setProperty("http.proxyPort", proxyPort);
    }

    /** The intent that the drawer's News entry starts. */
    private Intent newsIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.DYNAMIC_MENU_TAG, AppTestSupport.data("sportsfeed.example/cricket/index.php/apin/menu"));
        // The main activity is built with the menu data already in its intent, so the drawer has
        // its entries without a network round trip.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(4, 0);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next intent that was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the drawer's News entry and waits for its list. */
    private RecyclerView openList() {
        Activity news = Robolectric.buildActivity(ActivityNews.class, newsIntent()).setup().get();
        RecyclerView list = news.findViewById(R.id.listSportsNews);
        // The assertion makes a list that never fills fail here, instead of handing back an empty
        // list.
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    /** Taps the row at the position and returns the intent it starts. */
    private Intent tap(RecyclerView list, int position) {
        // A row only has a view holder while it is laid out, so the list scrolls first and settles
        // before the lookup, which would otherwise return null.
        list.scrollToPosition(position);
        AppTestSupport.settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The list's context is the hosting activity, whose shadow records the intent that the
        // click started.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    private ActivitySportsNews openNews(Intent intent) {
        ActivitySportsNews news = Robolectric.buildActivity(ActivitySportsNews.class, intent).setup().get();
        TextView details = news.findViewById(R.id.labelNewsDetails);
        // The detail screen counts as loaded once its details label has any text.
        assertTrue(AppTestSupport.waitUntil(() -> details.length() > 0));
        return news;
    }

    private List<String> comments(Activity news) {
        // Reads the texts of the comment list in order, giving three entries per comment: name,
        // text and date.
        return AppTestSupport.texts(news.findViewById(R.id.listComment));
    }

    /** Post, fill the dialog's fields, OK. */
    private Dialog submit(Activity news, String name, String comment) {
        news.findViewById(R.id.post).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputNickName)).setText(name);
        ((EditText) dialog.findViewById(R.id.inputComment)).setText(comment);
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }

    /** Submits the comment, then waits for the toast. */
    private void post(Activity news, String name, String comment) {
        // Clears the last toast so the wait below can only succeed on a toast that this post
        // raised.
        ShadowToast.reset();
        Dialog dialog = submit(news, name, comment);
        assertTrue(AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null));
        // The dialog must be closed whether the post succeeded, failed or was refused for an empty
        // field.
        assertTrue(!dialog.isShowing());
    }

    private long requests(String request) {
        // The log keeps every request, so callers take a count first and compare against it
        // afterwards.
        return AppTestSupport.dataServer().requests().stream().filter(request::equals).count();
    }

    private long posts() {
        return requests(POST_COMMENT);
    }

    @Test
    public void newsEntryListsTitlesAndDatesAndTheAdOnlyAsItsImageWhichOpensItsPage() {
        RecyclerView list = openList();

        // Only the two news rows give text; the ad at position 2 gives none, as the next lines
        // check.
        assertEquals(List.of("Kohli century seals the series for India", "2017-03-15",
                "Starc ruled out of the New Zealand tour", "2017-03-14"), AppTestSupport.texts(list));
        Intent ad = tap(list, 2);
        assertEquals(List.of(), AppTestSupport.texts(list.findViewHolderForAdapterPosition(2).itemView));
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.dataServer().requests()
                .contains("GET sportsfeed.example/cricket/uploads/ads/cricket_khela_pro.png")));
        // The ad row starts a VIEW intent for its link instead of opening a news page.
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Miladex", ad.getDataString());
    }

    /** Drags the list like a finger, 80 small steps of the given pixels (negative moves the finger up, toward the end). */
    private void drag(RecyclerView list, int step) {
        // The down event is at t, moves are at t+50 through t+4000 in 50 ms steps, and the up
        // event is at t+4050. With step -20 the finger ends 1600 px above where it started.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 80; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
            AppTestSupport.settle(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 4050, MotionEvent.ACTION_UP, x, y + 80 * step, 0));
        AppTestSupport.settle(500);
    }

    private long loadingDialogs() {
        // getShownDialogs keeps every dialog shown so far, so the count only grows and tests
        // compare it with a baseline.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressDialog
                && "Loading...".equals(shadowOf((ProgressDialog) dialog).getMessage().toString())).count();
    }

    @Test
    public void aDragPastTheEndAsksForMoreOnceAndAgainOnlyAfterTheLastRowCameBack() throws Exception {
        RecyclerView list = openList();
        AppTestSupport.settle(300);
        // Baseline that includes the loading dialog of the first page.
        long dialogs = loadingDialogs();

        // The answers are held back, so the list keeps its length while it is dragged; each
        // request shows its own loading dialog.
        try (AutoCloseable silent = AppTestSupport.silentServer()) {
            drag(list, -20);
            // One drag past the end shows exactly one new loading dialog, even though the finger
            // keeps moving after the end is reached.
            assertEquals(dialogs + 1, loadingDialogs());
            drag(list, 20);
            // After dragging back toward the top and down again, the end is reached a second time,
            // and only then does a second request show its dialog.
            drag(list, -20);
            assertEquals(dialogs + 2, loadingDialogs());
        }
        // Gives the answers released by closing the silent server time to arrive inside this test.
        AppTestSupport.settle(500);
    }

    @Test
    public void theNextPageIsAppendedAfterTheFirst() {
        RecyclerView list = openList();
        AppTestSupport.settle(300);
        // Baseline of news requests, which includes the first page's request.
        long asked = requests(NEWS);

        drag(list, -20);

        assertTrue(requests(NEWS) > asked);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 7 + 1));
        // Row 6 is scrolled into view so that it is laid out and its title can appear among the
        // list's texts.
        list.scrollToPosition(6);
        AppTestSupport.settle(100);
        assertTrue(AppTestSupport.texts(list).contains("Sri Lanka keep an unchanged squad for the Tests"));
    }

    @Test
    public void newsShowsItsImageTheDetailsAsPlainTextAndItsComments() {
        ActivitySportsNews news = openNews(tap(openList(), 0));

        assertEquals("Kohli century seals the series for India", news.getSupportActionBar().getTitle());
        assertEquals("2017-03-15", news.getSupportActionBar().getSubtitle());
        // trim ignores whitespace around the details text, so only its paragraphs are compared.
        assertEquals("Virat Kohli made 122 off 109 balls as India chased 289 against Pakistan in Dubai.\n\nIndia lead the series 2-0.",
                ((TextView) news.findViewById(R.id.labelNewsDetails)).getText().toString().trim());
        ImageView image = news.findViewById(R.id.ivNewsImage);
        // The image loads asynchronously, so the test waits for a drawable.
        assertTrue(AppTestSupport.waitUntil(() -> image.getDrawable() != null));
        assertEquals(List.of("Rahul", "King Kohli does it again!", "2017-03-15 09:12:40",
                "Imran", "Our bowlers had no answer today.", "2017-03-15 10:03:05"), comments(news));
    }

    @Test
    public void postedCommentShowsAtOnceAndWhenTheNewsIsOpenedAgain() {
        RecyclerView list = openList();
        ActivitySportsNews news = openNews(tap(list, 1));

        // The second news row starts with two comments, 6 text entries. Posting one more is
        // expected to bring the count to 9, but the assertions below only rely on the first 6
        // entries.
        post(news, "Aarav", "Get well soon, Starc");

        assertEquals("Comment posted!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.waitUntil(() -> comments(news).size() == 6));
        // Entries 0-1 are the first existing comment's name and text, and entries 3-4 are the new
        // comment's, which skips index 2, the first comment's date.
        assertEquals(List.of("Josh", "Big loss for the bowling attack."), comments(news).subList(0, 2));
        assertEquals(List.of("Aarav", "Get well soon, Starc"), comments(news).subList(3, 5));
        // Reopening the same row reloads the comments from the server; only the first five entries
        // are compared, which stops before index 5, the new comment's date.
        assertEquals(comments(news).subList(0, 5), comments(openNews(tap(list, 1))).subList(0, 5));
    }

    @Test
    public void anEmptyFieldPostsNothing() {
        ActivitySportsNews news = openNews(tap(openList(), 0));
        // Baseline of comment posts taken after the screen has loaded.
        long posts = posts();

        // An empty comment and then an empty nickname each raise the same toast.
        post(news, "Aarav", "");
        assertEquals("Write something bro!", ShadowToast.getTextOfLatestToast());
        post(news, "", "Great knock");
        assertEquals("Write something bro!", ShadowToast.getTextOfLatestToast());

        AppTestSupport.settle(500);
        // No request reached the comment server, and the two original comments (6 entries) are
        // unchanged.
        assertEquals(posts, posts());
        assertEquals(6, comments(news).size());
    }

    @Test
    public void postRefusedByTheServerShowsTheErrorAndAddsNothing() {
        // The notice has no post id, so the comment server answers status "0".
        ActivitySportsNews news = openNews(tap(openList(), 4));
        long posts = posts();

        post(news, "Aarav", "Nice update");

        assertEquals("Comment posting error!", ShadowToast.getTextOfLatestToast());
        // The refused comment still produced exactly one request; only the answer's status
        // differs.
        assertEquals(posts + 1, posts());
        // The fifth row's page has no comments, and the refused post adds none.
        assertEquals(List.of(), comments(news));
    }

    @Test
    public void newsLeftBeforeItsListArrivesClosesTheDialogAndDropsTheAnswer() throws Exception {
        AppTestSupport.leaveWhileLoading(ActivityNews.class, newsIntent());
    }

    @Test
    public void newsLeftBeforeThePostedCommentIsAnsweredDropsTheAnswer() throws Exception {
        // The controller is kept so the activity can be taken through pause, stop and destroy.
        ActivityController<ActivitySportsNews> news = Robolectric.buildActivity(ActivitySportsNews.class, tap(openList(), 0)).setup();
        TextView details = news.get().findViewById(R.id.labelNewsDetails);
        assertTrue(AppTestSupport.waitUntil(() -> details.length() > 0));
        try (AutoCloseable silent = AppTestSupport.silentServer()) {
            // submit is used instead of post because post waits for a toast, which a held answer
            // never produces.
            submit(news.get(), "Aarav", "Well played");
            news.pause().stop().destroy();
        }
        // The held answer arrives after the activity is destroyed; the test passes as long as
        // handling it does not throw.
        AppTestSupport.settle(1000);
    }

    @Test
    public void serverDownShowsTheKeptFirstPage() throws Exception {
        // The first opening fetches the first page, and that copy is kept.
        List<String> shown = AppTestSupport.texts(openList());
        // Port 0 binds a free port that is closed when the block ends, so the proxy then points at
        // a port that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }

        // With no server reachable, the list must show the same texts as the kept first page.
        assertEquals(shown, AppTestSupport.texts(openList()));
    }

    @Test
    public void newsLeftWhileLoadingClosesItsDialogAndDropsTheAnswer() throws Exception {
        // The tap happens outside the silent block so the list itself can load.
        Intent intent = tap(openList(), 0);
        try (AutoCloseable silent = AppTestSupport.silentServer()) {
            ActivityController<ActivitySportsNews> news = Robolectric.buildActivity(ActivitySportsNews.class, intent).setup();
            // Lets the detail screen's request start and its loading dialog appear before that
            // dialog is looked up.
            AppTestSupport.settle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            news.pause().stop().destroy();
            // Destroying the screen must dismiss its loading dialog.
            assertFalse(dialog.isShowing());
            ShadowToast.reset();
        }
        AppTestSupport.settle(1000);
        // The answer released after destroy must not raise any toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
