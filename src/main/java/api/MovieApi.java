/*
 * Declares the TMDB requests as Retrofit methods. Each @Query argument becomes a URL query
 * parameter and each @Path argument fills its placeholder. Every method returns a Call that does
 * nothing until the caller runs enqueue or execute. Responses are parsed by the converter that
 * MovieApiService installs, into the class named in the Call type. List endpoints share paged
 * ResultsPage subclasses, so movie and TV lists can feed the same adapter.
 */
package api;

import app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv.PopuarTv;
import app123456789999.com.example.adnanarmanfamiga.movieapp.model.MovieDetails;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.CreditsResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.PersonDetailsResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.RecommendedMoviesResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.WatchProvidersResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.searching.SearchS;

import models.MovieResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * TMDB v3 endpoints, relative to the base URL (https://api.themoviedb.org/3/ or the tmdb.base.url setting).
 */
public interface MovieApi {

    /** Poster strip of the start screens; it takes no arguments, so no key is sent. */
    @GET("movie/popular")
    Call<MovieResponse> getMovies();

    /**
     * includeAdult is sent as given as true or false, and page counts from 1.
     */
    @GET("movie/now_playing")
    Call<Example> getNowPlayingMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                      @Query("page") int page, @Query("include_adult") boolean includeAdult);

    /**
     * The return type is written in full because another class named Example, the one for
     * now-playing pages, is imported.
     */
    @GET("movie/top_rated")
    Call<app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top.Example> getTopRatedMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                      @Query("page") int page, @Query("include_adult") boolean includeAdult);

    /**
     * Unlike the other list calls, popular and upcoming take no includeAdult argument, so that
     * parameter never appears in their URL.
     */
    @GET("movie/popular")
    Call<MovieResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page);

    @GET("movie/upcoming")
    Call<MovieResponse> getUpcomingMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                          @Query("page") int page);

    /**
     * query is sent as typed, and Retrofit URL-encodes it, so spaces and punctuation reach the
     * server intact.
     */
    @GET("search/movie")
    Call<SearchS> getSearchMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                  @Query("query") String query, @Query("page") int page,
                                  @Query("include_adult") boolean includeAdult);

    /**
     * movieId fills {movie_id}, so 550 gives movie/550/recommendations. This call and
     * getSimilarMovies both parse into a page of MovieDetails.
     */
    @GET("movie/{movie_id}/recommendations")
    Call<RecommendedMoviesResponse> getRecommendedMovies(@Path("movie_id") int movieId, @Query("api_key") String apiKey,
                                                         @Query("language") String language, @Query("page") int page,
                                                         @Query("include_adult") boolean includeAdult);

    @GET("movie/{movie_id}/similar")
    Call<RecommendedMoviesResponse> getSimilarMovies(@Path("movie_id") int movieId, @Query("api_key") String apiKey,
                                                     @Query("language") String language, @Query("page") int page,
                                                     @Query("include_adult") boolean includeAdult);

    /**
     * Movie and series credits share CreditsResponse, so cast lists are read the same way for
     * both.
     */
    @GET("movie/{movie_id}/credits")
    Call<CreditsResponse> getMovieCredits(@Path("movie_id") int movieId, @Query("api_key") String apiKey);

    /**
     * Fully qualified because the trailer Example shares its simple name with the list Example
     * classes; getSeriesVideos returns the same type.
     */
    @GET("movie/{movie_id}/videos")
    Call<app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video.Example> getMovieVideos(@Path("movie_id") int movieId, @Query("api_key") String apiKey,
                                                         @Query("language") String language);

    @GET("movie/{movie_id}/watch/providers")
    Call<WatchProvidersResponse> getWatchProviders(@Path("movie_id") int movieId, @Query("api_key") String apiKey);

    /**
     * appendToResponse is passed through unchanged, and the sections it names come back inside the
     * same person response.
     */
    @GET("person/{person_id}")
    Call<PersonDetailsResponse> getPersonDetails(@Path("person_id") int personId, @Query("api_key") String apiKey,
                                                 @Query("append_to_response") String appendToResponse);

    /**
     * All TV lists, including recommendations and similar series, parse into PopuarTv. Its Result
     * maps name and first_air_date onto Movie's title and release date getters.
     */
    @GET("tv/popular")
    Call<PopuarTv> getPopularTV(@Query("api_key") String apiKey, @Query("language") String language,
                                @Query("page") int page, @Query("include_adult") boolean includeAdult);

    @GET("tv/top_rated")
    Call<PopuarTv> getTopRatedTV(@Query("api_key") String apiKey, @Query("language") String language,
                                 @Query("page") int page, @Query("include_adult") boolean includeAdult);

    @GET("tv/airing_today")
    Call<PopuarTv> getAiringTodayTV(@Query("api_key") String apiKey, @Query("language") String language,
                                    @Query("page") int page, @Query("include_adult") boolean includeAdult);

    @GET("tv/{series_id}/recommendations")
    Call<PopuarTv> getRecommendedTVseries(@Path("series_id") int seriesId, @Query("api_key") String apiKey,
                                          @Query("language") String language, @Query("page") int page,
                                          @Query("include_adult") boolean includeAdult);

    @GET("tv/{series_id}/similar")
    Call<PopuarTv> getSimilarTVseries(@Path("series_id") int seriesId, @Query("api_key") String apiKey,
                                      @Query("language") String language, @Query("page") int page,
                                      @Query("include_adult") boolean includeAdult);

    @GET("tv/{series_id}/credits")
    Call<CreditsResponse> getSeriesCredits(@Path("series_id") int seriesId, @Query("api_key") String apiKey);

    @GET("tv/{series_id}/videos")
    Call<app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video.Example> getSeriesVideos(@Path("series_id") int seriesId, @Query("api_key") String apiKey,
                                                          @Query("language") String language);

    /**
     * Movie and series provider lookups share WatchProvidersResponse and differ only in the path.
     */
    @GET("tv/{series_id}/watch/providers")
    Call<WatchProvidersResponse> getTVSeriesWatchProviders(@Path("series_id") int seriesId, @Query("api_key") String apiKey);
}
