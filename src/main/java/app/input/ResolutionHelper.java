/*
 * Resolves FirebaseUI auth exceptions that need user action by starting either an activity or a
 * pending intent, from a fragment or from a helper activity. Each resolve method checks for
 * IntentRequiredException first, then PendingIntentRequiredException, and returns true for any
 * other exception so the caller handles it itself. The result of a started resolution comes back
 * to the same fragment or activity with the exception's request code. If a pending intent cannot
 * be sent, the hosting activity is finished as cancelled, with an error intent built from the
 * failure.
 */
package app.input;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.IntentRequiredException;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.ui.FragmentBase;
import com.firebase.ui.auth.ui.HelperActivityBase;

public abstract class ResolutionHelper {

    private static void startFragmentIntentSender(
            FragmentBase fragment,
            PendingIntent pendingIntent,
            int requestCode
    ) {
        try {
            // No fill-in intent, zero flag masks and no options bundle are passed, so the pending
            // intent is sent as it is.
            fragment.startIntentSenderForResult(
                    pendingIntent.getIntentSender(),
                    requestCode,
                    null,
                    0,
                    0,
                    0,
                    null
            );
        } catch (IntentSender.SendIntentException e) {
            // A send failure is not rethrown but handed to the hosting activity, which must be a
            // HelperActivityBase or this cast throws.
            HelperActivityBase activity = (HelperActivityBase) fragment.requireActivity();
            activity.finish(Activity.RESULT_CANCELED, IdpResponse.getErrorIntent(e));
        }
    }

    private static void startActivityIntentSender(
            HelperActivityBase activity,
            PendingIntent pendingIntent,
            int requestCode
    ) {
        try {
            activity.startIntentSenderForResult(
                    pendingIntent.getIntentSender(),
                    requestCode,
                    null,
                    0,
                    0,
                    0
            );
        } catch (IntentSender.SendIntentException e) {
            // Finishing as cancelled hands the send failure back as an error intent instead of
            // rethrowing it.
            activity.finish(Activity.RESULT_CANCELED, IdpResponse.getErrorIntent(e));
        }
    }

    // Returns false when the exception was handled by starting a resolution
    public static boolean resolveForFragment(
            FragmentBase fragment,
            Exception exception
    ) {
        if (exception instanceof IntentRequiredException) {
            IntentRequiredException resolvable = (IntentRequiredException) exception;
            fragment.startActivityForResult(
                    resolvable.getIntent(),
                    resolvable.getRequestCode()
            );
            return false;
        }
        if (exception instanceof PendingIntentRequiredException) {
            PendingIntentRequiredException resolvable = (PendingIntentRequiredException) exception;
            startFragmentIntentSender(
                    fragment,
                    resolvable.getPendingIntent(),
                    resolvable.getRequestCode()
            );
            return false;
        }
        // Any other type, including a null exception, falls through to here untouched.
        return true;
    }

    /**
     * Mirrors resolveForFragment but starts the resolution from the activity, so results arrive in
     * the activity's onActivityResult.
     */
    public static boolean resolveForActivity(
            HelperActivityBase activity,
            Exception exception
    ) {
        if (exception instanceof IntentRequiredException) {
            IntentRequiredException resolvable = (IntentRequiredException) exception;
            activity.startActivityForResult(
                    resolvable.getIntent(),
                    resolvable.getRequestCode()
            );
            return false;
        }
        if (exception instanceof PendingIntentRequiredException) {
            PendingIntentRequiredException resolvable = (PendingIntentRequiredException) exception;
            startActivityIntentSender(
                    activity,
                    resolvable.getPendingIntent(),
                    resolvable.getRequestCode()
            );
            return false;
        }
        return true;
    }
}
