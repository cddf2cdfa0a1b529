/*
 * Builds WebViewActivity with and without the "extra_url" extra, then checks either the URL its
 * WebView last loaded or that the activity is finishing.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WebViewActivity;

/** WebViewActivity loads "extra_url" and finishes without one. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheExtraUrl() {
        String url = "https://www.themoviedb.org/movie/1006/watch?locale=US";
        WebViewActivity a = open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("extra_url", url));
        assertFalse(a.isFinishing());
        // The shadow WebView records the URL passed to loadUrl.
        assertEquals(url, shadowOf((WebView) a.findViewById(ViewIds.webView)).getLastLoadedUrl());
    }

    @Test
    public void finishesWithoutUrl() {
        // With no extra, the activity is already finishing by the end of setup().
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).isFinishing());
    }
}
