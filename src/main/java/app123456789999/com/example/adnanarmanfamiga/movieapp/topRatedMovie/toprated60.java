package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.MovieListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Third screen of the non-premium top-rated chain: page 3, with a footer button to toprated80.
 */
public class toprated60 extends androidx.appcompat.app.AppCompatActivity {

    List<Result> movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityTopRated);

        MovieApiService.getInstance()
                .getMovieApi()
                .getTopRatedMovies(getString(StringIds.api_key), "en-US", 3, false)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            movies = response.body().getResults();
                            setUpList(movies);
                        } else {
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

    private void setUpList(List<Result> movies) {
        ListView listView = findViewById(ViewIds.topRatedList);
        View footer = View.inflate(this, LayoutIds.list_footer, null);
        listView.addFooterView(footer);
        listView.setAdapter(new MovieListAdapter(this, movies, getSupportFragmentManager()));
        footer.findViewById(ViewIds.more_button).setOnClickListener(v ->
                startActivity(new Intent(this, toprated80.class)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(this, trailer_activity.class);
            i.putExtra("id", movies.get(position).getId());
            startActivity(i);
        });
    }
}
