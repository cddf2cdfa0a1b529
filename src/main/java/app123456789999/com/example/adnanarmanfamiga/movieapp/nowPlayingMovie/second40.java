/*
 * Shows page 2 of the now-playing list, opened from the footer button of second's non-premium
 * screen, and loads an interstitial ad shown the moment it arrives. onCreate starts Mobile Ads,
 * the movie request and the ad load together, so the ad may cover the screen before or after the
 * list appears. The footer button opens second60 for page 3, and a movie tap opens
 * trailer_activity with that movie's id.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import com.google.android.gms.ads.MobileAds;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class second40 extends AppCompatActivity {

    /**
     * Null until the reply arrives; the click listener that reads it is set in showMovies, after
     * the assignment.
     */
    List<Result> movies;
    Button moreButton;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_movie_list);

        // The initialization result is ignored; the ad load below does not wait for it.
        MobileAds.initialize(this, status -> onMobileAdsInitialized(status));

        // Fixed page 2; a failed or unsuccessful request leaves the screen empty apart from a
        // toast, with no retry.
        MovieApiService.getInstance()
                .getMovieApi()
                .getNowPlayingMovies(
                        getString(StringIds.api_key),
                        "en-US",
                        2,
                        false)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.isSuccessful()) {
                            Example responseBody = response.body();
                            // The rows shown and movies are the same list, so click positions
                            // index into it directly.
                            movies = responseBody.getResults();
                            showMovies(movies);
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "Please, Check Your Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        Toast.makeText(getApplicationContext(),
                                "Please, Check Your Internet Connection",
                                Toast.LENGTH_SHORT).show();
                    }
                });

        loadInterstitial();
    }

    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // AdMob initialization callback
    }

    /**
     * Loads one interstitial each time onCreate runs; success stores it and shows it straight
     * away.
     */
    private void loadInterstitial() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(StringIds.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // Not an override. It is reached only through onAdLoaded.
                    public void onInterstitialLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load leaves the field null, so showInterstitial skips showing.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd i) {
                        onInterstitialLoaded(i);
                    }
                });
    }

    private void showMovies(List<Result> ms) {
        ListView lv = findViewById(ViewIds.movie_list);
        MovieListAdapter adp = new MovieListAdapter(this, ms, getSupportFragmentManager());
        View footer = View.inflate(this, LayoutIds.list_footer, null);
        // Added before setAdapter, which every ListView version accepts; the footer follows the
        // movie rows, so with 20 movies it takes position 20.
        lv.addFooterView(footer);
        lv.setAdapter(adp);
        moreButton = footer.findViewById(ViewIds.more_button);
        // Each press starts a new second60, which requests page 3.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(second40.this, second60.class);
                startActivity(intent);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row follows the movie rows; a tap on it outside its button does nothing.
                if (position >= movies.size()) return;
                // Index matches position because there is no header row.
                int movieId = movies.get(position).getId();
                Intent intent = new Intent(second40.this, trailer_activity.class);
                intent.putExtra("id", movieId);
                startActivity(intent);
            }
        });
    }

    private void showInterstitial() {
        // Shows nothing unless a load has succeeded.
        if (interstitialAd != null) {
            interstitialAd.show(second40.this);
        }
    }
}
