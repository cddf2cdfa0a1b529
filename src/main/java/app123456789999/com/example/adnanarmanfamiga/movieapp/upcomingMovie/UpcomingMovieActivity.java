/*
 * Reuses the popular list screen and overrides only the request, so every page p comes from the
 * upcoming-movies endpoint.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.upcomingMovie;

import app.home.StringIds;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.popularMovie.popular;

import models.MovieResponse;
import retrofit2.Call;

/**
 * Upcoming movies: the popular list's screen, paged the same way, on the upcoming list.
 */
public class UpcomingMovieActivity extends popular {

    @Override
    protected Call<MovieResponse> request(int p) {
        // The API key comes from a string resource, the language is fixed to en-US, and p goes
        // through unchanged as the page number.
        return MovieApiService.getInstance().getMovieApi()
                .getUpcomingMovies(getString(StringIds.api_key), "en-US", p);
    }
}
