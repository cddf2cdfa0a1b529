/*
 * Shows the TV series recommended for one series, whose id arrives as the "id" intent extra, in a
 * list that grows one page at a time. onCreate reads the id and builds the list. setUpList
 * requests page 1 and attaches the scroll listener. From then on the listener calls loadPage for
 * the next page when the user nears the end. The fields loading, pageFailed, page and totalPages
 * are shared by the listener and the request callbacks, and together they decide whether another
 * request may start. Tapping a row opens the trailer screen for that series.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedTVseries;

import app.home.ViewIds;
import app.home.LayoutIds;
import app.home.StringIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv.PopuarTv;
import app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendedTVActivity extends androidx.appcompat.app.AppCompatActivity {

    private ListView listView;
    private MovieListAdapter adapter;
    /**
     * This is the list given to the adapter; every page is appended to it, so rows stay in page
     * order and each index matches a row position.
     */
    private List<Result> results = new ArrayList<>();
    /**
     * Set from the moment a request is sent until its callback finishes; loadPage ignores any call
     * made while it is true.
     */
    private boolean loading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;
    private int page = 1;
    /**
     * Scrolling is not limited until the first reply arrives, and every successful reply then
     * replaces this with the server's page count.
     */
    private int totalPages = Integer.MAX_VALUE;
    private ProgressBar progressBar;

    // Selected parent series
    private int seriesId = -1;


    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(LayoutIds.activitySeriesList);

        // A missing extra reads as -1, and that ends the screen before any view is looked up or
        // any request is sent.
        seriesId = getIntent().getIntExtra("id", -1);
        if (seriesId == -1) {
            Toast.makeText(this, "No Movie ID provided", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        listView = findViewById(ViewIds.seriesList);
        progressBar = findViewById(ViewIds.progressBar);

        setUpList();
        listView.setOnItemClickListener(this::openTrailer);
    }


    private void setUpList() {
        adapter = new MovieListAdapter(this, results, getSupportFragmentManager());
        listView.setAdapter(adapter);
        // Only page 1 is requested here; every later page comes from the scroll listener, and
        // loading is already true before that listener can fire.
        loadPage(page);
        listView.setOnScrollListener(new RecommendedScrollListener());
    }


    private void openTrailer(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes results directly, because this list has no header or footer rows.
        int selectedSeriesId = results.get(position).getId();
        Intent i = new Intent(this, tvtrailer.class);
        i.putExtra("id", selectedSeriesId);
        startActivity(i);
    }

    private void loadPage(int p) {
        if (loading) return;
        loading = true;
        showProgress();

        // Retrofit sends the request off the main thread and delivers both callbacks on it, so the
        // shared fields are only changed on the main thread.
        MovieApiService.getInstance()
                .getMovieApi()
                .getRecommendedTVseries(
                        seriesId,
                        getString(StringIds.api_key),
                        "en-US",
                        p,
                        false
                )
                .enqueue(new Callback<PopuarTv>() {
                    @Override
                    public void onResponse(Call<PopuarTv> call, Response<PopuarTv> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            PopuarTv data = response.body();
                            // For example, a reply giving 3 pages lets the listener go on to pages
                            // 2 and 3 and then stop, because page < totalPages is false at 3.
                            totalPages = data.getTotalPages();
                            List<Result> newResults = data.getResults();
                            // An empty or missing page adds no rows, but totalPages has still been
                            // updated above.
                            if (newResults != null && !newResults.isEmpty()) {
                                results.addAll(newResults);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Put back, so the next scroll asks for this page again.
                            page--;
                            pageFailed = true;
                            Toast.makeText(RecommendedTVActivity.this,
                                    "Failed to load similar movies. Please check your connection.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        hideProgress();
                        loading = false;
                    }

                    @Override
                    public void onFailure(Call<PopuarTv> call, Throwable t) {
                        // The listener raised page before this request, so stepping it back makes
                        // the next scroll ask for the same page number.
                        page--;
                        pageFailed = true;
                        Toast.makeText(RecommendedTVActivity.this,
                                "Failed to load similar movies. Please check your connection.",
                                Toast.LENGTH_SHORT).show();
                        hideProgress();
                        loading = false;
                    }
                });
    }

    private void showProgress() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }
    private void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    private class RecommendedScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any change of scroll state, such as the user starting a drag, clears the failure
            // mark so that the next onScroll may retry.
            pageFailed = false;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int total) {
            if (loading || pageFailed || total == 0) return;
            // The load starts when the end of the list is within five rows. With 20 rows, first
            // visible 8 and 7 visible, 8 + 7 + 5 = 20, so page 2 is requested; with first visible
            // 7 the sum is 19 and nothing happens.
            if (firstVisibleItem + visibleItemCount + 5 >= total) {
                if (page < totalPages) {
                    // page advances before the request; loadPage puts it back if the request fails.
                    page++;
                    loadPage(page);
                }
            }
        }
    }
}
