/*
 * Lists now-playing movies from MovieApiService in one ListView, in one of two modes picked in
 * onCreate from SharedPrefUtil.isPremium. Premium users get an endless list: loadPage appends each
 * page to items, and PaginationScrollListener asks for the next page near the bottom, with
 * isLoading and pageFailed keeping requests from overlapping or repeating in a loop. Other users
 * get page 1 alone, with a footer button that opens second40 for later pages. A tap on a movie row
 * opens trailer_activity with the movie id under the "id" extra.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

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

import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class second extends AppCompatActivity {
    /**
     * Rows the adapter shows. Premium mode appends to this same list so notifyDataSetChanged can
     * show new pages; the other mode replaces it with the page 1 results.
     */
    private List<Result> items = new ArrayList<>();
    private MovieListAdapter adapter;
    private ProgressBar progressBar;
    /**
     * True from the start of loadPage until its callback finishes, so a second request cannot
     * start meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;
    /**
     * The last page asked for. onScroll raises it before calling loadPage and a failed request
     * lowers it again, so after a failure on page 3 it is back to 2.
     */
    private int currentPage = 1;
    /**
     * Starts at the largest int so the first currentPage < totalPages check passes before any
     * reply has given the real count.
     */
    private int totalPages = Integer.MAX_VALUE;

    private boolean isPremium = false;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_movie_list);

        isPremium = SharedPrefUtil.isPremium(this);
        listView = findViewById(ViewIds.movie_list);
        progressBar = findViewById(ViewIds.progress_bar);

        if (isPremium) {
            setupPremiumList();
        } else {
            loadInitialMovies();
        }

        listView.setOnItemClickListener((parent, view, position, id) -> {
            onMovieClicked(parent, view, position, id);
        });
    }

    private void setupPremiumList() {
        adapter = new MovieListAdapter(this, items, getSupportFragmentManager());
        listView.setAdapter(adapter);
        // loadPage sets isLoading before the scroll listener is registered, so an onScroll call
        // made while the first page is in flight returns without asking for page 2.
        loadPage(currentPage);
        listView.setOnScrollListener(new PaginationScrollListener());
    }

    /** Load the first page of movies (for non-premium users) */
    private void loadInitialMovies() {
        // Always page 1 here; later pages in this mode come from the second40 chain, not from
        // loadPage.
        Call<Example> call = MovieApiService.getInstance()
                .getMovieApi()
                .getNowPlayingMovies(
                        getString(StringIds.api_key), "en-US", 1, false);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (response.isSuccessful()) {
                    Example data = response.body();
                    // With a null body items keeps its empty list, so showAllMovies still shows
                    // the footer button with no movie rows.
                    if (data != null) {
                        items = data.getResults();
                    }
                    showAllMovies(items);
                } else {
                    Toast.makeText(second.this,
                            "Please, Check Your Internet Connection",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(second.this,
                        "Please, Check Your Internet Connection",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Handle movie click */
    private void onMovieClicked(AdapterView<?> parent, View view, int position, long id) {
        // The footer row follows the movie rows; a tap on it outside its button does nothing.
        if (position >= items.size()) return;
        int movieId = items.get(position).getId();
        Intent intent = new Intent(this, trailer_activity.class);
        intent.putExtra("id", movieId);
        startActivity(intent);
    }

    private void openSecond40(View v) {
        startActivity(new Intent(this, second40.class));
    }

    /** Show the first page of movies with a footer button to the next screen (for non-premium users) */
    private void showAllMovies(List<Result> items) {
        adapter = new MovieListAdapter(this, items, getSupportFragmentManager());
        listView.setAdapter(adapter);

        View footer = View.inflate(this, LayoutIds.list_footer, null);
        // Added after the movie rows, so with 20 movies the footer sits at position 20, which
        // onMovieClicked ignores.
        listView.addFooterView(footer);
        Button moreButton = footer.findViewById(ViewIds.more_button);
        moreButton.setOnClickListener(this::openSecond40);
    }

    /**
     * Returns at once while another page is loading; otherwise marks loading and shows progress
     * until the reply or failure callback ends.
     */
    private void loadPage(int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        showProgress();

        Call<Example> call = MovieApiService.getInstance()
                .getMovieApi()
                .getNowPlayingMovies(
                        getString(StringIds.api_key),
                        "en-US",
                        page,
                        false);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Example responseBody = response.body();
                    // Updated on every successful reply, so onScroll stops asking once currentPage
                    // reaches the count the server reports.
                    totalPages = responseBody.getTotalPages();

                    List<Result> results = responseBody.getResults();
                    // An empty or null page adds nothing but still counts as loaded, so
                    // currentPage is not rolled back.
                    if (results != null && !results.isEmpty()) {
                        items.addAll(results);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Put back, so the next scroll asks for this page again.
                    currentPage--;
                    pageFailed = true;
                    Toast.makeText(second.this,
                            "Please, Check Your Internet Connection",
                            Toast.LENGTH_SHORT).show();
                }

                // Progress is hidden on every outcome, and isLoading is cleared last so the next
                // onScroll may start a request.
                hideProgress();
                isLoading = false;
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Same rollback as an unsuccessful reply: the failed page number becomes the next
                // one asked for.
                currentPage--;
                pageFailed = true;
                Toast.makeText(second.this,
                        "Please, Check Your Internet Connection",
                        Toast.LENGTH_SHORT).show();
                hideProgress();
                isLoading = false;
            }
        });
    }

    private void showProgress() {
        // Both progress helpers do nothing when findViewById found no progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(android.view.View.GONE);
        }
    }

    /** Pagination listener for scrolling */
    private class PaginationScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Nothing to check before any rows exist, while a request runs, or until a scroll
            // follows a failure.
            if (isLoading || pageFailed || totalItemCount == 0) {
                return;
            }

            // Loads when five or fewer rows remain below the visible ones; for example first 12, 8
            // visible and 25 total gives 12 + 8 + 5 = 25 >= 25, so the next page is requested.
            if (firstVisibleItem + visibleItemCount + 5 >= totalItemCount) {
                // With totalPages 3 and page 3 loaded, currentPage is 3 and no more requests are
                // made.
                if (currentPage < totalPages) {
                    currentPage++;
                    loadPage(currentPage);
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any change of scroll state, including the start of a user scroll, clears pageFailed
            // so the next onScroll can ask for the failed page again.
            pageFailed = false;
        }
    }
}
