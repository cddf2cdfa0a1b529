package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.idOfRow;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.open;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.rows;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.scrollToEnd;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.started;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.MovieListsTest.waitRows;
import static org.junit.Assert.assertEquals;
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
        waitRows(list, 2);
        for (int i = 0; i < rows(list); i++) {
            assertTrue(((Movie) list.getAdapter().getItem(i)).getTitle().toLowerCase().contains("harbor"));
        }
        int id = idOfRow(list, 0);
        shadowOf(list).performItemClick(0);
        assertEquals(id, started(s).getIntExtra("id", -1));

        RecyclerView recommendations = s.findViewById(ViewIds.recommendationsList);
        MovieListsTest.idle(() -> recommendations.getAdapter() != null);
        assertEquals(View.VISIBLE, s.findViewById(ViewIds.recommendationsLabel).getVisibility());
        RecyclerView.ViewHolder row = recommendations.getAdapter().onCreateViewHolder(recommendations, 0);
        recommendations.getAdapter().onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(trailer_activity.class.getName(), started(s).getComponent().getClassName());
    }

    @Test
    public void searchRunsTheMovieTitleExtraAndShowsTheEmptyTextForNoMatch() throws Exception {
        search s = open(search.class, new Intent(RuntimeEnvironment.getApplication(), search.class)
                .putExtra("MOVIE_TITLE", "Comet Diner"));
        ListView list = s.findViewById(ViewIds.moviesList);
        waitRows(list, 1);
        assertEquals("Comet Diner", ((Movie) list.getAdapter().getItem(0)).getTitle());

        ((EditText) s.findViewById(ViewIds.search_text)).setText("no such film");
        s.findViewById(ViewIds.searching).performClick();
        MovieListsTest.idle(() -> s.findViewById(ViewIds.emptyText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void recommendedAndSimilarScreensPageOnScrollAndOpenTrailers() throws Exception {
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
            waitRows(list, 5);
            scrollToEnd(list);
            waitRows(list, 6);
            int id = idOfRow(list, 0);
            assertTrue(id != (int) s[1]);
            shadowOf(list).performItemClick(0);
            Intent next = started(a);
            assertEquals(((Class<?>) s[3]).getName(), next.getComponent().getClassName());
            assertEquals(id, next.getIntExtra("id", -1));
        }
    }

    @Test
    public void recommendedAndSimilarScreensFinishWithAToastWithoutAnId() {
        Class<?>[] screens = {RecommendedMoviesActivity.class, SimilarMoviesActivity.class,
                RecommendedTVActivity.class, SimilarTVActivity.class};
        String[] toasts = {"No Movie ID provided", "No Movie ID provided", "No Movie ID provided", "No Series ID provided"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) screens[i], null);
            assertTrue(a.isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
