/*
 * Runs a movie title search, lists the matches, then fills a horizontal row with recommendations
 * taken from the first match that has any. A search starts from the title in the launching intent,
 * if present, and again on each press of the search button. Each successful search stores its list
 * in results. The recommendation chain compares its own list with that field by reference, so a
 * chain started by an older search stops once a newer search replaces it. Tapping a match or a
 * recommendation opens the trailer screen with that movie's id under the "id" extra.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieAdapter;
import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.model.MovieDetails;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.RecommendedMoviesResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.searching.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.searching.SearchS;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class search extends AppCompatActivity {
    ListView movieListView;
    /**
     * Latest search results. The recommendation callbacks compare their list with this field by
     * identity, and the item click handler reads tapped positions from it.
     */
    List<Result> results;
    TextView emptyText;
    TextView recommendationsLabel;

    RecyclerView recommendationsList;
    /**
     * Rebuilt each time a list of recommendations arrives; the row's adapter is set to null when a
     * new chain starts.
     */
    MovieAdapter recommendationsAdapter;



    /**
     * Clears the previous search's recommendations and starts the chain at index 0. A null or empty
     * list shows a toast and sends no request.
     */
    private void startRecommendations(List<Result> movies){
        // Hiding the label first means it reappears only when some result actually yields
        // recommendations.
        recommendationsLabel.setVisibility(View.GONE);
        recommendationsList.setAdapter(null);
        if (movies == null || movies.isEmpty()) {
           
            Toast.makeText(this, "Movie list is empty", Toast.LENGTH_SHORT).show();
            return;
        }
        fetchRecommendations(movies, 0);
    }

    // Tries each search result in turn until one has recommendations.
    private void fetchRecommendations(List<Result> movies, int index) {
        // Reached when every index from 0 to size-1 gave an empty list or an unsuccessful
        // response. For example, three results with none end here after the call for index 2.
        if (index >= movies.size()) {
            Toast.makeText(this, "No movie recommendations available for all movies", Toast.LENGTH_SHORT).show();
            return;
        }
        // Asks for page 1 of recommendations for the movie at this index, in en-US. enqueue
        // returns at once and the answer arrives in the callback below.
        Call<RecommendedMoviesResponse> call = MovieApiService.getInstance().getMovieApi()
                .getRecommendedMovies(movies.get(index).getId(),getString(StringIds.api_key),"en-US",1,false);

        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<RecommendedMoviesResponse> call,
                                   @NonNull Response<RecommendedMoviesResponse> response) {
                // A newer search has replaced the results, so this chain's answer is dropped.
                if (movies != results) return;
                // A successful response with a body either shows its recommendations or moves on;
                // any other response moves to the next index.
                if (response.isSuccessful() && response.body() != null) {
                    RecommendedMoviesResponse data = response.body();

                    List<MovieDetails> movieDetails = data.getResults();

                    if (movieDetails != null && !movieDetails.isEmpty()) {
                        Log.d("RECOMMENDED", "onResponse: "+movieDetails);

                        recommendationsLabel.setVisibility(View.VISIBLE);
                        // The click lambda opens the trailer for the tapped recommendation.
                        recommendationsAdapter = new MovieAdapter(

                                search.this,movieDetails,
                                movie -> openTrailer(movie)
                        );
                        recommendationsList.setAdapter(recommendationsAdapter);
                    } else {
                        Log.d("RECOMMENDED", "No recommendations found for index " + index);
                        // The next request is sent from inside this callback, so a chain has at
                        // most one request in flight and the call stack does not grow.
                        fetchRecommendations(movies,  index + 1);
                    }
                } else {
                    fetchRecommendations(movies,  index + 1);
                }
            }


            @Override
            public void onFailure(@NonNull Call<RecommendedMoviesResponse> call,
                                  @NonNull Throwable t) {
                // A network failure ends the chain here instead of moving on, so later results are
                // not asked about.
                if (movies != results) return;
                recommendationsLabel.setVisibility(View.GONE);
                Log.e("RECOMMENDED", "Network error or API failure for index " + index, t);
            }
        });
    }


    /**
     * Sends the query as typed, for page 1 in en-US. An unsuccessful response or a network failure
     * only shows a toast and leaves the previous results on screen.
     */
    private void searchMovies(String query) {
        Call<SearchS> call = MovieApiService.getInstance().getMovieApi().getSearchMovies(getString(StringIds.api_key),
                "en-US", query, 1, false);
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<SearchS> call, @NonNull Response<SearchS> response) {
                if (response.isSuccessful()) {
                    SearchS searchResults = response.body();
                    // Replacing results here makes any recommendation chain from the previous
                    // search drop its answers.
                    results = searchResults.getResults();
                    showResultsList(results);
                } else {
                    Toast.makeText(getApplicationContext(), "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(@NonNull Call<SearchS> call, @NonNull Throwable t) {
                Toast.makeText(getApplicationContext(), "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showResultsList(List<Result> listMovies) {
        // With no matches, both lists and the label are hidden and no recommendation request is
        // sent.
        if (listMovies.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            recommendationsLabel.setVisibility(View.GONE);
            recommendationsList.setVisibility(View.GONE);
            movieListView.setVisibility(View.GONE);
          

        } else {
            emptyText.setVisibility(View.GONE);
            // The row is made visible before it has an adapter; startRecommendations clears it, so
            // it stays empty until a result yields recommendations.
            recommendationsList.setVisibility(View.VISIBLE);
            movieListView.setVisibility(View.VISIBLE);
            MovieListAdapter movieListAdapter = new MovieListAdapter(this, listMovies, getSupportFragmentManager());
            movieListView.setAdapter(movieListAdapter);
            // Trigger recommendations
            startRecommendations(listMovies);

        }
        // Set on every call, replacing the previous listener. It reads the id from results at the
        // tapped position, which is the same list this method was given.
        movieListView.setOnItemClickListener((adapterView, view, i, l) -> {
            int id = results.get(i).getId();
            Intent intent = new Intent(search.this, trailer_activity.class);
            intent.putExtra("id", id);
            startActivity(intent);

        });




    }

    private void setupRecyclerLayout() {
        // Horizontal and not reversed, so recommendations scroll sideways in a single row.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recommendationsList.setLayoutManager(layoutManager);
    }


    private void openTrailer(MovieDetails movie) {
        Intent intent = new Intent(this, trailer_activity.class);
        intent.putExtra("id", movie.getId());
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_search);
        // The layout manager is attached right after lookup, before any search callback can give
        // the row an adapter.
        recommendationsList = findViewById(ViewIds.recommendationsList);
        setupRecyclerLayout();
        ImageButton searching = findViewById(ViewIds.searching);
        emptyText = findViewById(ViewIds.emptyText);
       recommendationsLabel = findViewById(ViewIds.recommendationsLabel);
        movieListView = findViewById(ViewIds.moviesList);

        // An optional title from the launching intent starts a search at once; without it, the
        // screen waits for the button.
        String title = getIntent().getStringExtra("MOVIE_TITLE");
        if (title != null) {
            searchMovies(title);
        }
        searching.setOnClickListener(view -> {
            // The field is read at click time, so each press searches whatever text it holds then.
            EditText searchText = findViewById(ViewIds.search_text);
            String text = searchText.getText().toString();
           searchMovies(text);
        });


    }


}
