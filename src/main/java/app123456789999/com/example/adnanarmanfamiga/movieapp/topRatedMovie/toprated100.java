/*
 * Shows one fixed page of top-rated movies, page 5, with a footer button, and loads an
 * interstitial ad that is shown as soon as it arrives. onCreate starts the ads SDK, the movie
 * request and the ad load one after another, and each finishes on its own callback. A successful
 * movie reply goes to setUpList, which builds the list and footer and sets up taps on rows. The
 * footer button returns to the main screen with a new task.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie;

import app.home.ViewIds;
import app.home.LayoutIds;
import app.home.StringIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import app123456789999.com.example.adnanarmanfamiga.movieapp.MAIN;
import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class toprated100 extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Set from the movie reply; setUpList receives the same list as a parameter.
     */
    List<Result> movies;
    /**
     * Assigned in setUpList, so it is null until a movie reply has succeeded.
     */
    Button footerButton;
    /**
     * Holds the last loaded ad, or null after a failed load.
     */
    private InterstitialAd interstitialAd;

    /**
     * The ad initialisation, the movie request and the ad load are all started here and may finish
     * in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityTopRated);

        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(
                this,
                (InitializationStatus initializationStatus) -> onAdsInitialized(initializationStatus)
        );

        // Load movies
        MovieApiService.getInstance()
                .getMovieApi()
                .getTopRatedMovies(getString(StringIds.api_key), "en-US", 5, false)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        // Only a successful reply builds the list; otherwise the screen keeps its
                        // empty layout.
                        if (response.isSuccessful()) {
                            Example r = response.body();
                            movies = r.getResults();
                            setUpList(movies);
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

        // Load interstitial ad
        loadInterstitialAd();
    }

    // Called when Google Ads initialization completes
    private static void onAdsInitialized(InitializationStatus initializationStatus) {
        // Called when the SDK is ready to serve ads
    }

    /**
     * The movies parameter hides the field of the same name; the click listener below reads this
     * parameter.
     */
    private void setUpList(List<Result> movies) {
        ListView listView = findViewById(ViewIds.topRatedList);
        MovieListAdapter adapter = new MovieListAdapter(this, movies, getSupportFragmentManager());
        View view = View.inflate(this, LayoutIds.list_footer, null);
        // The footer is added before the adapter is set, so it shows after the last movie row.
        listView.addFooterView(view);
        listView.setAdapter(adapter);

        footerButton = view.findViewById(ViewIds.more_button);
        // The footer button leads to openMain instead of to more pages.
        footerButton.setOnClickListener(this::openMain);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list that backs the adapter, so positions match the rows above the
                // footer; a tap on the footer outside its button does nothing.
                if (position >= movies.size()) return;
                int movieId = movies.get(position).getId();
                Intent i = new Intent(toprated100.this, trailer_activity.class);
                i.putExtra("id", movieId);
                startActivity(i);
            }
        });
    }

    private void openMain(View v) {
        Toast.makeText(getApplicationContext(),
                "Coming Soon Next... Let's enjoy other category now",
                Toast.LENGTH_SHORT).show();
        Intent i = new Intent(toprated100.this, MAIN.class);
        // NEW_TASK together with CLEAR_TASK clears the current task before the main screen starts,
        // so Back from there does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource.
        InterstitialAd.load(this, getString(StringIds.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Keeps the ad and shows it at once, with no wait for any user action.
                        toprated100.this.interstitialAd = interstitialAd;
                        showInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load the field is cleared, so showInterstitialAd does
                        // nothing.
                        toprated100.this.interstitialAd = null;
                    }
                });
    }

    private void showInterstitialAd() {
        // The null check covers a call made before any ad has loaded or after a failed load.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
}
