package app.input;

import android.app.PendingIntent;
import android.content.IntentSender;

import app.attributes.g_2;

import u1.c_2;

/**
 * Starts the resolution carried by an exception, from either a fragment or an activity. Two
 * exception types are recognised; any other is left to the caller.
 */
public abstract class ResolutionHelper {

    private static void startFragmentIntentSender(
            u1.b_2 fragment,
            PendingIntent pendingIntent,
            int requestCode
    ) {
        try {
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
            // c_2 or this cast throws.
            c_2 activity = (c_2) fragment.requireActivity();
            activity.R(0, g_2.m(e));
        }
    }

    private static void startActivityIntentSender(
            c_2 activity,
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
            // A send failure is handed to the activity rather than rethrown, so the caller still
            // gets false.
            activity.R(0, g_2.m(e));
        }
    }

    // Returns false when the exception was handled by starting a resolution
    public static boolean resolveForFragment(
            u1.b_2 fragment,
            Exception exception
    ) {
        if (exception instanceof s1.c_2) {
            s1.c_2 resolvable = (s1.c_2) exception;
            fragment.startActivityForResult(
                    resolvable.b(),
                    resolvable.c()
            );
            return false;
        }
        if (exception instanceof s1.d_2) {
            s1.d_2 resolvable = (s1.d_2) exception;
            startFragmentIntentSender(
                    fragment,
                    resolvable.b(),
                    resolvable.c()
            );
            return false;
        }
        // true tells the caller the exception was not a recognised type and still needs handling.
        return true;
    }

    /**
     * Same contract as resolveForFragment, but the activity starts the resolution and receives its
     * result.
     */
    public static boolean resolveForActivity(
            c_2 activity,
            Exception exception
    ) {
        if (exception instanceof s1.c_2) {
            s1.c_2 resolvable = (s1.c_2) exception;
            activity.startActivityForResult(
                    resolvable.b(),
                    resolvable.c()
            );
            return false;
        }
        if (exception instanceof s1.d_2) {
            s1.d_2 resolvable = (s1.d_2) exception;
            startActivityIntentSender(
                    activity,
                    resolvable.b(),
                    resolvable.c()
            );
            return false;
        }
        return true;
    }
}
