/*
 * Checks MAIN and its Home tab. Every test builds a fresh MAIN after setUp has reset FirebaseApp
 * and cleared the premium flag. Started screens are read back through next(), which yields null
 * when nothing was started, and setOnline(false) removes the network to reach the offline
 * branches. The nav buttons must swap fragments in mainFrameLayout, and the home buttons must open
 * the list screens. The ad button needs time to load first, and logout and account deletion both
 * end at MainActivity. A last test checks that premium hides the banner on TVCATEGORY.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.R;
import app.home.RecentChatsFragment;
import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem.EmotionBasedRecommenderActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second;
import app123456789999.com.example.adnanarmanfamiga.movieapp.popularMovie.popular;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.search;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated;
import app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries.TVCATEGORY;
import app123456789999.com.example.adnanarmanfamiga.movieapp.upcomingMovie.UpcomingMovieActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;
import models.UserModel;

/** MAIN and its Home tab: greeting, screen buttons, the rewarded ad, logout, account deletion; the TV menu banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Runs before every test. FirebaseApp is reset so no sign-in or stored document carries over,
     * and premium is cleared because tvMenuShowsBannerUnlessPremium writes true into shared
     * preferences.
     */
    @Before
    public void setUp() {
        StandIns.start();
        FirebaseApp.resetForTests();
        MovieListsTest.setPremium(false);
    }

    private static MAIN openMain() {
        return Robolectric.buildActivity(MAIN.class).setup().get();
    }

    /**
     * Each call takes one intent off the shadow's queue, so a second call after a single click
     * returns null.
     */
    private static String next(MAIN main) {
        android.content.Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Only false has an effect: it clears the active network, so the screen sees no connection for
     * the rest of that test; passing true leaves things as they are.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void mainHostsHomeChatsProfileAndOpensMood() {
        FirebaseAuth.getInstance().signInWithEmail("ann@example.com", "Ann");
        // The user document holding the name is written before MAIN opens, and the greeting must
        // read it back as "Welcome" plus that name.
        FirebaseUtil.currentUserDetails().set(new UserModel(FirebaseUtil.currentUserId(), "Ann", "", ""));
        MAIN main = openMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.mainFrameLayout) instanceof HomeFragment);
        assertEquals("Welcome Ann", ((TextView) main.findViewById(R.id.welcomeTextView)).getText().toString());
        main.findViewById(ViewIds.navChatsButton).performClick();
        // Fragment transactions commit asynchronously, so the main looper is idled before checking
        // which fragment now fills mainFrameLayout.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.mainFrameLayout) instanceof RecentChatsFragment);
        main.findViewById(ViewIds.navProfileButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.mainFrameLayout) instanceof ProfileFragment);
        // The mood button starts an activity instead of swapping a fragment, so it is checked
        // through the started intent.
        main.findViewById(ViewIds.navMoodButton).performClick();
        assertEquals(EmotionBasedRecommenderActivity.class.getName(), next(main));
    }

    @Test
    public void buttonsOpenScreensAndOfflineOnlyTvOpens() {
        FirebaseAuth.getInstance().signInAnonymously();
        MAIN main = openMain();
        assertEquals("Welcome Anonymous!", ((TextView) main.findViewById(R.id.welcomeTextView)).getText().toString());
        // ids and screens are parallel arrays: clicking the button at index i must start the
        // activity at the same index, e.g. index 4 is the search button and the search screen.
        int[] ids = {R.id.IDuc, R.id.IDnowplay, R.id.IDpopular, R.id.IDtoprated, R.id.IDSearch, R.id.IDtvseries};
        Class<?>[] screens = {UpcomingMovieActivity.class, second.class, popular.class, toprated.class, search.class, TVCATEGORY.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
        // Offline, search only toasts and starts nothing, while the TV button still opens its
        // menu.
        setOnline(false);
        main.findViewById(R.id.IDSearch).performClick();
        assertEquals("Please, Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        main.findViewById(R.id.IDtvseries).performClick();
        assertEquals(TVCATEGORY.class.getName(), next(main));
    }

    @Test
    public void showAdNeedsALoadedAdThenThanksAndReloads() {
        FirebaseAuth.getInstance().signInAnonymously();
        MAIN main = openMain();
        View showAd = main.findViewById(R.id.IDShowAd);
        // The first click comes before any ad has loaded and only toasts. Two seconds of idling
        // let the load finish.
        showAd.performClick();
        assertEquals("Ad not loaded yet", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        showAd.performClick();
        // With an ad loaded, a click shows it in a dialog and thanks the user. The task still
        // scheduled on the main looper afterwards is taken as the reload of the next ad.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Thank you so much for supporting us", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        setOnline(false);
        showAd.performClick();
        // The offline wording here has no comma, unlike the search button's message above; both
        // strings are matched exactly.
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutDeletesTokenSignsOutAndOpensStart() {
        FirebaseAuth.getInstance().signInAnonymously();
        // The token is read before logout because logout must delete it, so that a later
        // getToken() yields a different value.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        MAIN main = openMain();
        main.findViewById(R.id.LogoutID).performClick();
        // Idling lets the asynchronous sign-out and token deletion finish before their results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNotEquals(token, FirebaseMessaging.getInstance().getToken().getResult());
        assertEquals(MainActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void deleteAccountAsksThenDeletes() {
        FirebaseAuth.getInstance().signInWithEmail("dee@example.com", "Dee");
        MAIN main = openMain();
        main.findViewById(R.id.deleteAccoutID).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(ShadowToast.showedToast("Account deleted successfully"));
        assertEquals(MainActivity.class.getName(), next(main));
        // Once the account is gone, a second click must only report that no user is logged in.
        main.findViewById(R.id.deleteAccoutID).performClick();
        assertEquals("No user is logged in.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tvMenuShowsBannerUnlessPremium() {
        // Built with premium false from setUp, so the banner must be visible and read "Ad".
        TVCATEGORY tv = Robolectric.buildActivity(TVCATEGORY.class).setup().get();
        AdView banner = tv.findViewById(ViewIds.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
        // A new TVCATEGORY is built after setting the flag, and that screen must hide its banner
        // with GONE.
        MovieListsTest.setPremium(true);
        tv = Robolectric.buildActivity(TVCATEGORY.class).setup().get();
        assertEquals(View.GONE, tv.findViewById(ViewIds.adView).getVisibility());
    }
}
