package app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.searching;

import models.ResultsPage;

/** One page of a TMDB list. */
public class SearchS extends ResultsPage<Result> {
}
