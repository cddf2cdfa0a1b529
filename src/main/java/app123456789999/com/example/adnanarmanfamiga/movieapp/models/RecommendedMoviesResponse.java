package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import app123456789999.com.example.adnanarmanfamiga.movieapp.model.MovieDetails;
import models.ResultsPage;

/** One page of a TMDB list. */
public class RecommendedMoviesResponse extends ResultsPage<MovieDetails> {
}
