/*
 * Builds the Retrofit client and the MovieApi proxy once, in the private constructor, and hands
 * the same proxy to every caller through getInstance.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo;

import api.MovieApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** One shared TMDB client; the base URL comes from the tmdb.base.url setting. */
public class MovieApiService {

    private static MovieApiService instance;
    private final MovieApi movieApi;

    private MovieApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tmdb.base.url", "https://api.themoviedb.org/3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        movieApi = retrofit.create(MovieApi.class);
    }

    public static synchronized MovieApiService getInstance() {
        if (instance == null) {
            instance = new MovieApiService();
        }
        return instance;
    }

    public MovieApi getMovieApi() {
        return movieApi;
    }
}
