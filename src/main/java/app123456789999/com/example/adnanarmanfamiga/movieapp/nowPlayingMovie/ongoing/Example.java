package app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.ongoing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of a TMDB list. */
public class Example {

    @SerializedName("page")
    private int page;

    @SerializedName("results")
    private List<Result> results;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("total_results")
    private int totalResults;

    public int getPage() { return page; }
    public List<Result> getResults() { return results; }
    public int getTotalPages() { return totalPages; }
    public int getTotalResults() { return totalResults; }
}
