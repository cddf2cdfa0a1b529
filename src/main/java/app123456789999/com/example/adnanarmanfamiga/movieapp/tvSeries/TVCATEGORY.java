/*
 * Menu screen leading to three TV series lists: popular, airing today and top rated. Each button
 * first checks for a connection and shows a long toast instead of opening its list when offline. A
 * banner ad is loaded unless the stored premium flag is set. The lifecycle methods pause, resume
 * and destroy that banner together with the screen.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries;

import app.home.LayoutIds;
import app.home.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.utill.Connectivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class TVCATEGORY extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(LayoutIds.activityTvCategory);

        boolean premium = SharedPrefUtil.isPremium(this);

        // The ads library is started with a callback that ignores its status, and the code goes on
        // to the ad request without waiting for it.
        MobileAds.initialize(this, TVCATEGORY::onAdsInitialized);

        adView = findViewById(ViewIds.adView);

        // For premium users the banner is hidden and no ad request is made.
        if (premium) {
            adView.setVisibility(View.GONE);
        } else {
            AdRequest request =
                    new AdRequest.Builder().build();
            adView.loadAd(request);
        }

        Button popularTvBtn = findViewById(ViewIds.popularTvButton);
        Button airingBtn = findViewById(ViewIds.airingTodayButton);
        Button topRateBtn = findViewById(ViewIds.topRatedButton);

        popularTvBtn.setOnClickListener(v -> openPopularTv(v));
        airingBtn.setOnClickListener(v -> openAiringToday(v));
        topRateBtn.setOnClickListener(v -> openTopRated(v));
    }

    private static void onAdsInitialized(InitializationStatus status) {
    }

    private void openPopularTv(View view) {
        // Connectivity is checked at each tap, so a connection made after the screen opened is
        // picked up.
        if (Connectivity.isConnected(getApplicationContext())) {
            Intent intent = new Intent(this, PopularTV_Activity.class);
            startActivity(intent);
        } else {
            showToast("Please, Check Your Internet Connection");
        }
    }

    private void openAiringToday(View view) {
        if (Connectivity.isConnected(getApplicationContext())) {
            Intent intent = new Intent(this, AIRINGTODAYTV.class);
            startActivity(intent);
        } else {
            showToast("Please, Check Your Internet Connection");
        }
    }

    private void openTopRated(View view) {
        if (Connectivity.isConnected(getApplicationContext())) {
            Intent intent = new Intent(this, TopratedTV.class);
            startActivity(intent);
        } else {
            showToast("Please, Check Your Internet Connection");
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause and resumed after its resume, so it
        // runs only while the screen is active.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void showToast(String message) {
        // Uses the long duration, unlike the short toasts on the list screens.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
