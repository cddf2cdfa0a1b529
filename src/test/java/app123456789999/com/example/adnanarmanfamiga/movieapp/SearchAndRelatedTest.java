/*
 * Drives the search screen and the recommended and similar movie and TV screens through helpers
 * from MovieListsTest. open builds an activity, waitRows waits on a ListView's row count, started
 * returns the next started intent, and useTmdb is given the base address to use. Searches are
 * typed into the text field and fired by clicking the search view; results land in a ListView of
 * Movie items, while recommendations fill a separate RecyclerView. The related screens take their
 * subject through the "id" extra, page more rows in on scroll and open trailer screens on click.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.firstRowOfPageTwo;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.idOfRow;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.open;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.rows;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.scrollToEnd;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.started;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.useTmdb;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.search;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedMovies.RecommendedMoviesActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedMovies.SimilarMoviesActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedTVseries.RecommendedTVActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedTVseries.SimilarTVActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;
import models.Movie;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Search and the Recommended / Similar screens against the TMDB stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndRelatedTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void searchFindsTypedTitlesShowsRecommendationsAndOpensTrailers() throws Exception {
        search s = open(search.class, null);
        ((EditText) s.findViewById(ViewIds.search_text)).setText("harbor");
        s.findViewById(ViewIds.searching).performClick();
        ListView list = s.findViewById(ViewIds.moviesList);
        // At least two matches are awaited, and every row's title must contain the typed word
        // regardless of case.
        waitRows(list, 2);
        for (int i = 0; i < rows(list); i++) {
            assertTrue(((Movie) list.getAdapter().getItem(i)).getTitle().toLowerCase().contains("harbor"));
        }
        // Row 0's id is read before the click so it can be compared with the "id" extra of the
        // intent the click starts.
        int id = idOfRow(list, 0);
        shadowOf(list).performItemClick(0);
        assertEquals(id, started(s).getIntExtra("id", -1));

        RecyclerView recommendations = s.findViewById(ViewIds.recommendationsList);
        // Recommendations arrive separately from the result list, so this waits for an adapter to
        // be attached rather than for rows.
        MovieListsTest.idle(() -> recommendations.getAdapter() != null);
        assertEquals(View.VISIBLE, s.findViewById(ViewIds.recommendationsLabel).getVisibility());
        // The RecyclerView is not laid out in this test, so a holder is created and bound by hand
        // to get a clickable row for position 0.
        RecyclerView.ViewHolder row = recommendations.getAdapter().onCreateViewHolder(recommendations, 0);
        recommendations.getAdapter().onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(trailer_activity.class.getName(), started(s).getComponent().getClassName());
    }

    private static void search(search s, String text) {
        ((EditText) s.findViewById(ViewIds.search_text)).setText(text);
        s.findViewById(ViewIds.searching).performClick();
    }

    @Test
    public void recommendationsRowShowsOnlyTheLatestSearch() throws Exception {
        search s = open(search.class, null);
        RecyclerView recommendations = s.findViewById(ViewIds.recommendationsList);
        // Saved so the finally block can restore the base address on every exit, including a
        // failed assertion.
        String standIn = System.getProperty("tmdb.base.url");
        // Port 0 picks any free port and a backlog of 1 holds the single late connection; the
        // socket binds on loopback and sends nothing until accept() below.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The first search's recommendation request goes to a server that answers only later.
            search(s, "harbor");
            // Switched after the first search is fired but before its results are awaited, so that
            // search's recommendation requests go to the silent port.
            useTmdb("http://127.0.0.1:" + slow.getLocalPort() + "/3/");
            waitRows(s.findViewById(ViewIds.moviesList), 1);
            // Restored before the second search, so its requests get normal answers and produce an
            // adapter.
            useTmdb(standIn);
            search(s, "comet");
            MovieListsTest.idle(() -> recommendations.getAdapter() != null);
            // Kept so identity can prove that the late reply for the first search does not replace
            // it.
            RecyclerView.Adapter<?> comet = recommendations.getAdapter();
            try (Socket late = slow.accept()) {
                // The waiting request is read first so the reply follows it; a 404 with an empty
                // body makes the first search's request end in failure.
                late.getInputStream().read(new byte[4096]);
                late.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                // A one-second wall-clock wait gives the late response time to be handled on the
                // main looper before the adapter is checked.
                long until = System.currentTimeMillis() + 1000;
                MovieListsTest.idle(() -> System.currentTimeMillis() > until);
            }
            // assertSame rather than assertEquals: the adapter must be the very object set for the
            // second search.
            assertSame(comet, recommendations.getAdapter());

            // A search whose results have no recommendations (every request answers 404) empties the row.
            search(s, "harbor");
            // Changed after the search is fired, so the result list still loads but the requests
            // that follow get 404 answers.
            useTmdb(standIn + "x/");
            // The toast is the signal that every recommendation request for the results came back
            // with nothing.
            MovieListsTest.idle(() -> "No movie recommendations available for all movies".equals(ShadowToast.getTextOfLatestToast()));
            // A null adapter and a GONE label show the previous search's row was cleared, not just
            // left in place.
            assertNull(recommendations.getAdapter());
            assertEquals(View.GONE, s.findViewById(ViewIds.recommendationsLabel).getVisibility());
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit the silent or
            // failing address.
            useTmdb(standIn);
        }
    }

    @Test
    public void searchRunsTheMovieTitleExtraAndShowsTheEmptyTextForNoMatch() throws Exception {
        // With the "MOVIE_TITLE" extra the screen searches that title on open, without any click.
        search s = open(search.class, new Intent(RuntimeEnvironment.getApplication(), search.class)
                .putExtra("MOVIE_TITLE", "Comet Diner"));
        ListView list = s.findViewById(ViewIds.moviesList);
        waitRows(list, 1);
        assertEquals("Comet Diner", ((Movie) list.getAdapter().getItem(0)).getTitle());

        ((EditText) s.findViewById(ViewIds.search_text)).setText("no such film");
        s.findViewById(ViewIds.searching).performClick();
        // On no match the screen shows the empty-text view and hides the list instead of showing
        // an empty list.
        MovieListsTest.idle(() -> s.findViewById(ViewIds.emptyText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void recommendedAndSimilarScreensPageOnScrollAndOpenTrailers() throws Exception {
        // Each row gives the screen class, the id passed as "id", the id of its ListView and the
        // trailer activity its rows open.
        Object[][] screens = {
                {RecommendedMoviesActivity.class, 1001, ViewIds.moviesListed, trailer_activity.class},
                {SimilarMoviesActivity.class, 1001, ViewIds.moviesListed, trailer_activity.class},
                {RecommendedTVActivity.class, 2001, ViewIds.seriesList, tvtrailer.class},
                {SimilarTVActivity.class, 2001, ViewIds.seriesList, tvtrailer.class}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            Activity a = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", (int) s[1]));
            ListView list = a.findViewById((Integer) s[2]);
            // The first wait is for the initial page; the second, after scrolling to the end, can
            // pass only once another page has added rows.
            waitRows(list, 5);
            scrollToEnd(list);
            waitRows(list, 6);
            int id = idOfRow(list, 0);
            // The screen must not list its own subject first; for the movie screens, for example,
            // row 0 must not be 1001.
            assertTrue(id != (int) s[1]);
            shadowOf(list).performItemClick(0);
            Intent next = started(a);
            assertEquals(((Class<?>) s[3]).getName(), next.getComponent().getClassName());
            assertEquals(id, next.getIntExtra("id", -1));
        }
    }

    @Test
    public void recommendedAndSimilarScreensAskForAFailedPageAgainOnTheNextScroll() throws Exception {
        Object[][] screens = {
                {RecommendedMoviesActivity.class, 1001, ViewIds.moviesListed},
                {SimilarMoviesActivity.class, 1001, ViewIds.moviesListed},
                {RecommendedTVActivity.class, 2001, ViewIds.seriesList},
                {SimilarTVActivity.class, 2001, ViewIds.seriesList}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", (int) s[1]);
            // firstRowOfPageTwo runs once with false and once with true as its last argument, and
            // both runs must give the same first row; the screen's simple name labels a failure.
            assertEquals(screen.getSimpleName(), firstRowOfPageTwo(screen, intent, (Integer) s[2], false),
                    firstRowOfPageTwo(screen, intent, (Integer) s[2], true));
        }
    }

    @Test
    public void recommendedAndSimilarScreensFinishWithAToastWithoutAnId() {
        Class<?>[] screens = {RecommendedMoviesActivity.class, SimilarMoviesActivity.class,
                RecommendedTVActivity.class, SimilarTVActivity.class};
        // Toasts pair with screens by index; only the similar TV screen reports a missing series
        // id, while the recommended TV screen shares the movie message.
        String[] toasts = {"No Movie ID provided", "No Movie ID provided", "No Movie ID provided", "No Series ID provided"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) screens[i], null);
            assertTrue(a.isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
