package s1;

import android.app.PendingIntent;

/**
 * A step that can only go on once a pending intent has been sent: the pending intent (b) and its request code (c).
 */
public class d_2 extends Exception {
    private final PendingIntent pendingIntent;
    private final int requestCode;

    public d_2(PendingIntent pendingIntent, int requestCode) {
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }

    public PendingIntent b() {
        return pendingIntent;
    }

    public int c() {
        return requestCode;
    }
}
