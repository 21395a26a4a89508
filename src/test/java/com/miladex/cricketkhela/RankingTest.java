/*
 * Robolectric tests for the rankings screen, opened with empty "url" and "url2" extras and
 * answered by the data server. The setup waits until the team Test ranking shows India, and each
 * test then switches format buttons or picks categories in the spinner. The tests check the rows,
 * the column headers and which format button is selected. pickCategory works on drop-down
 * positions, not on category indexes.
 */
package com.miladex.cricketkhela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * The screen built in setup, shared by the helper methods and the tests.
     */
    private ActivityRanking ranking;
    private RecyclerView list;
    /**
     * Kept so that the leave-while-loading test can start the same screen again.
     */
    private Intent intent;

    @Before
    public void openRankings() {
        AppTestSupport.dataServer();
        intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRanking.class)
                .putExtra("title", "Rankings").putExtra("url", "").putExtra("url2", "");
        ranking = Robolectric.buildActivity(ActivityRanking.class, intent).setup().get();
        list = ranking.findViewById(R.id.listRanking);
        // The first load is complete once "India" appears among the row texts.
        assertTrue(AppTestSupport.waitUntil(() -> rows().contains("India")));
    }

    private List<String> rows() {
        return AppTestSupport.texts(list);
    }

    private List<String> headers() {
        // Reads the three column header labels in display order.
        return List.of(((TextView) ranking.findViewById(R.id.labelName)).getText().toString(),
                ((TextView) ranking.findViewById(R.id.labelPoints)).getText().toString(),
                ((TextView) ranking.findViewById(R.id.labelRating)).getText().toString());
    }

    /** Taps the category in the spinner's drop-down, which leaves out the selected one. */
    private void pickCategory(int dropDownPosition) {
        MaterialSpinner spinner = ranking.findViewById(R.id.spinner);
        spinner.expand();
        // The drop-down leaves out the current selection, so one position can name different
        // categories, depending on what is selected.
        spinner.getListView().performItemClick(null, dropDownPosition, dropDownPosition);
    }

    @Test
    public void showsTeamTestRanksThenTheTappedFormatAndCategory() {
        // Team rows read rank, name, matches, points and rating.
        assertEquals(List.of("1", "India", "Matches: 32", "3874", "121"), rows().subList(0, 5));
        assertEquals(List.of("Country", "Points", "Rating"), headers());

        ranking.findViewById(R.id.btnT20).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> rows().contains("New Zealand")));
        assertEquals(List.of("1", "New Zealand", "Matches: 11", "1379", "125"), rows().subList(0, 5));
        assertTrue(ranking.findViewById(R.id.btnT20).isSelected());

        // The pick is repeated on each poll until the batting rows appear, not made just once.
        assertTrue(AppTestSupport.waitUntil(() -> {
            pickCategory(0);
            return rows().contains("Steven Smith");
        }));
        // Player rows read rank, name, average, country and points.
        assertEquals(List.of("1", "Steven Smith", "Average: 60.77", "Australia", "936"), rows().subList(0, 5));
    }

    @Test
    public void categoryChangeResetsTheFormatToTestAndRelabelsTheColumns() {
        ranking.findViewById(R.id.btnOdi).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> {
            pickCategory(1);
            return rows().contains("Ravichandran Ashwin");
        }));

        assertEquals(List.of("Player", "Country", "Points"), headers());
        // Picking a category moves the selection back to Test even though ODI was chosen before.
        assertTrue(ranking.findViewById(R.id.btnTest).isSelected());
        assertFalse(ranking.findViewById(R.id.btnOdi).isSelected());
        assertEquals(List.of("1", "Ravichandran Ashwin", "Average: 25.23", "India", "892"), rows().subList(0, 5));

        // all-rounders have no average: the row leaves that line out
        pickCategory(2);
        assertTrue(AppTestSupport.waitUntil(() -> rows().contains("Shakib Al Hasan")));
        // Ashwin was only a marker of the load, so the all-rounder order is checked by its first
        // row, which has four fields.
        assertEquals(List.of("1", "Ravindra Jadeja", "India", "438"), rows().subList(0, 4));
    }

    @Test
    public void rankingsLeftWhileLoadingCloseTheirDialogAndDropTheAnswers() throws Exception {
        AppTestSupport.leaveWhileLoading(ActivityRanking.class, intent);
    }
}
