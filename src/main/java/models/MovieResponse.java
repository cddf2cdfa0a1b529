package models;

/** One page of a TMDB movie list. */
public class MovieResponse extends ResultsPage<Movie> {
}
