/*
 * Robolectric tests for the series schedule screen, which fills a LinearLayout with one view per
 * match from a JSON file in the server's series folder. The default time zone is fixed to
 * Asia/Dhaka for each test and put back afterwards, so that the formatted match times are the same
 * on any machine. Each row's texts are read in order: date and time, the two teams, the
 * description and, if present, the status. An empty status hides its label.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * The default time zone found before each test, which restoreZone puts back.
     */
    private TimeZone machineZone;

    @Before
    public void startServer() {
        AppTestSupport.dataServer();
        machineZone = TimeZone.getDefault();
        // Match times are formatted in the default zone, so the expected strings hold only for
        // this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
    }

    @After
    public void restoreZone() {
        // Restores the zone so later tests in the same JVM are unaffected.
        TimeZone.setDefault(machineZone);
    }

    /** Opens the schedule screen as the drawer does, on the given file of the series folder. */
    private LinearLayout openSchedule(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySeriesSchedule.class)
                .putExtra("title", "Schedule").putExtra("url", "http://sportsfeed.example/cricket/series/" + file);
        // Returns the body that holds the match rows, so tests can count its children.
        return Robolectric.buildActivity(ActivitySeriesSchedule.class, intent).setup().get().findViewById(R.id.seriesScheduleBody);
    }

    @Test
    public void scheduleShowsEachMatchAndHidesAnEmptyStatus() {
        LinearLayout body = openSchedule("schedule.json");

        // Three children: the test checks the two match rows at indexes 1 and 2.
        assertTrue(AppTestSupport.waitUntil(() -> body.getChildCount() == 3));
        assertEquals(List.of("WED, 19 SEP 2018 - 06:30 PM", "India", "Pakistan",
                "5th Match, Group A, Dubai International Cricket Stadium, Dubai", "India won by 8 wkts"), AppTestSupport.texts(body.getChildAt(1)));
        assertEquals(List.of("FRI, 28 SEP 2018 - 06:30 PM", "India", "Bangladesh", "Final, Dubai International Cricket Stadium, Dubai"),
                AppTestSupport.texts(body.getChildAt(2)));
        // The final has no status, so its status view is GONE and gives no text.
        assertEquals(View.GONE, body.getChildAt(2).findViewById(R.id.matchStatus).getVisibility());
        // The rows also request their team flag images.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.dataServer().requests()
                .contains("GET i.cricketcb.com/i/stats/flags/web/official_flags/team_10.jpg")));
    }

    @Test
    public void anEntryWithoutAStatusHidesItsLabelAndTheMatchesAfterItStillShow() {
        LinearLayout body = openSchedule("schedule-upcoming.json");

        assertTrue(AppTestSupport.waitUntil(() -> body.getChildCount() == 2));
        // The first entry has no status; its label is hidden and the match after it is still laid
        // out with its status.
        assertEquals(View.GONE, body.getChildAt(0).findViewById(R.id.matchStatus).getVisibility());
        assertEquals(List.of("SAT, 13 OCT 2018 - 02:30 PM", "Australia", "Pakistan", "2nd Test, Sheikh Zayed Stadium, Abu Dhabi",
                "Pakistan won by 373 runs"), AppTestSupport.texts(body.getChildAt(1)));
    }
}
