/*
 * Shows an endlessly scrolling list of movies similar to the one whose id arrives in the intent's
 * "id" extra, and opens the trailer screen for a tapped one. onCreate validates the id, then
 * setupList binds the adapter to the movies list, requests page 1 and adds the scroll listener
 * that requests the rest. The scroll listener and the callbacks share loading, page, totalPages
 * and pageFailed. loading allows one request at a time and page is the last page requested. A
 * failed request decrements page and sets pageFailed, which blocks paging until the next scroll
 * gesture.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedMovies;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.model.MovieDetails;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.RecommendedMoviesResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimilarMoviesActivity extends AppCompatActivity {

    private android.widget.ListView movieList;
    private ProgressBar progressBar;
    /**
     * Shares the movies list that pages are appended to, so notifyDataSetChanged shows new rows.
     */
    private MovieListAdapter adapter;
    private List<MovieDetails> movies = new ArrayList<>();
    private boolean loading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;
    /**
     * Last page asked for; incremented before a later request and decremented if it fails.
     */
    private int page = 1;
    /**
     * Stays at the largest int until a response reports the real count, so paging is allowed until
     * then.
     */
    private int totalPages = Integer.MAX_VALUE;
    /**
     * -1 means the extra was absent; onCreate finishes in that case.
     */
    private int movieId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.movie_recommendations_layout);

        movieId = getIntent().getIntExtra("id", -1);
        if (movieId == -1) {
            Toast.makeText(this, "No Movie ID provided", Toast.LENGTH_SHORT).show();
            finish();
            // The return keeps the rest of onCreate from running after finish.
            return;
        }

        movieList = findViewById(ViewIds.moviesListed);
        progressBar = findViewById(ViewIds.progressBarListView);
        setupList();
        movieList.setOnItemClickListener(this::onMovieClick);
    }

    private void setupList() {
        adapter = new MovieListAdapter(SimilarMoviesActivity.this, movies, getSupportFragmentManager());
        movieList.setAdapter(adapter);

        // loading becomes true inside this call, before the scroll listener is installed, so
        // onScroll cannot request page 1 a second time.
        loadMovies(page);

        movieList.setOnScrollListener(new SimilarMoviesScrollListener());
    }

    // Loads the next page when the list is scrolled near its end.
    private class SimilarMoviesScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
            // A scroll state change lifts the failure block, so the failed page can be requested
            // again on the next onScroll.
            pageFailed = false;
        }

        @Override
        public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            final int VISIBLE_THRESHOLD = 5;
            // Fires when the last visible row is within five of the end. For example, first 4,
            // visible 6 and total 15 gives 4+6+5=15 >= 15. A total of 0 means nothing has loaded
            // yet and is skipped.
            if (!loading && !pageFailed && totalItemCount != 0 && (firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD) >= totalItemCount && page < totalPages) {
                // Incremented first, so page matches the page being requested.
                page++;
                loadMovies(page);
            }
        }
    }

    private void onMovieClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is built over movies, so a list position indexes it directly.
        int selectedMovieId = movies.get(position).getId();
        Intent intent = new Intent(this, trailer_activity.class);
        intent.putExtra("id", selectedMovieId);
        startActivity(intent);
    }

    private void loadMovies(int pageNumber) {
        // Drops, rather than queues, a call made while another request is still pending.
        if (loading) return;
        loading = true;
        showProgressBar();

        Call<RecommendedMoviesResponse> call = MovieApiService.getInstance().getMovieApi()
                .getSimilarMovies(movieId, getString(StringIds.api_key), "en-US", pageNumber, false);

        call.enqueue(new Callback<RecommendedMoviesResponse>() {
            @Override
            public void onResponse(@NonNull Call<RecommendedMoviesResponse> call, @NonNull Response<RecommendedMoviesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RecommendedMoviesResponse data = response.body();
                    // Refreshed from each successful page; paging ends when page reaches it.
                    totalPages = data.getTotalPages();
                    List<MovieDetails> results = data.getResults();
                    // A missing or empty page changes nothing on screen but is not treated as a
                    // failure.
                    if (results != null && !results.isEmpty()) {
                        movies.addAll(results);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Put back, so the next scroll asks for this page again.
                    page--;
                    pageFailed = true;
                    Toast.makeText(SimilarMoviesActivity.this, "Failed to load similar movies. Please check your connection.", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the progress bar hides and loading resets after every
                // response.
                hideProgressBar();
                loading = false;
            }

            @Override
            public void onFailure(@NonNull Call<RecommendedMoviesResponse> call, @NonNull Throwable t) {
                // Mirrors the unsuccessful-response branch: page goes back, retries wait for a
                // scroll gesture, and a toast is shown.
                page--;
                pageFailed = true;
                Toast.makeText(SimilarMoviesActivity.this, "Failed to load similar movies. Please check your connection.", Toast.LENGTH_SHORT).show();
                hideProgressBar();
                loading = false;
            }
        });
    }

    private void showProgressBar() {
        // Null-checked, so these are harmless if the layout has no progress bar with that id.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
