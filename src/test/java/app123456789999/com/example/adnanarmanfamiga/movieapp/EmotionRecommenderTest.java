/*
 * Drives the mood recommendation screen under Robolectric. Each request clicks the recommendations
 * button, idles until the RecyclerView holds a different adapter, then builds and binds every row
 * itself, so titles and reasons can be read without a layout pass. The first test picks a spinner
 * mood and asks twice, expecting no title to repeat. It then types a free-text mood and follows a
 * row's search button to the search screen. The second test points openai.base.url at a server it
 * has just stopped and expects one fallback row, restoring the shared property afterwards.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem.EmotionBasedRecommenderActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.search;
import java.util.ArrayList;
import java.util.List;
import openai.OpenAIStandIn;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tmdb.TmdbServer;

@RunWith(RobolectricTestRunner.class)
public class EmotionRecommenderTest {

    /**
     * Runs once before any test in this class, so StandIns.start() has already set openai.base.url
     * when the second test saves it.
     */
    @BeforeClass
    public static void standIns() {
        StandIns.start();
    }

    /** Clicks the button, waits for a new list and returns its rows, bound as the screen binds them. */
    private static List<RecyclerView.ViewHolder> request(EmotionBasedRecommenderActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(ViewIds.recommendationsRecyclerView);
        // The old adapter is kept so the wait can tell a fresh answer from the list already shown.
        // The comparison is by identity, so the screen must install a new adapter per answer;
        // refilling the old one would run until the 40 second limit.
        RecyclerView.Adapter before = list.getAdapter();
        activity.findViewById(ViewIds.getRecommendationsButton).performClick();
        Loopers.idleUntil(() -> list.getAdapter() != before, 40000);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is used for every position, and binding holder i at position i
            // reproduces what the list would show in that row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder);
        }
        return rows;
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void spinnerAndTypedMoodsShowFiveTitlesWithoutRepeatsAndOpenSearch() throws Exception {
        EmotionBasedRecommenderActivity activity = Robolectric.buildActivity(EmotionBasedRecommenderActivity.class).setup().get();
        ((Spinner) activity.findViewById(ViewIds.emotionSpinner)).setSelection(1); // Sad
        List<RecyclerView.ViewHolder> first = request(activity);
        assertEquals(5, first.size());
        List<String> firstTitles = new ArrayList<>();
        for (RecyclerView.ViewHolder row : first) {
            firstTitles.add(text(row, ViewIds.titleTextView));
            assertTrue(text(row, ViewIds.reasonTextView).contains("sad"));
        }

        // A second click on the same activity with the same mood must bring five titles, none of
        // them among the first five.
        List<RecyclerView.ViewHolder> second = request(activity);
        assertEquals(5, second.size());
        for (RecyclerView.ViewHolder row : second) {
            assertFalse(firstTitles.contains(text(row, ViewIds.titleTextView)));
        }

        ((EditText) activity.findViewById(ViewIds.customEmotionEditText)).setText("a bit nostalgic");
        // The typed mood is set while the spinner still holds position 1, and the first row's
        // reason must quote the typed text.
        List<RecyclerView.ViewHolder> typed = request(activity);
        assertEquals(5, typed.size());
        assertTrue(text(typed.get(0), ViewIds.reasonTextView).contains("a bit nostalgic"));

        // The third row's search button must start the search screen, passing that row's title
        // under MOVIE_TITLE.
        typed.get(2).itemView.findViewById(ViewIds.searchButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(search.class.getName(), next.getComponent().getClassName());
        assertEquals(text(typed.get(2), ViewIds.titleTextView), next.getStringExtra("MOVIE_TITLE"));
    }

    @Test
    public void stoppedStandInGivesFallbackItem() throws Exception {
        // Saved so the finally block can put it back; otherwise every later test in this JVM would
        // keep calling an address with nothing behind it.
        String shared = System.getProperty("openai.base.url");
        OpenAIStandIn stopped = new OpenAIStandIn(TmdbServer.loadCatalogue());
        // start() returns the base URL the server listens on. Stopping it at once leaves that URL
        // dead, so the screen's request fails and it must show its single fallback row.
        System.setProperty("openai.base.url", stopped.start());
        stopped.stop();
        try {
            EmotionBasedRecommenderActivity activity = Robolectric.buildActivity(EmotionBasedRecommenderActivity.class).setup().get();
            List<RecyclerView.ViewHolder> rows = request(activity);
            assertEquals(1, rows.size());
            assertEquals("Forrest Gump", text(rows.get(0), ViewIds.titleTextView));
        } finally {
            System.setProperty("openai.base.url", shared);
        }
    }
}
