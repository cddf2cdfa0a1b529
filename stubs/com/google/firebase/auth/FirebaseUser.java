package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for a Firebase Auth user (stubs/, see README): an anonymous or an e-mail user of this process. */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Users of this stand-in have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** Deletes the account; it is signed out if it was the current user. */
    public Task<Void> delete() {
        // Always succeeds here; the real delete can fail when the sign-in is not recent enough.
        FirebaseAuth.getInstance().remove(this);
        return Tasks.forResult(null);
    }
}
