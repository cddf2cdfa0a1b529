/*
 * Runs the social features end to end under Robolectric: profiles, following, the followers and
 * following lists, profile editing, chat access and recent chats. Each test signs users in through
 * signIn, which also creates the users/{uid} document, and calling signIn again switches the
 * current user so a test can look from the other side. Helpers build activities, drain the main
 * looper and read Firestore documents back synchronously, so assertions compare stored fields
 * directly. List assertions go through rows(), which lays the RecyclerView out before reading the
 * text of each row.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.usermanager.ProfileActivity;

/** Profiles, follows, chat and recent chats on the Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @Before
    public void setUp() {
        // Runs before every test. Later assertions, such as exact follower lists, a recent-chat
        // count of 2 and a missing profile document, assume no documents remain from an earlier
        // test.
        StandIns.start();
        FirebaseApp.resetForTests();
    }

    /** Signs the user in (anonymous when email is null) and writes the profile as MainActivity does. */
    static String signIn(String email, String name) {
        // The display name is also passed as the second argument of the email sign-in.
        if (email == null) FirebaseAuth.getInstance().signInAnonymously();
        else FirebaseAuth.getInstance().signInWithEmail(email, name);
        // The user signed in just above is now the current user, and its uid keys the profile
        // document.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> doc = new HashMap<>();
        doc.put("userId", uid);
        doc.put("userName", name);
        doc.put("userProfileUrl", "");
        doc.put("followers", new ArrayList<String>());
        doc.put("following", new ArrayList<String>());
        doc.put("email", email == null ? "" : email);
        // The document is written only when it is absent. Signing an existing user in again, as
        // the tests do to switch back, therefore keeps their followers and following: when alice
        // signs in a second time, bob stays in her followers.
        if (!userDoc(uid).exists()) FirebaseFirestore.getInstance().collection("users").document(uid).set(doc);
        return uid;
    }

    static void idle() {
        // Runs every task queued on the main looper, including callbacks posted there by
        // asynchronous work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DocumentSnapshot userDoc(String uid) {
        // Reads the task's result at once, so the get() task must already be complete;
        // Task.getResult throws on a task that is still pending.
        return FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult();
    }

    static List<?> list(String uid, String field) {
        // A field that is absent yields null, so a caller's isEmpty() or contains() would throw
        // NullPointerException.
        return (List<?>) userDoc(uid).get(field);
    }

    static ProfileActivity profile(String uid) {
        // The "userId" extra chooses whose profile is shown, which can differ from the signed-in
        // user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", uid);
        // setup() runs create, start and resume. The idle that follows delivers the profile load
        // before any assertion runs.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Text of the view with the given id in each row of the list, top to bottom. */
    static List<String> rows(RecyclerView list, int id) throws Exception {
        idle();
        // The RecyclerView creates child views only after measure and layout. A 2000-pixel-high
        // layout fits every row these tests produce, and getChildCount counts only the rows that
        // were laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static ChatActivity chatFromMessageButton(String otherUid) {
        ProfileActivity profile = profile(otherUid);
        profile.findViewById(ViewIds.messageButtonId).performClick();
        // The click only records the intent. The chat screen is then built from that same intent,
        // so it gets exactly the extras the profile screen supplied.
        Intent next = shadowOf(profile).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, next).setup().get();
    }

    static void send(ChatActivity chat, String message) throws Exception {
        ((EditText) chat.findViewById(ViewIds.chatMessageInput)).setText(message);
        chat.findViewById(ViewIds.sendMessageButton).performClick();
        // An empty input box is the sign that the send finished, with a 5000 ms limit.
        Loopers.idleUntil(() -> text(chat, ViewIds.chatMessageInput).isEmpty(), 5000);
        Thread.sleep(5); // the next message gets a later timestamp
    }

    @Test
    public void usersFollowEachOtherAndSeeCountsAndLists() throws Exception {
        // bob signs in last, so he is the current user and the viewer of alice's profile.
        String alice = signIn("alice@example.com", "Alice");
        String bob = signIn("bob@example.com", "Bob");
        ProfileActivity aliceSeenByBob = profile(alice);
        TextView follow = aliceSeenByBob.findViewById(ViewIds.followButtonId);
        assertEquals("FOLLOW", follow.getText().toString());
        follow.performClick();
        // The button text changes only after the follow write completes, so the test polls for it
        // instead of asserting straight away.
        Loopers.idleUntil(() -> follow.getText().toString().equals("UNFOLLOW"), 5000);
        assertEquals(List.of(bob), list(alice, "followers"));
        follow.performClick();
        Loopers.idleUntil(() -> follow.getText().toString().equals("FOLLOW"), 5000);
        // Unfollowing removes the entry from both documents: alice's followers and bob's
        // following.
        assertTrue(list(alice, "followers").isEmpty() && list(bob, "following").isEmpty());
        follow.performClick();
        // A third click follows again, leaving bob as alice's follower for the counts checked
        // below.
        Loopers.idleUntil(() -> list(alice, "followers").contains(bob), 5000);

        // Switches back to alice. Her document already exists, so signIn does not overwrite the
        // followers just written.
        signIn("alice@example.com", "Alice");
        profile(bob).findViewById(ViewIds.followButtonId).performClick();
        Loopers.idleUntil(() -> list(bob, "followers").contains(alice), 5000);
        ProfileActivity own = profile(alice);
        // Both counts are 1: bob follows alice, and alice now follows bob.
        assertEquals("1", text(own, ViewIds.followersCountId));
        assertEquals("1", text(own, ViewIds.followingCountId));
        own.findViewById(ViewIds.followersButtonId).performClick();
        RecyclerView users = own.findViewById(ViewIds.userListViewId);
        Loopers.idleUntil(() -> users.getAdapter() != null, 5000);
        assertEquals(List.of("Bob"), rows(users, ViewIds.userNameText));
        // Tapping a row starts ProfileActivity with that user's id as "userId".
        users.getChildAt(0).performClick();
        assertEquals(bob, shadowOf(own).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void profileSaveValidatesAndStoresCountryUpperCased() throws Exception {
        String alice = signIn("alice@example.com", "Alice");
        // The anonymous user signs in last and becomes the current user for MAIN.
        String anon = signIn(null, "Anonymous");
        // Adds alice to the anonymous user's following directly in Firestore, before the save
        // below, to show that saving the profile keeps it.
        FirebaseFirestore.getInstance().collection("users").document(anon).update("following", FieldValue.arrayUnion(alice));
        MAIN main = Robolectric.buildActivity(MAIN.class).setup().get();
        main.findViewById(ViewIds.navProfileButton).performClick();
        idle();
        EditText name = main.findViewById(ViewIds.usernameInputId);
        EditText email = main.findViewById(ViewIds.emailInputId);
        assertEquals("Anonymous", name.getText().toString());
        assertTrue(email.isEnabled()); // the anonymous account types its own e-mail

        // "ab" is 2 characters, below the minimum of 3, so save only sets an error.
        name.setText("ab");
        main.findViewById(ViewIds.saveButtonId).performClick();
        assertEquals("Username length should be at least 3 chars", name.getError().toString());
        name.setText("Neo");
        email.setText("not-an-email");
        main.findViewById(ViewIds.saveButtonId).performClick();
        assertEquals("Please provide a valid email", email.getError().toString());
        // After both rejected saves, draining the looper and checking the stored name shows that
        // nothing was written.
        idle();
        assertEquals("Anonymous", userDoc(anon).getString("userName"));

        email.setText("neo@example.com");
        main.findViewById(ViewIds.saveButtonId).performClick();
        Loopers.idleUntil(() -> ShadowToast.showedToast("Updated successfully"), 5000);
        assertEquals("Neo", userDoc(anon).getString("userName"));
        assertEquals("neo@example.com", userDoc(anon).getString("email"));
        // The test never sets a country, yet the stored value is the upper-case "INDIA".
        assertEquals("INDIA", userDoc(anon).getString("country"));
        // The stored fcmToken must equal the token the messaging instance returns.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), userDoc(anon).getString("fcmToken"));
        assertEquals(List.of(alice), list(anon, "following")); // set() without merge keeps the follows

        // The following list opens inside MAIN's profile view and holds the one user added above.
        main.findViewById(ViewIds.followingButtonId).performClick();
        RecyclerView users = main.findViewById(ViewIds.userListViewId);
        Loopers.idleUntil(() -> users.getAdapter() != null, 5000);
        assertEquals(List.of("Alice"), rows(users, ViewIds.userNameText));
        users.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(alice, next.getStringExtra("userId"));
    }

    @Test
    public void profileWithoutDocumentOffersNoSaveAndListsStillOpen() throws Exception {
        // Signs in without the signIn helper, so no users/{uid} document exists.
        FirebaseAuth.getInstance().signInWithEmail("dan@example.com", "Dan"); // no users/{uid} yet
        MAIN main = Robolectric.buildActivity(MAIN.class).setup().get();
        main.findViewById(ViewIds.navProfileButton).performClick();
        idle();
        assertEquals("Failed to load profile", ShadowToast.getTextOfLatestToast());
        // Without a document the save button is hidden.
        assertEquals(android.view.View.GONE, main.findViewById(ViewIds.saveButtonId).getVisibility());
        main.findViewById(ViewIds.followersButtonId).performClick();
        RecyclerView users = main.findViewById(ViewIds.userListViewId);
        Loopers.idleUntil(() -> users.getAdapter() != null, 5000);
        // The list still opens, with an adapter holding zero rows rather than no adapter.
        assertEquals(0, users.getAdapter().getItemCount());
    }

    @Test
    public void anonymousChatNeedsPremium() {
        String bob = signIn("bob@example.com", "Bob");
        // The anonymous user is now the current user viewing bob's profile.
        signIn(null, "Anonymous");
        ProfileActivity profile = profile(bob);
        profile.findViewById(ViewIds.messageButtonId).performClick();
        assertTrue(ShadowToast.showedToast("Can't chat with Anonymous user!"));
        // The refusal starts no activity.
        assertNull(shadowOf(profile).getNextStartedActivity());
        // commit() writes synchronously, so the next click already sees the premium flag.
        profile.getSharedPreferences("movieapp_prefs", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).commit();
        profile.findViewById(ViewIds.messageButtonId).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatShowsOnBothSidesAndRecentChatsNewestFirst() throws Exception {
        String bob = signIn("bob@example.com", "Bob");
        String carol = signIn("carol@example.com", "Carol");
        // alice signs in last and sends both messages.
        signIn("alice@example.com", "Alice");
        ChatActivity toBob = chatFromMessageButton(bob);
        assertEquals("Bob", text(toBob, ViewIds.chatName));
        send(toBob, "Hi Bob");
        // Sent after the message to bob, and the pause in send gives it the later timestamp.
        send(chatFromMessageButton(carol), "Hi Carol");

        MAIN main = Robolectric.buildActivity(MAIN.class).setup().get();
        main.findViewById(ViewIds.navChatsButton).performClick();
        idle();
        RecyclerView chats = main.findViewById(ViewIds.recentChatsViewId);
        Loopers.idleUntil(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() == 2, 5000);
        // Newest conversation first: Carol, whose message is later, comes before Bob.
        assertEquals(List.of("Carol", "Bob"), rows(chats, ViewIds.chatName));
        send(toBob, "Still there?"); // the open list reorders live
        // rows() drains the looper, which lets the open list take in the new message and move Bob
        // to the top.
        assertEquals(List.of("Bob", "Carol"), rows(chats, ViewIds.chatName));
        // The signed-in user's own last message is shown with the "You : " prefix.
        assertEquals("You : Still there?", rows(chats, ViewIds.lastMessageTextView).get(0));

        // Switches to bob to check the other side of the same conversation.
        signIn("bob@example.com", "Bob");
        MAIN bobMain = Robolectric.buildActivity(MAIN.class).setup().get();
        bobMain.findViewById(ViewIds.navChatsButton).performClick();
        idle();
        RecyclerView bobChats = bobMain.findViewById(ViewIds.recentChatsViewId);
        Loopers.idleUntil(() -> bobChats.getAdapter() != null && bobChats.getAdapter().getItemCount() == 1, 5000);
        assertEquals(List.of("Alice"), rows(bobChats, ViewIds.chatName));
        bobChats.getChildAt(0).performClick();
        // The chat screen is built from the intent the row tap started.
        ChatActivity toAlice = Robolectric.buildActivity(ChatActivity.class, shadowOf(bobMain).getNextStartedActivity()).setup().get();
        RecyclerView messages = toAlice.findViewById(ViewIds.chatMessageRecyclerViewId);
        send(toAlice, "Hello Alice");
        // Messages are listed oldest first and include both participants' messages.
        assertEquals(List.of("Hi Bob", "Still there?", "Hello Alice"), rows(messages, ViewIds.chatMessageText));
        RecyclerView aliceSide = toBob.findViewById(ViewIds.chatMessageRecyclerViewId);
        // alice's earlier chat screen is still live and receives bob's reply as well.
        assertEquals(List.of("Hi Bob", "Still there?", "Hello Alice"), rows(aliceSide, ViewIds.chatMessageText));
    }
}
