/*
 * Shows where a movie can be watched, split into flat-rate, rental and purchase lists, for the
 * country chosen in a country picker. onCreate reads the movie id from the launching intent, gives
 * each list a two-row horizontal grid and requests providers for the picker's starting country.
 * Each later country change sends a new request. The callback looks up the selected country's
 * entry in the response and replaces all three adapters, or clears them and shows a toast when
 * that country has no entry.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider;

import app.home.ViewIds;
import app.home.LayoutIds;
import app.home.StringIds;

import adapters.ProviderAdapter;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.WatchProviderCountryDetail;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.WatchProviderInfo;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.WatchProvidersResponse;

import com.hbb20.CountryCodePicker;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchProvidersActivity extends AppCompatActivity {
    private RecyclerView flatrateList, rentList, buyList;
    /**
     * These fields hold the adapters built by the most recent callback that had data for its
     * country. The lists reference the same objects.
     */
    private ProviderAdapter flatrateAdapter, rentAdapter, buyAdapter;
    private CountryCodePicker countryPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWatchProviders);

        countryPicker = findViewById(ViewIds.countryCodePicker);
        flatrateList = findViewById(ViewIds.flatrateRecyclerView);
        rentList = findViewById(ViewIds.rentRecyclerView);
        buyList = findViewById(ViewIds.buyRecyclerView);

        // If the extra is missing, the id is 0 and the request is still sent with 0.
        int movieId = getIntent().getIntExtra("id", 0);
        // The first fetch uses whatever country the picker shows when the screen opens.
        String initialCountryCode = countryPicker.getSelectedCountryNameCode();

        // Each list gets its layout manager here, before any adapter exists. The adapters only
        // arrive later from the asynchronous callback.
        configureGrid(flatrateList);
        configureGrid(rentList);
        configureGrid(buyList);
        fetchProviders(movieId, initialCountryCode);

        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                String newCountryCode = countryPicker.getSelectedCountryNameCode();
                // The country code is captured per request, so each callback knows which country
                // it was asked for.
                fetchProviders(movieId, newCountryCode);
                // This runs right after the request is queued, before the answer arrives. It
                // therefore touches only the adapters left by an earlier answer, and the new data
                // appears when the callback swaps the adapters.
                notifyListsChanged();
            }
        });
    }

    private void fetchProviders(int movieId, String countryCode) {
        // The request carries only the movie id and API key, not the country. The response lists
        // every country, and the lookup below picks one.
        Call<WatchProvidersResponse> call = MovieApiService.getInstance().getMovieApi()
                .getWatchProviders(movieId, getString(StringIds.api_key));
        call.enqueue(new Callback<WatchProvidersResponse>() {
            @Override
            public void onResponse(Call<WatchProvidersResponse> call, Response<WatchProvidersResponse> response) {
                // An answer for a country no longer selected is dropped.
                if (!countryCode.equals(countryPicker.getSelectedCountryNameCode())) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Results are looked up by the picker's code, for example US. A code with no
                    // entry gives null and takes the else branch.
                    WatchProviderCountryDetail detail = response.body().getResults().get(countryCode);
                    if (detail != null) {
                        List<WatchProviderInfo> flatrate = detail.getFlatrate();
                        List<WatchProviderInfo> rent = detail.getRent();
                        List<WatchProviderInfo> buy = detail.getBuy();

                        // Each adapter gets its own category list plus the same image base URL and
                        // the country's link. Adapters are rebuilt on every answer rather than
                        // updated in place.
                        flatrateAdapter = new ProviderAdapter(flatrate, "https://image.tmdb.org/t/p/w500", detail.getLink());
                        rentAdapter = new ProviderAdapter(rent, "https://image.tmdb.org/t/p/w500", detail.getLink());
                        buyAdapter = new ProviderAdapter(buy, "https://image.tmdb.org/t/p/w500", detail.getLink());

                        flatrateList.setAdapter(flatrateAdapter);
                        rentList.setAdapter(rentAdapter);
                        buyList.setAdapter(buyAdapter);
                    } else {
                        // The lists are emptied so the previous country's providers do not stay
                        // under the new country.
                        flatrateList.setAdapter(null);
                        rentList.setAdapter(null);
                        buyList.setAdapter(null);
                        Toast.makeText(WatchProvidersActivity.this, "No watch providers available for " + countryCode, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This covers an unsuccessful HTTP status or an empty body. The lists keep
                    // whatever they showed before.
                    Toast.makeText(WatchProvidersActivity.this, "Failed to fetch watch providers", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WatchProvidersResponse> call, Throwable t) {
                // onFailure is called when no HTTP response arrives, such as a network error. The
                // lists are left unchanged.
                Toast.makeText(WatchProvidersActivity.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists without an adapter are skipped; all three have none until a country with providers is
     * answered, and again after one without.
     */
    private void notifyListsChanged() {
        if (flatrateList.getAdapter() != null) flatrateList.getAdapter().notifyDataSetChanged();
        if (rentList.getAdapter() != null) rentList.getAdapter().notifyDataSetChanged();
        if (buyList.getAdapter() != null) buyList.getAdapter().notifyDataSetChanged();
    }

    private void configureGrid(RecyclerView view) {
        // In a horizontal grid the span count sets the rows, so items fill two rows and scroll
        // sideways.
        view.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
    }
}
