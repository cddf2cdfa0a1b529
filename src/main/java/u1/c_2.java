package u1;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity of a sign-in flow: it starts the resolutions a step asks for and ends the flow with a result.
 */
public class c_2 extends AppCompatActivity {

    /** Ends the flow: sets resultCode and data as this activity's result and finishes. */
    public void R(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
