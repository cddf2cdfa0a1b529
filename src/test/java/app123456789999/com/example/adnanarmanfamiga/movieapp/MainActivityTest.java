/*
 * Tests the launcher MainActivity, with FirebaseApp reset before each test so the signed-out path
 * is the default. userDoc reads a users document straight from getResult(), so tests poll it while
 * the app writes in the background. signInThroughUi completes the sign-in UI activity from the
 * intent the launcher started and hands back its result code for receiveResult. scrollPosition
 * reads the launcher's private poster position by reflection, and autoScrollStopsWhenDestroyed
 * uses it to prove the poster timer ends with the activity.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import signin.SignInUiActivity;

/** The launcher: posters and sign-in buttons when signed out, guest and e-mail sign-in, and the signed-in starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
        FirebaseApp.resetForTests();
    }

    /**
     * Returns the current result of the read task without waiting, so callers wrap it in
     * Loopers.idleUntil when the document is written asynchronously.
     */
    static DocumentSnapshot userDoc(String uid) {
        return FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult();
    }

    /** Fills and submits the sign-in UI stand-in opened by the given intent; returns its result code. */
    static int signInThroughUi(Intent uiIntent, String email, String name) {
        // The intent is copied so the one recorded by the launcher stays unchanged for the
        // receiveResult call that follows.
        SignInUiActivity ui = Robolectric.buildActivity(SignInUiActivity.class, new Intent(uiIntent)).setup().get();
        ((TextView) ui.findViewById(android.R.id.text1)).setText(email);
        ((TextView) ui.findViewById(android.R.id.text2)).setText(name);
        // button1 submits the filled fields; the UI must finish, and its result code is what the
        // launcher is then given.
        ui.findViewById(android.R.id.button1).performClick();
        assertTrue(ui.isFinishing());
        return shadowOf(ui).getResultCode();
    }

    /** The poster strip's auto-scroll position, which each scroll step advances. */
    static int scrollPosition(Activity activity) throws Exception {
        // getDeclaredField finds only fields declared on the concrete class, so scrollPosition
        // must live on the activity class itself, not a superclass.
        Field f = activity.getClass().getDeclaredField("scrollPosition");
        f.setAccessible(true);
        return f.getInt(activity);
    }

    /** Destroys the finished start screen and checks that its poster auto-scroll stopped with it. */
    static void autoScrollStopsWhenDestroyed(ActivityController<?> controller) throws Exception {
        // The position is read after destroy and again after three more seconds. At one step a
        // second, a scroll still running would have moved it by about three.
        controller.pause().stop().destroy();
        int position = scrollPosition(controller.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(position, scrollPosition(controller.get()));
    }

    @Test
    public void signedOutShowsPostersAndBothButtons() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView posters = activity.findViewById(R.id.movieRecyclerView);
        // Posters arrive asynchronously, so idling continues until the adapter has items before
        // the scroll is timed.
        Loopers.idleUntil(() -> posters.getAdapter() != null && posters.getAdapter().getItemCount() > 0, 10000);
        // 4.5 seconds at one step a second yields steps to positions 0 to 3, so the last visible
        // index is at least 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500)); // one step a second: 0, 1, 2, 3
        assertTrue(((LinearLayoutManager) posters.getLayoutManager()).findLastVisibleItemPosition() >= 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emailSignInButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guestSignInButton).getVisibility());
    }

    @Test
    public void guestSignInCreatesProfileAndOpensMain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView posters = activity.findViewById(R.id.movieRecyclerView);
        Loopers.idleUntil(() -> posters.getAdapter() != null && posters.getAdapter().getItemCount() > 0, 10000);
        activity.findViewById(R.id.guestSignInButton).performClick();
        Loopers.idleUntil(activity::isFinishing, 5000);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The profile and its fcmToken are written in the background; the wait ends only when the
        // token is present and non-empty, and the name must then read Anonymous.
        Loopers.idleUntil(() -> userDoc(uid).getString("fcmToken") != null && !userDoc(uid).getString("fcmToken").isEmpty(), 5000);
        assertEquals("Anonymous", userDoc(uid).getString("userName"));
        assertTrue(ShadowToast.showedToast("Welcome Anonymous!"));
        assertEquals(MAIN.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        autoScrollStopsWhenDestroyed(controller);
    }

    @Test
    public void emailSignInOpensMainAndCancelShowsFailure() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.emailSignInButton).performClick();
        // The e-mail button starts the sign-in UI for a result, and this intent is the one the
        // result is later delivered against.
        Intent uiIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Activity.RESULT_OK, signInThroughUi(uiIntent, "ann@example.com", "Ann"));
        // Robolectric does not carry a finished activity's result back on its own, so the launcher
        // is handed RESULT_OK with no data by hand.
        shadowOf(activity).receiveResult(uiIntent, Activity.RESULT_OK, null);
        assertTrue(ShadowToast.showedToast("Welcome Ann"));
        assertEquals(MAIN.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Loopers.idleUntil(() -> userDoc(uid).exists(), 5000);
        assertEquals("ann@example.com", userDoc(uid).getString("email"));

        // Signing out and building a fresh launcher gives the signed-out screen again for the
        // cancel case.
        FirebaseAuth.getInstance().signOut();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.emailSignInButton).performClick();
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.showedToast("Sign-in failed. Please try again."));
        assertEquals("signin.action.SIGN_IN", shadowOf(again).getNextStartedActivity().getAction()); // nothing after the UI
        assertFalse(again.isFinishing()); // the buttons stay for another try
    }

    @Test
    public void signedInGoesStraightToMain() {
        // Already signed in, the launcher must finish during setup and start MAIN without showing
        // its buttons.
        FirebaseAuth.getInstance().signInAnonymously();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MAIN.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationStartOpensMainThenChatWithThatUser() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        Map<String, Object> bob = new HashMap<>();
        bob.put("userId", "bob");
        bob.put("userName", "Bob");
        FirebaseFirestore.getInstance().collection("users").document("bob").set(bob);
        // The userId extra marks a start from a notification. The launcher looks that user up to
        // fill userName, so that user's document is written first.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("userId", "bob");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // The lookup is asynchronous, so the looper is idled until the launcher finishes.
        Loopers.idleUntil(activity::isFinishing, 5000);
        Intent chat = shadowOf(activity).getNextStartedActivity(); // the latest first: ChatActivity above MAIN
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob", chat.getStringExtra("userId"));
        assertEquals("Bob", chat.getStringExtra("userName"));
        assertEquals(MAIN.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
