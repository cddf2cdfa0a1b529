/*
 * Tests SignInActivity with Firebase: guest sign-in, e-mail sign-in through the sign-in UI's
 * intent, and the profile document that e-mail sign-in writes. setUp starts StandIns and resets
 * FirebaseApp before each test. Asynchronous results are awaited with Loopers.idleUntil and a
 * timeout in milliseconds. Shared steps, such as driving the UI intent, reading a user document
 * and checking auto-scroll on destroy, come from MainActivityTest.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.firebase.SignInActivity;

/** The second start screen: posters, guest sign-in, and e-mail sign-in updating an existing profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
        FirebaseApp.resetForTests();
    }

    @Test
    public void guestSignInOpensMain() throws Exception {
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity activity = controller.get();
        RecyclerView posters = activity.findViewById(ViewIds.poster_recycler);
        // Waits up to 10000 ms for the poster list to have rows before the guest click, then up to
        // 5000 ms for that click to finish the activity.
        Loopers.idleUntil(() -> posters.getAdapter() != null && posters.getAdapter().getItemCount() > 0, 10000);
        activity.findViewById(ViewIds.anonymous_sign_in_button).performClick();
        Loopers.idleUntil(activity::isFinishing, 5000);
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertTrue(ShadowToast.showedToast("Welcome Anonymous!"));
        // Checked after finishing, by which point the start of the main screen has been recorded.
        assertEquals(MAIN.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The controller is handed over so the shared check can destroy this screen and confirm
        // that poster auto-scroll stops.
        MainActivityTest.autoScrollStopsWhenDestroyed(controller);
    }

    @Test
    public void emailSignInUpdatesProfileAndCancelShowsFailure() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(ViewIds.sign_in_button).performClick();
        // The intent for the sign-in UI is captured so it can be run by hand and its result fed
        // back.
        Intent uiIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MainActivityTest.signInThroughUi(uiIntent, "cy@example.com", "Cy");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A document with an old userName exists before the result arrives, so the check below
        // proves sign-in updates an existing profile.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.singletonMap("userName", "old"));
        // Feeding RESULT_OK back is what triggers the welcome toast, the finish and the profile
        // update.
        shadowOf(activity).receiveResult(uiIntent, Activity.RESULT_OK, null);
        assertTrue(ShadowToast.showedToast("Welcome Cy"));
        assertTrue(activity.isFinishing());
        // The Firestore write is asynchronous, so this polls until userName changes from "old" to
        // the signed-in name.
        Loopers.idleUntil(() -> "Cy".equals(MainActivityTest.userDoc(uid).getString("userName")), 5000);
        // The messaging token is stored on the same document under fcmToken.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), MainActivityTest.userDoc(uid).getString("fcmToken"));

        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // With a user still signed in, a new SignInActivity finishes during setup instead of
        // showing its buttons.
        assertTrue(again.isFinishing());
        FirebaseAuth.getInstance().signOut();
        again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        again.findViewById(ViewIds.sign_in_button).performClick();
        // RESULT_CANCELED from the UI leads to the failure toast and keeps the screen open for
        // another try.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.showedToast("Sign-in failed. Please try again."));
        assertFalse(again.isFinishing());
    }
}
