/*
 * Loads a single page of top-rated movies into a ListView whose footer button starts the next
 * screen of the chain. The page number, the next screen and the ad flag are final fields fixed by
 * the constructor, so subclasses change only those three values and reuse onCreate. The list
 * request and the interstitial load run side by side. The list is built only if a page arrives,
 * and the ad is shown whenever its load completes.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second screen of the non-premium top-rated chain: page 2 and an interstitial, with a footer button
 * to toprated60. toprated60 and toprated80 are the same screen for pages 3 and 4, without the ad.
 */
public class toprated40 extends androidx.appcompat.app.AppCompatActivity {

    List<Result> movies;
    private final int page;
    private final Class<?> next;
    private final boolean withAd;

    /**
     * Android creates activities through a public no-argument constructor, so each screen in the
     * chain needs its own, passing its values to the protected one.
     */
    public toprated40() {
        this(2, toprated60.class, true);
    }

    protected toprated40(int page, Class<?> next, boolean withAd) {
        this.page = page;
        this.next = next;
        this.withAd = withAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityTopRated);
        // Ads are initialized only on screens that show one, and the empty callback ignores the
        // initialization status.
        if (withAd) MobileAds.initialize(this, status -> { });

        MovieApiService.getInstance()
                .getMovieApi()
                .getTopRatedMovies(getString(StringIds.api_key), "en-US", page, false)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Kept in the field and also passed on. setUpList's parameter shadows
                            // the field, and both the list and the click handler use that
                            // parameter.
                            movies = response.body().getResults();
                            setUpList(movies);
                        } else {
                            // No list is built on an error response, so the screen stays without
                            // rows.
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

        // Shown as soon as it loads, as on the other pages with an ad.
        if (withAd) InterstitialAd.load(this, getString(StringIds.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.show(toprated40.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    private void setUpList(List<Result> movies) {
        ListView listView = findViewById(ViewIds.topRatedList);
        View footer = View.inflate(this, LayoutIds.list_footer, null);
        // With 20 movies, positions 0 to 19 are movies and position 20 is this footer, which the
        // click handler below skips.
        listView.addFooterView(footer);
        listView.setAdapter(new MovieListAdapter(this, movies, getSupportFragmentManager()));
        footer.findViewById(ViewIds.more_button).setOnClickListener(v ->
                startActivity(new Intent(this, next)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The footer row follows the movie rows; a tap on it outside its button does nothing.
            if (position >= movies.size()) return;
            Intent i = new Intent(this, trailer_activity.class);
            i.putExtra("id", movies.get(position).getId());
            startActivity(i);
        });
    }
}
