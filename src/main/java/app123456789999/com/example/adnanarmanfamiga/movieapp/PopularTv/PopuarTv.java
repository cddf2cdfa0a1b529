package app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv;

import models.ResultsPage;

/** One page of a TMDB list. */
public class PopuarTv extends ResultsPage<Result> {
}
