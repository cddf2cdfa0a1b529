package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import app123456789999.com.example.adnanarmanfamiga.movieapp.model.MovieDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of a TMDB list. */
public class RecommendedMoviesResponse {

    @SerializedName("page")
    private int page;

    @SerializedName("results")
    private List<MovieDetails> results;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("total_results")
    private int totalResults;

    public int getPage() { return page; }
    public List<MovieDetails> getResults() { return results; }
    public int getTotalPages() { return totalPages; }
    public int getTotalResults() { return totalResults; }
}
