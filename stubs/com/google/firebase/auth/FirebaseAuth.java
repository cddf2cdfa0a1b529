package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth (stubs/, see README): sign-in is a service not rebuilt here. Users and
 * the current user live in this process; an e-mail user is signed in by the sign-in UI stand-in.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> emailUsers = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        // Each call makes a new user with a fresh uid, unlike the real call, which returns the
        // anonymous user already signed in.
        return signedIn(new FirebaseUser(UUID.randomUUID().toString(), null, null));
    }

    /** Stand-in only (used by signin.SignInUiActivity): signs in the e-mail user, created with the name on first use. */
    public synchronized Task<AuthResult> signInWithEmail(String email, String displayName) {
        FirebaseUser user = emailUsers.get(email);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString(), email, displayName);
            emailUsers.put(email, user);
        }
        return signedIn(user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void remove(FirebaseUser user) {
        if (user.getEmail() != null) emailUsers.remove(user.getEmail());
        if (currentUser == user) currentUser = null;
    }

    /** For tests (FirebaseApp.resetForTests). */
    public synchronized void resetStandIn() {
        emailUsers.clear();
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
