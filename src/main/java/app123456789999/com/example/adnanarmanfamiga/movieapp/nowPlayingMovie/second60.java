/*
 * Shows page 3 of the now-playing list, reached from second40's footer button, without any ads.
 * onCreate fires the request; on success showMovies builds the list with a footer button that
 * opens second80 for page 4, and a movie tap opens trailer_activity with the movie id under "id".
 * A failed request only shows a toast.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class second60 extends AppCompatActivity {

    /**
     * Null until a successful reply; read only by the click listener, which showMovies adds after
     * the assignment.
     */
    List<Result> movies;
    Button moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_movie_list);

        // The page number 3 is fixed, and each new instance fetches it again.
        MovieApiService.getInstance()
                .getMovieApi()
                .getNowPlayingMovies(
                        getString(StringIds.api_key),
                        "en-US",
                        3,
                        false)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.isSuccessful()) {
                            Example responseBody = response.body();
                            // The same list goes to the adapter and to movies, so row positions
                            // index it directly.
                            movies = responseBody.getResults();
                            showMovies(movies);
                        } else {
                            // An unsuccessful reply leaves the list empty; nothing retries.
                            Toast.makeText(getApplicationContext(),
                                    "Please, Check Your Internet Connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        Toast.makeText(getApplicationContext(),
                                "Please, Check Your Internet Connection",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showMovies(List<Result> ms) {
        ListView lv = findViewById(ViewIds.movie_list);
        MovieListAdapter adp = new MovieListAdapter(this, ms,
                getSupportFragmentManager());

        View footer = View.inflate(this, LayoutIds.list_footer, null);
        // The footer goes in before setAdapter and after the movie rows; with 20 movies its row is
        // position 20.
        lv.addFooterView(footer);
        lv.setAdapter(adp);
        moreButton = footer.findViewById(ViewIds.more_button);
        // Each press starts a new second80 on top of this screen.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(second60.this, second80.class);
                startActivity(intent);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row follows the movie rows; a tap on it outside its button does nothing.
                if (position >= movies.size()) return;
                int movieId = movies.get(position).getId();
                Intent intent = new Intent(second60.this, trailer_activity.class);
                intent.putExtra("id", movieId);
                startActivity(intent);
            }
        });
    }
}
