/*
 * Shows where a TV series can be watched, grouped into flat-rate, rental and purchase lists, for
 * the country set in a country picker. onCreate takes the series id from the intent, sets each
 * list to a two-row horizontal grid, and fetches once for the picker's initial country. Every
 * country change fetches again. When an answer arrives for the country still selected, its entry
 * from the per-country results fills all three lists through new adapters, and a country without
 * an entry empties them and shows a toast.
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

public class WatchTVProvidersActivity extends AppCompatActivity {
    private RecyclerView flatrateList, rentList, buyList;
    /**
     * The fields are reassigned on each answer that has data, so they always point at the adapters
     * currently installed in the lists.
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

        // A missing "id" extra yields 0, which is still sent to the API.
        int TVSeriesId = getIntent().getIntExtra("id", 0);
        // This is the picker's selection at creation and is used for the first request only.
        String initialCountryCode = countryPicker.getSelectedCountryNameCode();

        // Layout managers are attached before fetching because the adapters are installed later,
        // from the callback.
        configureGrid(flatrateList);
        configureGrid(rentList);
        configureGrid(buyList);
        fetchProviders(TVSeriesId, initialCountryCode);

        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                String newCountryCode = countryPicker.getSelectedCountryNameCode();
                // Each call binds the code selected now, and the callback later compares it with
                // the picker's current value.
                fetchProviders(TVSeriesId, newCountryCode);
                // Because the fetch is asynchronous, this refreshes the adapters from the previous
                // answer. The new answer replaces them when it lands.
                notifyListsChanged();
            }
        });
    }

    private void fetchProviders(int TVSeriesId, String countryCode) {
        // Only the series id and key are sent. The country filtering happens on the client through
        // the results lookup.
        Call<WatchProvidersResponse> call = MovieApiService.getInstance().getMovieApi()
                .getTVSeriesWatchProviders(TVSeriesId, getString(StringIds.api_key));
        call.enqueue(new Callback<WatchProvidersResponse>() {
            @Override
            public void onResponse(Call<WatchProvidersResponse> call, Response<WatchProvidersResponse> response) {
                // An answer for a country no longer selected is dropped.
                if (!countryCode.equals(countryPicker.getSelectedCountryNameCode())) return;
                if (response.isSuccessful() && response.body() != null) {
                    // The picker's code, such as GB, is used as the key. A country absent from the
                    // results gives null.
                    WatchProviderCountryDetail detail = response.body().getResults().get(countryCode);
                    if (detail != null) {
                        List<WatchProviderInfo> flatrate = detail.getFlatrate();
                        List<WatchProviderInfo> rent = detail.getRent();
                        List<WatchProviderInfo> buy = detail.getBuy();

                        // All three adapters share the image base URL and the country's link but
                        // each receives its own category list.
                        flatrateAdapter = new ProviderAdapter(flatrate, "https://image.tmdb.org/t/p/w500", detail.getLink());
                        rentAdapter = new ProviderAdapter(rent, "https://image.tmdb.org/t/p/w500", detail.getLink());
                        buyAdapter = new ProviderAdapter(buy, "https://image.tmdb.org/t/p/w500", detail.getLink());

                        flatrateList.setAdapter(flatrateAdapter);
                        rentList.setAdapter(rentAdapter);
                        buyList.setAdapter(buyAdapter);
                    } else {
                        // The lists are emptied so the previous country's providers do not stay
                        // visible.
                        flatrateList.setAdapter(null);
                        rentList.setAdapter(null);
                        buyList.setAdapter(null);
                        Toast.makeText(WatchTVProvidersActivity.this, "No watch providers available for " + countryCode, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx status or a null body ends here without touching the lists.
                    Toast.makeText(WatchTVProvidersActivity.this, "Failed to fetch watch providers", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WatchProvidersResponse> call, Throwable t) {
                // This is reached on transport failures where no response was received. The toast
                // shows the throwable's message.
                Toast.makeText(WatchTVProvidersActivity.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void notifyListsChanged() {
        // Null checks are needed because adapters are only set while the answered country has
        // providers.
        if (flatrateList.getAdapter() != null) flatrateList.getAdapter().notifyDataSetChanged();
        if (rentList.getAdapter() != null) rentList.getAdapter().notifyDataSetChanged();
        if (buyList.getAdapter() != null) buyList.getAdapter().notifyDataSetChanged();
    }

    private void configureGrid(RecyclerView view) {
        // With HORIZONTAL orientation, the span of 2 means two rows that scroll left and right.
        view.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
    }
}
