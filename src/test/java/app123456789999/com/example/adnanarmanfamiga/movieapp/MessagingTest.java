/*
 * Calls MyFirebaseMessagingService's callbacks directly on a Robolectric-built service, with
 * FirebaseApp reset and a fresh service built before each test. Messages come from a Bundle of
 * string pairs. Keys under gcm.notification. are read as the notification part by RemoteMessage,
 * and other keys are plain data. A data message must enqueue one MyWorker run that succeeds
 * without posting anything. Only a notification with a body is posted, on the app's channel with
 * MAIN as its target. A new token lands in the signed-in user's document.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app123456789999.com.example.adnanarmanfamiga.movieapp.firebase.MyFirebaseMessagingService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.firebase.MyWorker;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;

/** Push messages: data schedules MyWorker, a notification body is posted and opens MAIN, a new token is stored. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        FirebaseApp.resetForTests();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Arguments alternate key and value; an odd count reads past the array end and throws. A
     * sender is always set under "from".
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(b);
    }

    @Test
    public void dataMessageRunsWorker() throws Exception {
        service.onMessageReceived(message("movieId", "7"));
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The work runs off the main thread, so idling goes on until exactly one job tagged with
        // MyWorker's class name has succeeded. A failed future lookup surfaces as an
        // AssertionError.
        Loopers.idleUntil(() -> {
            try {
                List<WorkInfo> infos = work.getWorkInfosByTag(MyWorker.class.getName()).get();
                return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void notificationWithBodyIsPostedAndOpensMain() {
        // A notification with only a title must post nothing.
        service.onMessageReceived(message("gcm.notification.title", "only a title"));
        assertEquals(0, shadowOf(notifications).size());
        service.onMessageReceived(message("gcm.notification.body", "New trailer"));
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("New trailer", shadowOf(n).getContentText().toString());
        // The posted channel must match the channel id string resource, and the content intent
        // must target MAIN.
        assertEquals(service.getString(app.home.StringIds.notification_channel_id), n.getChannelId());
        assertEquals(MAIN.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenIsStoredOnSignedInUser() {
        FirebaseAuth.getInstance().signInAnonymously();
        // The signed-in user's document is written first; onNewToken must then put the new token
        // into its fcmToken field, read back synchronously.
        FirebaseUtil.currentUserDetails().set(Collections.singletonMap("userName", "Anonymous"));
        service.onNewToken("token-2");
        assertEquals("token-2", FirebaseUtil.currentUserDetails().get().getResult().getString("fcmToken"));
    }
}
