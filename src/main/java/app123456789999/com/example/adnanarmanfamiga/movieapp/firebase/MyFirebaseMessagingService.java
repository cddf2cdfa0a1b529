/*
 * Handles push messages and token changes from Firebase Cloud Messaging. A message with a data
 * payload queues one background job (MyWorker). A notification payload with a non-null body
 * becomes a local notification that opens MAIN when tapped. A new registration token is written to
 * the signed-in user's Firestore document; with no signed-in user it is not stored here, and
 * SignInActivity's profile sync writes it after login.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.firebase;

import app.home.DrawableIds;
import app.home.StringIds;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app123456789999.com.example.adnanarmanfamiga.movieapp.MAIN;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Each data message queues its own one-time job, since the work is not enqueued under a unique
     * name.
     */
    private void scheduleWork() {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                .build();

        WorkManager.getInstance(this).beginWith(workRequest).enqueue();
    }

    private void showNotification(String messageBody) {

        Intent intent = new Intent(this, MAIN.class);
        // If MAIN is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE keeps the wrapped intent fixed; recent Android versions require a
        // mutability flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        String channelId = getString(StringIds.notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(getString(StringIds.notification_title))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps its existing importance, so
            // repeating this for every message keeps the first settings.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 means each new notification replaces the one before it.
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            scheduleWork();
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

            String body = remoteMessage.getNotification().getBody();
            if (body != null) {

                showNotification(body);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {

        Log.d("MyFirebaseMsgService", "Refreshed token received");

        sendTokenToServer(token);

    }

    /** Stores the token as fcmToken on the signed-in user's document, as MainActivity does. */
    private void sendTokenToServer(String token) {
        if (FirebaseUtil.currentUserId() != null) {
            FirebaseUtil.currentUserDetails().update("fcmToken", token);
        }
    }
}
