/*
 * Opens the URL passed in the extra_url intent extra inside a WebView with JavaScript and DOM
 * storage enabled, and closes at once if no URL is given. Links the page follows with an intent:,
 * market: or https: scheme are sent out as ACTION_VIEW intents, and other links load in the
 * WebView itself.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider;

import app.home.ViewIds;
import app.home.LayoutIds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWebView);

        WebView webView = findViewById(ViewIds.webView);
        // This is null when the extra is absent, which leads to finish() below.
        String url = getIntent().getStringExtra("extra_url");

        if (url != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // Hand intent:, market: and https: links to an external app
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingURL) {
                    // Only a toast is shown. The activity stays open with whatever the WebView
                    // displays.
                    Toast.makeText(WebViewActivity.this, "Error loading page: " + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The prefix checks are case-sensitive. For example, an http: link stays in
                    // the WebView, while an https: link opens outside it.
                    if(url.startsWith("intent:") || url.startsWith("market:") || url.startsWith("https:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no installed app accepts the intent, the link is still treated as
                            // handled, so the WebView does not load it either.
                            Toast.makeText(WebViewActivity.this, "No app found to handle this action", Toast.LENGTH_SHORT).show();
                        }
                        // Returning true stops the WebView from loading this URL itself.
                        return true; // handled
                    }
                    return false; // let WebView handle other URLs
                }
            });
            webView.loadUrl(url);
        } else {
            // With no URL there is nothing to show, so the activity closes immediately.
            finish();
        }
    }
}
