/*
 * Shows an endlessly scrolling list of movies recommended for the movie whose id arrives in the
 * intent's "id" extra, and opens the trailer screen for a tapped one. onCreate checks the id, then
 * setupList attaches the adapter over the movies list, fetches page 1 and installs the scroll
 * listener that fetches later pages. The scroll listener and the request callbacks share loading,
 * page, totalPages and pageFailed. loading keeps one request in flight and page names the last
 * page asked for. A failure steps page back and sets pageFailed until the next scroll gesture.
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

public class RecommendedMoviesActivity extends AppCompatActivity {

    private android.widget.ListView movieList;
    private ProgressBar progressBar;

    /**
     * Built over the same movies list that pages are appended to, so notifyDataSetChanged is
     * enough to show new rows.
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
     * Last page requested: raised before each later request and stepped back when that request
     * fails.
     */
    private int page = 1;
    /**
     * Unknown until the first response, so the page < totalPages test in onScroll passes until
     * then.
     */
    private int totalPages = Integer.MAX_VALUE;
    /**
     * -1 marks a missing extra and is checked in onCreate.
     */
    private int movieId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.movie_recommendations_layout);

        movieId = getIntent().getIntExtra("id", -1);
        if (movieId == -1) {
            Toast.makeText(this, "No Movie ID provided", Toast.LENGTH_SHORT).show();
            // finish plus return stops before any view lookup or request is made.
            finish();
            return;
        }

        movieList = findViewById(ViewIds.moviesListed);
        progressBar = findViewById(ViewIds.progressBarListView);

        setupList();

        movieList.setOnItemClickListener(this::onMovieClick);
    }

    private void setupList() {
        adapter = new MovieListAdapter(RecommendedMoviesActivity.this, movies, getSupportFragmentManager());
        movieList.setAdapter(adapter);

        // Page 1 is requested before the scroll listener exists, and loadMovies sets loading at
        // once, so onScroll cannot ask for page 1 again.
        loadMovies(page);

        movieList.setOnScrollListener(new RecommendedMoviesScrollListener());
    }

    // Loads the next page when the list is scrolled near its end.
    private class RecommendedMoviesScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
            // Any scroll state change clears a failure, so the next onScroll near the end retries
            // the page that failed.
            pageFailed = false;
        }

        @Override
        public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            final int VISIBLE_THRESHOLD = 5;
            // Loads when the last visible row is within five of the end. For example, first 10,
            // visible 8 and total 20 gives 10+8+5=23 >= 20. A total of 0 skips the empty list
            // shown before page 1 arrives.
            if (!loading && !pageFailed && totalItemCount != 0 && (firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD) >= totalItemCount && page < totalPages) {
                // page is raised before the call, so it always names the page in flight.
                page++;
                loadMovies(page);
            }
        }
    }

    private void onMovieClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index straight into movies because the adapter is built over that list.
        int selectedMovieId = movies.get(position).getId();
        Intent intent = new Intent(this, trailer_activity.class);
        intent.putExtra("id", selectedMovieId);
        startActivity(intent);
    }

    private void loadMovies(int pageNumber) {
        // A call made while a request is pending is dropped, not queued.
        if (loading) return;
        loading = true;
        showProgressBar();

        Call<RecommendedMoviesResponse> call = MovieApiService.getInstance().getMovieApi()
                .getRecommendedMovies(movieId, getString(StringIds.api_key), "en-US", pageNumber, false);

        call.enqueue(new Callback<RecommendedMoviesResponse>() {
            @Override
            public void onResponse(@NonNull Call<RecommendedMoviesResponse> call, @NonNull Response<RecommendedMoviesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RecommendedMoviesResponse data = response.body();
                    // Taken from every successful page; once page reaches it, onScroll stops
                    // asking.
                    totalPages = data.getTotalPages();
                    List<MovieDetails> results = data.getResults();
                    // An empty or missing page adds nothing but still counts as loaded, so page is
                    // not stepped back.
                    if (results != null && !results.isEmpty()) {
                        movies.addAll(results);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Put back, so the next scroll asks for this page again.
                    page--;
                    pageFailed = true;
                    Toast.makeText(RecommendedMoviesActivity.this, "Failed to load similar movies. Please check your connection.", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the bar hides and loading clears whether or not the
                // page succeeded.
                hideProgressBar();
                loading = false;
            }

            @Override
            public void onFailure(@NonNull Call<RecommendedMoviesResponse> call, @NonNull Throwable t) {
                // Same recovery as an unsuccessful response: step page back, block retries until
                // the next scroll gesture, and tell the user.
                page--;
                pageFailed = true;
                Toast.makeText(RecommendedMoviesActivity.this, "Failed to load similar movies. Please check your connection.", Toast.LENGTH_SHORT).show();
                hideProgressBar();
                loading = false;
            }
        });
    }

    private void showProgressBar() {
        // The null check lets these run even if the layout has no such progress bar.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
