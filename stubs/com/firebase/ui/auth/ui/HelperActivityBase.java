// Stand-in for FirebaseUI Auth (see data.model.IntentRequiredException): an activity of a sign-in
// flow, which ends the flow with a result.
package com.firebase.ui.auth.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class HelperActivityBase extends AppCompatActivity {

    /** Sets resultCode and data as this activity's result and finishes. */
    public void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
