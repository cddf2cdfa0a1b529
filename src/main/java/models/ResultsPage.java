/*
 * Generic page wrapper for Gson. Concrete subclasses such as MovieResponse fix T, so Gson can read
 * the element type from the superclass and build the results list with real objects.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of a TMDB list: its results and how many pages the list has. */
public class ResultsPage<T> {

    @SerializedName("results")
    private List<T> results;

    @SerializedName("total_pages")
    private int totalPages;

    public List<T> getResults() { return results; }
    public int getTotalPages() { return totalPages; }
}
