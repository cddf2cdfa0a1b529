/*
 * Reads the premium flag from the app's private preferences file; a missing key counts as not
 * premium.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.utils;

import android.content.Context;

public class SharedPrefUtil {
    /**
     * Whatever code writes the flag must use this same file name and key, or isPremium keeps
     * returning false.
     */
    public static final String PREFS = "movieapp_prefs";
    public static final String KEY_PREMIUM = "isPremium";

    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false);
    }
}
