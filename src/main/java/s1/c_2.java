package s1;

import android.content.Intent;

/**
 * A step that can only go on once an activity has been started: the intent (b) and its request code (c).
 */
public class c_2 extends Exception {
    private final Intent intent;
    private final int requestCode;

    public c_2(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent b() {
        return intent;
    }

    public int c() {
        return requestCode;
    }
}
