// Stand-in for FirebaseUI Auth (see IntentRequiredException): a flow step that can only go on once
// a pending intent has been sent.
package com.firebase.ui.auth.data.model;

import android.app.PendingIntent;

public class PendingIntentRequiredException extends Exception {
    private final PendingIntent pendingIntent;
    private final int requestCode;

    public PendingIntentRequiredException(PendingIntent pendingIntent, int requestCode) {
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
