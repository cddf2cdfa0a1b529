package app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing;

import models.ResultsPage;

/** One page of a TMDB list. */
public class Example extends ResultsPage<Result> {
}
