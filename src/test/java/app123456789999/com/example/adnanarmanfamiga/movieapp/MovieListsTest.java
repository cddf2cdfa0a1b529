/*
 * Checks the list screens against the base URL in tmdb.base.url. Screens are built with
 * Robolectric and waited on through main-looper idling with a ten second limit. Scrolling is
 * simulated by calling each list's scroll listener, and started() keeps only the last intent a
 * screen started. useTmdb swaps the base URL and clears MovieApiService's cached instance, so
 * later requests go to the new address. Non-premium now-playing and top-rated screens form
 * five-page chains linked by a footer button. Premium lists page on scroll, a failed page is
 * fetched again on the next scroll, and row buttons depend on the premium flag kept in shared
 * preferences.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.home.StringIds;
import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second100;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second40;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second60;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second80;
import app123456789999.com.example.adnanarmanfamiga.movieapp.popularMovie.popular;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedMovies.RecommendedMoviesActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedTVseries.SimilarTVActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated100;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated40;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated60;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated80;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;
import app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries.AIRINGTODAYTV;
import app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries.PopularTV_Activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries.TopratedTV;
import app123456789999.com.example.adnanarmanfamiga.movieapp.upcomingMovie.UpcomingMovieActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;
import models.Movie;
import paywall.PaywallBottomSheet;

/** The TMDB list screens against the TMDB stand-in: page chains, paging on scroll, row taps and row buttons. */
@RunWith(RobolectricTestRunner.class)
public class MovieListsTest {

    /**
     * Each test starts as a non-premium user; tests needing premium set it themselves after this.
     */
    @Before
    public void setUp() {
        StandIns.start();
        setPremium(false);
    }

