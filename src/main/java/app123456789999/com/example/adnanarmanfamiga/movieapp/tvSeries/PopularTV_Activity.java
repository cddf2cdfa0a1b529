/*
 * Shows popular TV series in an endless list and opens a trailer screen for the tapped row. Pages
 * come from the movie API one at a time. onCreate builds the adapter over items and requests page
 * 1. After that, the scroll listener requests the next page as the user nears the end. The
 * callbacks and the scroll listener share page, totalPages, isLoading and pageFailed. isLoading
 * allows a single request at a time, and any failure moves page back by one so that the same page
 * is requested again.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv.PopuarTv;
import app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularTV_Activity extends AppCompatActivity {

    private ListView listView;
    private ProgressBar progressBar;

    private List<Result> items = new ArrayList<>();
    private MovieListAdapter adapter;

    private int page = 1;
    /**
     * The largest int lets the first page < totalPages check pass before any response; each body
     * received then sets the server's real page count.
     */
    private int totalPages = Integer.MAX_VALUE;

    /**
     * True from the start of loadPage until a callback finishes; loadPage and onScroll both return
     * early while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(LayoutIds.activityTvList);

        listView = findViewById(ViewIds.tvListView);
        progressBar = findViewById(ViewIds.progressBar);

        setupList();

        listView.setOnItemClickListener((parent, view, position, id) -> openTrailer(parent, view, position, id));
    }

    private void setupList() {
        adapter = new MovieListAdapter(this, items, getSupportFragmentManager());
        listView.setAdapter(adapter);

        // The first page is requested before the scroll listener exists, and isLoading is already
        // true, so early scroll callbacks cannot start a duplicate request.
        loadPage(page);

        listView.setOnScrollListener(new PopularTvScrollLoader());
    }

    private void loadPage(int p) {
        if (isLoading) return;
        isLoading = true;

        progressView(true);

        MovieApiService.getInstance()
                .getMovieApi()
                .getPopularTV(getString(StringIds.api_key), "en-US", p, false)
                .enqueue(new Callback<PopuarTv>() {

                    @Override
                    public void onResponse(Call<PopuarTv> c, Response<PopuarTv> r) {
                        // Error statuses and a null body take the same path as a network failure.
                        if (r.isSuccessful()) {
                            PopuarTv body = r.body();

                            if (body != null) {
                                totalPages = body.getTotalPages();

                                List<Result> list = body.getResults();

                                // An empty or missing list adds no rows and is not treated as a
                                // failure, so page stays and the next scroll moves on.
                                if (list != null && !list.isEmpty()) {
                                    items.addAll(list);
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                // Put back, so the next scroll asks for this page again.
                                page--;
                                pageFailed = true;
                                showToast("Please, Check Your Internet Connection");
                            }

                        } else {
                            // Example: page was raised from 4 to 5 and the request failed; page
                            // returns to 4, so the next qualifying scroll asks for page 5 again.
                            page--;
                            pageFailed = true;
                            showToast("Please, Check Your Internet Connection");
                        }

                        progressView(false);
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(Call<PopuarTv> c, Throwable t) {
                        page--;
                        pageFailed = true;
                        showToast("Please, Check Your Internet Connection");

                        progressView(false);
                        isLoading = false;
                    }
                });
    }

    private void openTrailer(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into items, the list the adapter was built over.
        int tvId = items.get(position).getId();

        Intent intent = new Intent(this, tvtrailer.class);
        intent.putExtra("id", tvId);

        startActivity(intent);
    }

    private class PopularTvScrollLoader implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any change of scroll state, such as the user starting a scroll, clears the block
            // left by a failed page.
            pageFailed = false;
        }

        @Override
        public void onScroll(AbsListView view,
                             int first,
                             int visible,
                             int total) {

            if (isLoading || pageFailed) return;
            // When total is 0, first + visible + 5 is always at least total, so this guard stops
            // paging until rows exist.
            if (total == 0) return;

            // Fetch the next page once the list is within five rows of its end.
            if ((first + visible + 5) >= total) {
                // Example: first 30, visible 6 and total 40 gives 41 ≥ 40, so page 2 is requested
                // if totalPages is above 1.
                if (page < totalPages) {

                    page++;
                    loadPage(page);

                }
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void progressView(boolean show) {
        // Returns quietly when the layout has no progress bar view.
        if (progressBar == null) return;

        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
