/*
 * Drives the movie and TV trailer screens under Robolectric: the video list, the embedded player
 * and its fullscreen mode, the cast list with its premium gate, and comments. open() launches a
 * screen with an "id" extra and waits until both the trailers and cast adapters exist. Two shared
 * scenarios, videosPlayerAndCast and comments, take the screen class and id, so both screens go
 * through identical checks. The premium flag in SharedPrefUtil's preferences is reset to false
 * before every test, and a test turns it on only where it checks premium behaviour.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity.PersonActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.usermanager.ProfileActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

/** The movie and TV trailer screens on the TMDB and Firestore stand-ins: videos, player, cast, comments. */
@RunWith(RobolectricTestRunner.class)
public class TrailerActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
        FirebaseApp.resetForTests();
        // Every test starts as a non-premium user, so taps on the cast and trailers show the
        // paywall unless a test opts in.
        setPremium(false);
    }

    static void setPremium(boolean premium) {
        // commit() makes the write visible before the next line reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefUtil.PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(SharedPrefUtil.KEY_PREMIUM, premium).commit();
    }

    static void idle(BooleanSupplier until) throws InterruptedException {
        // Polls the given condition while driving loopers, for up to 10000 ms.
        Loopers.idleUntil(until, 10000);
    }

    /** A row as the list shows it: a holder created and bound by the screen's own adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binds through the adapter without layout. The returned view is not attached to the list,
        // and each call makes a fresh holder, so tests call row() again after data changes to read
        // the new text.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static <T extends AppCompatActivity> ActivityController<T> open(Class<T> screen, int id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        RecyclerView videos = controller.get().findViewById(ViewIds.trailers_recycler);
        RecyclerView cast = controller.get().findViewById(ViewIds.cast_recycler);
        // setup() returns before the asynchronous loads finish, so this waits until both adapters
        // have been set.
        idle(() -> videos.getAdapter() != null && cast.getAdapter() != null);
        return controller;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the exact runtime class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static WebView webViewIn(View view) {
        // Depth-first search that returns the first WebView found, or null when the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void videosPlayerAndCast(Class<? extends AppCompatActivity> screen, int id, String prefix) throws Exception {
        ActivityController<? extends AppCompatActivity> controller = open(screen, id);
        AppCompatActivity a = controller.get();
        RecyclerView videos = a.findViewById(ViewIds.trailers_recycler);
        // Reads the adapter's private "videos" list by reflection, through an unchecked cast.
        List<Result> shown = (List<Result>) field(videos.getAdapter(), "videos");
        // Expected keys are the per-screen prefix plus a fixed suffix; for the movie screen, index
        // 0 is "m01teasyyyy" and index 1 is "m01trail1xx".
        assertEquals(prefix + "teasyyyy", shown.get(0).getKey());
        assertEquals(prefix + "trail1xx", shown.get(1).getKey());
        // The player was initialised through the library: once the network is up its WebView loads the IFrame page.
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        // Calls onAvailable on every registered network callback, which stands for the network
        // coming up and lets the player start loading.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        WebView player = webViewIn(a.findViewById(ViewIds.youtube_player_view));
        // Waits until the WebView has received its page through loadDataWithBaseURL.
        idle(() -> shadowOf(player).getLastLoadDataWithBaseURL() != null);
        assertEquals(3, ((RecyclerView) a.findViewById(ViewIds.cast_recycler)).getAdapter().getItemCount());

        // The player goes fullscreen (the WebView shows its custom view); Back leaves fullscreen
        // through the player, which brings the comments back, and stays on the screen.
        WebChromeClient chrome = shadowOf(player).getWebChromeClient();
        // Passes the client's own onHideCustomView as the exit callback, so leaving fullscreen
        // goes back through the chrome client.
        chrome.onShowCustomView(new View(a), chrome::onHideCustomView);
        assertEquals(View.GONE, a.findViewById(ViewIds.comments_recycler).getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.comments_recycler).getVisibility());
        assertEquals(View.GONE, a.findViewById(ViewIds.fullscreen_container).getVisibility());
        assertFalse(a.isFinishing());

        // Once the screen is gone, new comments no longer reach its list.
        controller.pause().stop().destroy();
        Map<String, Object> late = new HashMap<>();
        late.put("userId", "u-late");
        late.put("commentText", "Late");
        late.put("timestamp", 1L);
        late.put("likes", 0);
        FirebaseFirestore.getInstance().collection("movies").document(String.valueOf(id))
                .collection("comments").document("c-late").set(late);
        // Drains the looper so that any listener still attached would deliver the new comment. A
        // count of 0 shows the comment did not reach the destroyed screen's list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) a.findViewById(ViewIds.comments_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void movieScreenShowsVideosReversedInitialisesPlayerAndCast() throws Exception {
        videosPlayerAndCast(trailer_activity.class, 1001, "m01");
    }

    @Test
    public void tvScreenShowsVideosReversedInitialisesPlayerAndCast() throws Exception {
        videosPlayerAndCast(tvtrailer.class, 2001, "t01");
    }

    @Test
    public void castAndTrailerTapsNeedPremium() throws Exception {
        // Non-premium, as set in setUp.
        trailer_activity a = open(trailer_activity.class, 1001).get();
        RecyclerView cast = a.findViewById(ViewIds.cast_recycler);
        RecyclerView videos = a.findViewById(ViewIds.trailers_recycler);

        row(cast, 0).performClick();
        idle(() -> a.getSupportFragmentManager().findFragmentByTag("PaywallBottomSheet") != null);
        // The paywall is shown instead of a new activity being started.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Removes the sheet, so the next wait must find a newly shown one rather than this one.
        a.getSupportFragmentManager().beginTransaction()
                .remove(a.getSupportFragmentManager().findFragmentByTag("PaywallBottomSheet")).commitNow();
        row(videos, 0).performClick();
        idle(() -> a.getSupportFragmentManager().findFragmentByTag("PaywallBottomSheet") != null);

        // Once premium is set, the same kind of tap opens PersonActivity, here with person_id 503
        // for cast row 1.
        setPremium(true);
        row(cast, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(503, next.getIntExtra("person_id", -1));
    }

    private void comments(Class<? extends AppCompatActivity> screen, int id) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // An anonymous account does not count as an email sign-in for posting.
        auth.signInAnonymously();
        AppCompatActivity a = open(screen, id).get();
        EditText input = a.findViewById(ViewIds.comment_input);
        View post = a.findViewById(ViewIds.post_button);
        RecyclerView list = a.findViewById(ViewIds.comments_recycler);

        input.setText("Great film");
        post.performClick();
        assertEquals("Sign in using Email to post a comment!", ShadowToast.getTextOfLatestToast());

        auth.signInWithEmail("ann@example.com", "Ann");
        // A comment of spaces only is rejected as empty.
        input.setText("   ");
        post.performClick();
        assertEquals("Comment cannot be empty!", ShadowToast.getTextOfLatestToast());

        input.setText("Great film");
        post.performClick();
        idle(() -> list.getAdapter().getItemCount() == 1);
        // A successful post clears the input box.
        assertEquals("", input.getText().toString());

        Map<String, Object> other = new HashMap<>();
        other.put("userId", "u-other");
        other.put("userName", "Bob");
        other.put("commentText", "Too long");
        // Timestamp 5 is older than the comment just posted, so this comment sorts first, at index
        // 0.
        other.put("timestamp", 5L);
        other.put("likes", 0);
        FirebaseFirestore.getInstance().collection("movies").document(String.valueOf(id))
                .collection("comments").document("c-other").set(other);
        idle(() -> list.getAdapter().getItemCount() == 2);

        // Another user's comment (oldest first): no edit or delete, like and tap work.
        View others = row(list, 0);
        // The edit button is hidden, but its click handler still checks ownership and refuses with
        // a toast.
        assertEquals(View.GONE, others.findViewById(ViewIds.comment_edit_button).getVisibility());
        others.findViewById(ViewIds.comment_edit_button).performClick();
        assertEquals("You are not authorized to edit this comment!", ShadowToast.getTextOfLatestToast());
        others.findViewById(ViewIds.comment_delete_button).performClick();
        assertEquals("You are not authorized to delete this comment!", ShadowToast.getTextOfLatestToast());
        others.findViewById(ViewIds.comment_like_button).performClick();
        // Calls row() again on each poll because the earlier view holds the binding made before
        // the like.
        idle(() -> "1 likes".equals(((TextView) row(list, 0).findViewById(ViewIds.comment_likes)).getText().toString()));
        others.performClick();
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u-other", profile.getStringExtra("userId"));

        // Own comment: Edit opens the edit dialog, Delete deletes.
        View own = row(list, 1);
        assertEquals(View.VISIBLE, own.findViewById(ViewIds.comment_edit_button).getVisibility());
        own.findViewById(ViewIds.comment_edit_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Edit Comment", shadowOf(dialog).getTitle().toString());
        // Opening the edit dialog leaves the comment count unchanged.
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) shadowOf(dialog).getView()).setText("Great film, twice");
        // The positive button saves the edited text, which the row shows once rebound.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(() -> "Great film, twice".equals(((TextView) row(list, 1).findViewById(ViewIds.comment_text)).getText().toString()));
        row(list, 1).findViewById(ViewIds.comment_delete_button).performClick();
        idle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Comment deleted!", ShadowToast.getTextOfLatestToast());

        // Signed out, like and post ask for an e-mail sign-in.
        auth.signOut();
        // After sign-out, a like is refused with the email sign-in toast.
        row(list, 0).findViewById(ViewIds.comment_like_button).performClick();
        assertEquals("Sign in using Email to like a comment!", ShadowToast.getTextOfLatestToast());
        post.performClick();
        assertEquals("Sign in using Email to post a comment!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movieCommentsPostEditDeleteLikeAndOpenProfile() throws Exception {
        comments(trailer_activity.class, 1001);
    }

    @Test
    public void tvCommentsPostEditDeleteLikeAndOpenProfile() throws Exception {
        comments(tvtrailer.class, 2001);
    }
}