    /**
     * commit() writes synchronously, so a screen built on the next line, or a button clicked next,
     * already sees the flag.
     */
    static void setPremium(boolean premium) {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SharedPrefUtil.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(SharedPrefUtil.KEY_PREMIUM, premium).commit();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int rows(ListView list) {
        // The adapter's count includes footer rows, so they are subtracted: five movies plus one
        // footer gives 6 - 1 = 5. A list with no adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    static void idle(BooleanSupplier until) throws InterruptedException {
        Loopers.idleUntil(until, 10000);
    }

    static void waitRows(ListView list, int n) throws InterruptedException {
        idle(() -> rows(list) >= n);
    }

    /** The user scrolls to the last row. */
    static void scrollToEnd(ListView list) {
        int total = list.getAdapter().getCount();
        // Touch scroll first, then onScroll with the last three positions visible. For total 20,
        // first is 17, three visible, 20 in all, which reports the end of the list as reached.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        shadowOf(list).getOnScrollListener().onScroll(list, total - 3, 3, total);
    }

    /** The last activity the screen started (an ad stand-in may start its own before). */
    static Intent started(Activity a) {
        Intent last = null;
        // getNextStartedActivity removes one intent per call, so the loop drains the queue and
        // keeps the last. It returns null when nothing was started.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    static int idOfRow(ListView list, int position) {
        return ((Movie) list.getAdapter().getItem(position)).getId();
    }

    /** Points the app's TMDB client at url for the requests made from now on. */
    static void useTmdb(String url) throws ReflectiveOperationException {
        System.setProperty("tmdb.base.url", url);
        // The client is cached in a static field named instance. Nulling it makes the next
        // getInstance() build a client with the new property.
        Field instance = MovieApiService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Opens the screen and returns the id of the first row of page 2, which is asked for as soon as
     * page 1 shows. With failing, that request fails (no server) and so does the next scroll's
     * (an error status) before a scroll succeeds; a failure alone asks for nothing more.
     */
    static int firstRowOfPageTwo(Class<? extends Activity> screen, Intent intent, int listId, boolean failing) throws Exception {
        // Only create() runs here, so the failing address can be set before the screen starts,
        // while page 1's request already uses the working one.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).create();
        ListView list = controller.get().findViewById(listId);
        // The working URL is saved so the finally block restores it even when a wait or assertion
        // throws, keeping later screens off the broken addresses.
        String standIn = System.getProperty("tmdb.base.url");
        // Toasts are counted from here because each failed request shows one; the final check
        // needs exactly two more in the failing case.
        int toasts = ShadowToast.shownToastCount();
        try {
            if (failing) useTmdb("http://127.0.0.1:1/3/"); // page 1 is asked for already
            controller.start().postCreate(null).resume().visible();
            if (failing) {
                idle(() -> ShadowToast.shownToastCount() > toasts);
                // The failed page is still the one asked for next. This scroll requests it again
                // under an added path segment, and the second toast marks that failure.
                useTmdb(standIn + "x/");
                scrollToEnd(list);
                idle(() -> ShadowToast.shownToastCount() > toasts + 1);
                useTmdb(standIn);
                // The third try, on the working URL, must bring page 2.
                scrollToEnd(list);
            }
        } finally {
            useTmdb(standIn);
        }
        // Page 1 holds five rows, so six rows means page 2 has begun and index 5 is its first row.
        waitRows(list, 6);
        assertEquals(failing ? toasts + 2 : toasts, ShadowToast.shownToastCount());
        return idOfRow(list, 5);
    }

    private static void tapRowOpens(ListView list, Activity a, Class<?> screen) {
        // The id is read from row 0 before the tap. The opened screen must get it under "id", and
        // a missing extra gives -1 and fails.
        int id = idOfRow(list, 0);
        shadowOf(list).performItemClick(0);
        Intent next = started(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", -1));
    }

    private void walkChain(Class<? extends Activity>[] chain, int listId, boolean topRated) throws Exception {
        for (int i = 0; i < chain.length; i++) {
            Activity a = open(chain[i], null);
            ListView list = a.findViewById(listId);
            waitRows(list, 1);
            // The expected rows come synchronously through execute() from the same API for page
            // i+1, since screen i of the chain shows that page.
            List<? extends Movie> expected = topRated
                    ? MovieApiService.getInstance().getMovieApi().getTopRatedMovies(a.getString(StringIds.api_key), "en-US", i + 1, false).execute().body().getResults()
                    : MovieApiService.getInstance().getMovieApi().getNowPlayingMovies(a.getString(StringIds.api_key), "en-US", i + 1, false).execute().body().getResults();
            assertEquals("page " + (i + 1), expected.get(0).getId(), idOfRow(list, 0));
            if (i == 0) tapRowOpens(list, a, trailer_activity.class);
            // Position rows(list) is the first footer row, and tapping it outside its button must
            // start nothing.
            shadowOf(list).performItemClick(rows(list)); // the footer row, outside its button
            assertNull(started(a));
            // The footer button opens the next screen of the chain. The last screen opens MAIN
            // with exactly NEW_TASK and CLEAR_TASK and no other flag.
            shadowOf(list).getFooterViews().get(0).performClick();
            Intent next = started(a);
            if (i + 1 < chain.length) {
                assertEquals(chain[i + 1].getName(), next.getComponent().getClassName());
            } else {
                assertEquals(MAIN.class.getName(), next.getComponent().getClassName());
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nowPlayingAndTopRatedChainsShowPagesOneToFiveThenMainAndIgnoreFooterRowTaps() throws Exception {
        // The two chains differ in list id and in the API method used for expected rows, selected
        // by the topRated argument.
        walkChain(new Class[] {second.class, second40.class, second60.class, second80.class, second100.class},
                ViewIds.movie_list, false);
        walkChain(new Class[] {toprated.class, toprated40.class, toprated60.class, toprated80.class, toprated100.class},
                ViewIds.topRatedList, true);
    }

    @Test
    public void premiumNowPlayingAndTopRatedAreEndlessLists() throws Exception {
        setPremium(true);
        for (Activity a : new Activity[] {open(second.class, null), open(toprated.class, null)}) {
            // The now-playing screen lists into movie_list and the top-rated one into
            // topRatedList.
            ListView list = a.findViewById(a instanceof second ? ViewIds.movie_list : ViewIds.topRatedList);
            waitRows(list, 5);
            // Premium lists have no footer. Scrolling to the end loads the next page, so rows go
            // from 5 to 10.
            assertEquals(0, list.getFooterViewsCount());
            scrollToEnd(list);
            waitRows(list, 10);
        }
    }

    @Test
    public void pagedListsAskForAFailedPageAgainOnTheNextScroll() throws Exception {
        setPremium(true);
        Object[][] screens = {
                {second.class, ViewIds.movie_list}, {popular.class, ViewIds.movie_list},
                {PopularTV_Activity.class, ViewIds.tvListView}, {AIRINGTODAYTV.class, ViewIds.tvListView},
                {TopratedTV.class, ViewIds.tvListView}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            // Page 2's first row must be the same with and without the failed tries, so retries
            // neither skip nor repeat a page. The screen's simple name labels a mismatch.
            assertEquals(screen.getSimpleName(), firstRowOfPageTwo(screen, null, (Integer) s[1], false),
                    firstRowOfPageTwo(screen, null, (Integer) s[1], true));
        }
    }

    @Test
    public void popularUpcomingAndTvListsLoadPageTwoOnScrollAndRowsOpenTrailers() throws Exception {
        Object[][] screens = {
                {popular.class, ViewIds.movie_list, trailer_activity.class},
                {UpcomingMovieActivity.class, ViewIds.movie_list, trailer_activity.class},
                {PopularTV_Activity.class, ViewIds.tvListView, tvtrailer.class},
                {AIRINGTODAYTV.class, ViewIds.tvListView, tvtrailer.class},
                {TopratedTV.class, ViewIds.tvListView, tvtrailer.class}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) s[0], null);
            ListView list = a.findViewById((Integer) s[1]);
            // Five rows of page 1, then a scroll must bring page 2 (six or more). The first row
            // then opens the trailer screen matching the list, movie or TV.
            waitRows(list, 5);
            scrollToEnd(list);
            waitRows(list, 6);
            tapRowOpens(list, a, (Class<?>) s[2]);
        }
    }

    @Test
    public void rowButtonsOpenTheScreensForPremiumUsersAndThePaywallOtherwise() throws Exception {
        FragmentActivity movies = open(popular.class, null);
        ListView list = movies.findViewById(ViewIds.movie_list);
        waitRows(list, 1);
        // The row view is built straight from the adapter and kept. After premium is set the same
        // button opens the recommendations, so the flag is read when the button is clicked.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(ViewIds.recommended_button).performClick();
        // The paywall is added through a fragment transaction, so the looper is idled before
        // looking it up by tag, and nothing must have been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(movies.getSupportFragmentManager().findFragmentByTag("PaywallBottomSheet") instanceof PaywallBottomSheet);
        assertNull(started(movies));

        setPremium(true);
        row.findViewById(ViewIds.recommended_button).performClick();
        Intent next = started(movies);
        assertEquals(RecommendedMoviesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(idOfRow(list, 0), next.getIntExtra("id", -1));

        FragmentActivity tv = open(PopularTV_Activity.class, null);
        ListView tvList = tv.findViewById(ViewIds.tvListView);
        waitRows(tvList, 1);
        // Premium is still true here, so the TV row's similar button must open the similar-series
        // screen with that row's id.
        tvList.getAdapter().getView(0, null, tvList).findViewById(ViewIds.similar_button).performClick();
        next = started(tv);
        assertEquals(SimilarTVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(idOfRow(tvList, 0), next.getIntExtra("id", -1));
    }
}
