// Stand-in for FirebaseUI Auth (see data.model.IntentRequiredException): the result of a sign-in
// flow.
package com.firebase.ui.auth;

import android.content.Intent;

public final class IdpResponse {
    private IdpResponse() {
    }

    /** The result data for a flow that failed with e: an intent carrying e under "error". */
    public static Intent getErrorIntent(Exception e) {
        return new Intent().putExtra("error", e);
    }
}
