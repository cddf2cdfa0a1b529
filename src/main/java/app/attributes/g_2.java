package app.attributes;

import android.content.Intent;

/**
 * The result of a sign-in flow that failed.
 */
public final class g_2 {
    private g_2() {
    }

    /** The result data for a flow that failed with e: an intent carrying e under "error". */
    public static Intent m(Exception e) {
        return new Intent().putExtra("error", e);
    }
}
