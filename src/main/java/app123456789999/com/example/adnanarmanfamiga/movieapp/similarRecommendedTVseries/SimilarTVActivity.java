/*
 * Lists the TV series similar to the series whose id arrives as the "id" intent extra, loading
 * more pages as the user scrolls. onCreate checks the id, and setUpList binds the adapter,
 * requests page 1 and attaches the scroll listener. From then on the listener decides when
 * loadPage may run, based on the shared fields loading, pageFailed, page and totalPages. Each
 * successful reply appends rows to the list the adapter shows, and a failed one rolls page back. A
 * tap on a row opens the trailer screen for that series.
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

public class SimilarTVActivity extends androidx.appcompat.app.AppCompatActivity {

    private ListView listView;
    private MovieListAdapter adapter;
    /**
     * Rows are only ever appended to this list, in page order, so an index here is also the row
     * position the list view reports.
     */
    private List<Result> results = new ArrayList<>();
    /**
     * Blocks overlapping requests; it is cleared only after a callback has finished updating the
     * list or rolling back the page number.
     */
    private boolean loading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;
    private int page = 1;
    /**
     * Starts with no limit because the page count is unknown; each successful reply sets it from
     * the server.
     */
    private int totalPages = Integer.MAX_VALUE;
    private ProgressBar progressBar;

    // Selected parent series
    private int seriesId = -1;


    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(LayoutIds.activitySeriesList);

        // If the extra is absent, the id reads as -1 and the screen closes before any list or
        // request exists.
        seriesId = getIntent().getIntExtra("id", -1);
        if (seriesId == -1) {
            Toast.makeText(this, "No Series ID provided", Toast.LENGTH_SHORT).show();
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
        // The first page is requested before the listener is attached, so any early onScroll call
        // finds loading already set.
        loadPage(page);
        listView.setOnScrollListener(new SimilarScrollListener());
    }


    private void openTrailer(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header or footer, so the position maps straight onto results.
        int selectedSeriesId = results.get(position).getId();
        Intent i = new Intent(this, tvtrailer.class);
        i.putExtra("id", selectedSeriesId);
        startActivity(i);
    }


    private void loadPage(int p) {
        if (loading) return;
        loading = true;
        showProgress();

        MovieApiService.getInstance()
                .getMovieApi()
                .getSimilarTVseries(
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
                            // The count is refreshed on every success. For a reply of 2 pages, the
                            // listener can load page 2 and then stops, since 2 < 2 is false.
                            totalPages = data.getTotalPages();
                            List<Result> newResults = data.getResults();
                            // A page with no results leaves the rows unchanged.
                            if (newResults != null && !newResults.isEmpty()) {
                                results.addAll(newResults);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Put back, so the next scroll asks for this page again.
                            page--;
                            pageFailed = true;
                            Toast.makeText(SimilarTVActivity.this,
                                    "Failed to load similar movies. Please check your connection.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        hideProgress();
                        loading = false;
                    }

                    @Override
                    public void onFailure(Call<PopuarTv> call, Throwable t) {
                        // Undoes the listener's increment, so that a retry asks for the page that
                        // failed rather than skipping it.
                        page--;
                        pageFailed = true;
                        Toast.makeText(SimilarTVActivity.this,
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


    private class SimilarScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Called when the user starts or stops scrolling; clearing the flag here is what lets
            // a failed page be retried.
            pageFailed = false;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int total) {
            // With no rows yet, total is 0 and nothing is requested from here.
            if (loading || pageFailed || total == 0) return;
            // True once the end of the list is five rows or fewer past the visible part. For
            // example, 30 rows with first visible 20 and 5 visible gives 20 + 5 + 5 = 30, which
            // triggers the next page.
            if (firstVisibleItem + visibleItemCount + 5 >= total) {
                if (page < totalPages) {
                    // The loading check above runs before this increment, so page only moves when
                    // a request will really be sent.
                    page++;
                    loadPage(page);
                }
            }
        }
    }
}
