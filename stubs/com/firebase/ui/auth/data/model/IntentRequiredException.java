// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), whose Maven Central POM imports
// a BOM that only Google's repository serves: a flow step that can only go on once an activity has
// been started.
package com.firebase.ui.auth.data.model;

import android.content.Intent;

public class IntentRequiredException extends Exception {
    private final Intent intent;
    private final int requestCode;

    public IntentRequiredException(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
