package app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing;

import models.Movie;

/** One movie of this list; the fields are those of {@link Movie}. */
public class Result extends Movie {
}
