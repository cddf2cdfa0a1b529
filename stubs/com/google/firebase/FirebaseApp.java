package com.google.firebase;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the Firebase SDK's app object (stubs/, see README): Firebase is a service not
 * rebuilt here; its Auth, Firestore and Messaging stand-ins keep their state in this process.
 */
public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** For tests: signs out and forgets every user, document, snapshot listener and token. */
    public static void resetForTests() {
        FirebaseAuth.getInstance().resetStandIn();
        FirebaseFirestore.getInstance().resetStandIn();
        FirebaseMessaging.getInstance().resetStandIn();
    }
}
