/*
 * Lists top-rated movies in one of two ways, chosen by the premium flag read once in onCreate.
 * Without premium, loadFirstPage fetches page 1 only and shows it with a footer button that opens
 * toprated40. With premium, setUpList requests page 1 and attaches a scroll listener that keeps
 * calling loadPage for later pages. The fields loading, pageFailed, page and totalPages are used
 * only by the premium path. Tapping a movie row in either mode opens the trailer screen for that
 * movie.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie;

import app.home.ViewIds;
import app.home.LayoutIds;
import app.home.StringIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class toprated extends androidx.appcompat.app.AppCompatActivity {

    private ListView listView;
    private MovieListAdapter adapter;
    /**
     * In the premium path this list is given to the adapter and grows with each page. The
     * non-premium path replaces it with the first reply's list.
     */
    private List<Result> results = new ArrayList<>();
    private boolean loading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;
    private int page = 1;
    private int totalPages = Integer.MAX_VALUE; // unknown initially
    private ProgressBar progressBar;
    /**
     * Read once, so the mode cannot change while this screen is open.
     */
    private boolean premium;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(LayoutIds.activityTopRated);

        premium = SharedPrefUtil.isPremium(this);

        listView = findViewById(ViewIds.topRatedList);
        progressBar = findViewById(ViewIds.progressBar);

        if (!premium) {
            // No scroll listener is attached on this path, so only page 1 is ever shown.
            loadFirstPage();
        } else {
            setUpList();
        }

        listView.setOnItemClickListener(this::openTrailer);
    }

    /* ---------- NON PREMIUM ---------- */
    private void loadFirstPage() {
        // Page 1 is requested directly, without loadPage, so the progress bar and the loading and
        // page fields are not used here.
        MovieApiService.getInstance()
                .getMovieApi()
                .getTopRatedMovies(
                        getString(StringIds.api_key),
                        "en-US",
                        1,
                        false
                )
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.isSuccessful()) {
                            Example data = response.body();
                            if (data != null) {
                                // A successful reply with no body keeps the empty list, so the
                                // screen then shows only the footer.
                                results = data.getResults();
                            }
                            // The adapter and footer are created only after a successful reply;
                            // after an error the list stays without an adapter.
                            showFooterList(results);
                        } else {
                            Toast.makeText(toprated.this,
                                    "Please, Check Your Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        Toast.makeText(toprated.this,
                                "Please, Check Your Internet Connection",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /* ---------- PREMIUM ---------- */
    private void setUpList() {
        // Pages are later appended to results, which is the same list given to the adapter here.
        adapter = new MovieListAdapter(this, results, getSupportFragmentManager());
        listView.setAdapter(adapter);

        // load first page
        loadPage(page);

        listView.setOnScrollListener(new TopRatedScrollListener());
    }

    private void openTrailer(AdapterView<?> parent, View view, int position, long id) {
        // The footer row follows the movie rows; a tap on it outside its button does nothing.
        if (position >= results.size()) return;
        int movieId = results.get(position).getId();
        Intent i = new Intent(this, trailer_activity.class);
        i.putExtra("id", movieId);
        startActivity(i);
    }

    /**
     * This is the footer button's click handler in non-premium mode.
     */
    private void openToprated40(View v) {
        startActivity(new Intent(this, toprated40.class));
    }

    private void loadPage(int p) {
        // A call made while a request is still running is dropped.
        if (loading) return;
        loading = true;
        showProgress();

        MovieApiService.getInstance()
                .getMovieApi()
                .getTopRatedMovies(
                        getString(StringIds.api_key),
                        "en-US",
                        p,
                        false
                )
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Example data = response.body();
                            // For example, a reply giving 4 pages lets the listener request pages
                            // 2 to 4 and then stop.
                            totalPages = data.getTotalPages();
                            List<Result> newResults = data.getResults();
                            // An empty page leaves the rows as they are.
                            if (newResults != null && !newResults.isEmpty()) {
                                results.addAll(newResults);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Put back, so the next scroll asks for this page again.
                            page--;
                            pageFailed = true;
                            Toast.makeText(toprated.this,
                                    "Please, Check Your Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                        hideProgress();
                        loading = false;
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        // The listener raised page before this request, so stepping back means the
                        // next scroll asks for the same page again.
                        page--;
                        pageFailed = true;
                        Toast.makeText(toprated.this,
                                "Please, Check Your Internet Connection",
                                Toast.LENGTH_SHORT).show();
                        hideProgress();
                        loading = false;
                    }
                });
    }

    private void showFooterList(List<Result> movies) {
        // A new adapter over the reply's list; this path never uses the premium adapter field
        // elsewhere.
        adapter = new MovieListAdapter(this, movies, getSupportFragmentManager());
        listView.setAdapter(adapter);

        View view = View.inflate(this, LayoutIds.list_footer, null);
        // The footer is added after setAdapter, so it comes after the movie rows; that is why
        // openTrailer ignores positions at or past results.size().
        listView.addFooterView(view);
        // The button must be looked up in the inflated footer view, not in the activity layout.
        Button b = view.findViewById(ViewIds.more_button);
        b.setOnClickListener(this::openToprated40);
    }

    private void showProgress() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /* ---------- SCROLL LISTENER ---------- */
    private class TopRatedScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any scroll-state change clears the failure mark, so a user scroll may retry a failed
            // page.
            pageFailed = false;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int total) {
            // If there are no rows yet, total is 0 and no page is requested.
            if (loading || pageFailed || total == 0) return;

            // With 20 rows, first visible 9 and 6 visible, 9 + 6 + 5 = 20 reaches the total, so
            // the next page is requested; the loading check runs before the increment, so page
            // never moves without a request.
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
