/*
 * Shows the popular movies as one growing list: items collects every loaded page, and the shared
 * MovieListAdapter reads it directly. loadPage asks request for a page and appends the results on
 * success, while onScroll starts the next page near the end of the list. isLoading keeps one
 * request in flight, and totalPages stops paging at the last page reported. pageFailed, together
 * with the decrement in failed, turns a failed page into a retry on the next scroll.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.popularMovie;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import java.util.ArrayList;
import java.util.List;

import models.Movie;
import models.MovieResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Popular movies, one page after another as the list is scrolled. A row tap opens the trailer.
 */
public class popular extends AppCompatActivity {

    private final List<Movie> items = new ArrayList<>();
    private MovieListAdapter adapter;
    private ProgressBar progressBar;
    private int page = 1;
    /**
     * Unknown until the first response arrives, so paging is not capped before then.
     */
    private int totalPages = Integer.MAX_VALUE;
    private boolean isLoading = false;
    /**
     * Set when a page request fails. Hiding the progress bar lays the list out again, which calls
     * onScroll; the failed page is asked for again only once the user scrolls.
     */
    private boolean pageFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_movie_list);

        ListView listView = findViewById(ViewIds.movie_list);
        progressBar = findViewById(ViewIds.progress_bar);
        adapter = new MovieListAdapter(this, items, getSupportFragmentManager());
        listView.setAdapter(adapter);
        loadPage(page);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change, such as a touch that starts a scroll, clears the
                // failure and lets onScroll retry.
                pageFailed = false;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Next page once the list is within five rows of its end.
                if (!isLoading && !pageFailed && total != 0 && first + visible + 5 >= total && page < totalPages) {
                    page++;
                    loadPage(page);
                }
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, trailer_activity.class);
            // position indexes items directly because this list has no header or footer.
            intent.putExtra("id", items.get(position).getId());
            startActivity(intent);
        });
    }

    /** Asks for one page of this list. */
    protected Call<MovieResponse> request(int p) {
        return MovieApiService.getInstance().getMovieApi()
                .getPopularMovies(getString(StringIds.api_key), "en-US", p);
    }

    private void loadPage(int p) {
        isLoading = true;
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        request(p).enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    totalPages = body.getTotalPages();
                    if (body.getResults() != null) {
                        items.addAll(body.getResults());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    failed();
                }
                // failed runs before done, so pageFailed is already set when hiding the bar lays
                // the list out again and onScroll fires.
                done();
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                failed();
                done();
            }
        });
    }

    private void failed() {
        // Put back, so the next scroll asks for the failed page again.
        page--;
        pageFailed = true;
        Toast.makeText(this, "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();
    }

    private void done() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        isLoading = false;
    }
}
