package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.top;

import models.ResultsPage;

/** One page of a TMDB list. */
public class Example extends ResultsPage<Result> {
}
