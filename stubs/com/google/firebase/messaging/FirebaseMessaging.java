package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Stand-in for Firebase Cloud Messaging (stubs/, see README): a registration token of this process. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The current token; a new one after deleteToken. */
    public synchronized Task<String> getToken() {
        // Makes a random UUID in this process and returns it at once; FCM fetches its token from
        // its servers asynchronously.
        if (token == null) token = UUID.randomUUID().toString();
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    /** For tests (FirebaseApp.resetForTests). */
    public synchronized void resetStandIn() {
        token = null;
    }
}
