/*
 * Gson model of one list entry: its id, title, poster path, release date and rating, read through
 * getters.
 */
package models;

import com.google.gson.annotations.SerializedName;

/**
 * One TMDB list entry (movie/popular, now_playing, top_rated, search, recommendations, ...). The
 * list result types of each screen extend it, so one list adapter shows them all.
 */
public class Movie {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("poster_path")
    private String posterPath;

    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("release_date")
    private String releaseDate;

    /**
     * A missing vote_average stays 0.0, and a missing id stays 0, because Gson leaves primitive
     * fields at their defaults.
     */
    @SerializedName("vote_average")
    private double voteAverage;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getPosterPath() { return posterPath; }
    public String getReleaseDate() { return releaseDate; }
    public double getVoteAverage() { return voteAverage; }
}
