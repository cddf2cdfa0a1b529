/*
 * Checks ResolutionHelper, which turns an exception into the matching platform call on an activity
 * or fragment and returns a flag. An IntentRequiredException leads to startActivityForResult with
 * its request code, and a PendingIntentRequiredException to startIntentSenderForResult. In these
 * cases it returns false when it consumed the exception and true for one it leaves to the caller.
 * Both tests run on a HelperActivityBase built by Robolectric, whose ShadowActivity records
 * started intents and sender requests.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import app.input.ResolutionHelper;
import com.firebase.ui.auth.data.model.IntentRequiredException;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.ui.FragmentBase;
import com.firebase.ui.auth.ui.HelperActivityBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ResolutionHelperTest {

    /**
     * FLAG_IMMUTABLE is needed because newer platform levels reject a PendingIntent created
     * without a mutability flag; the wrapped intent is never launched, only its sender is
     * compared.
     */
    private static PendingIntent pending(Activity activity) {
        return PendingIntent.getActivity(activity, 0, new Intent("pending"), PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void activityStartsIntentOrIntentSender() {
        HelperActivityBase activity = Robolectric.buildActivity(HelperActivityBase.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent intent = new Intent("resolve");
        // Request code 7 travels from the exception to startActivityForResult unchanged.
        assertFalse(ResolutionHelper.resolveForActivity(activity, new IntentRequiredException(intent, 7)));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("resolve", started.intent.getAction());
        assertEquals(7, started.requestCode);

        PendingIntent pendingIntent = pending(activity);
        assertFalse(ResolutionHelper.resolveForActivity(activity, new PendingIntentRequiredException(pendingIntent, 8)));
        // The sender is compared rather than the PendingIntent itself, since the sender is what
        // reaches the activity.
        assertEquals(pendingIntent.getIntentSender(), shadow.getLastIntentSenderRequest().intentSender);
        assertEquals(8, shadow.getLastIntentSenderRequest().requestCode);

        // An exception of no resolvable kind returns true, starts nothing and leaves the activity
        // running.
        assertTrue(ResolutionHelper.resolveForActivity(activity, new IllegalStateException("other")));
        assertFalse(activity.isFinishing());

        // A sender that fails ends the activity, cancelled, with the failure as its result.
        shadow.setThrowIntentSenderException(true);
        // Still returns false here: the failure is consumed by finishing the activity instead of
        // being handed back.
        assertFalse(ResolutionHelper.resolveForActivity(activity, new PendingIntentRequiredException(pendingIntent, 9)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // The "error" extra carries the exception as a Serializable value.
        assertTrue(shadow.getResultIntent().getSerializableExtra("error") instanceof Exception);
    }

    @Test
    public void fragmentStartsIntentOrIntentSender() {
        HelperActivityBase activity = Robolectric.buildActivity(HelperActivityBase.class).setup().get();
        FragmentBase fragment = new FragmentBase();
        // commitNow attaches the fragment synchronously, so it already has a host activity when
        // resolveForFragment is called; it is added by tag only and has no view.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "step").commitNow();
        ShadowActivity shadow = shadowOf(activity);

        assertFalse(ResolutionHelper.resolveForFragment(fragment, new IntentRequiredException(new Intent("resolve"), 7)));
        // The fragment's request is recorded on the host activity's shadow, because the fragment
        // starts it through its activity.
        assertEquals("resolve", shadow.getNextStartedActivityForResult().intent.getAction());

        PendingIntent pendingIntent = pending(activity);
        assertFalse(ResolutionHelper.resolveForFragment(fragment, new PendingIntentRequiredException(pendingIntent, 8)));
        assertEquals(pendingIntent.getIntentSender(), shadow.getLastIntentSenderRequest().intentSender);

        // A plain Exception is also handed back with true, matching the IllegalStateException case
        // on the activity.
        assertTrue(ResolutionHelper.resolveForFragment(fragment, new Exception("other")));
    }
}
