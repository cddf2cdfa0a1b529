/*
 * Gson fills name and first_air_date from a TV list entry, and the getTitle and getReleaseDate
 * overrides return them, so code written for Movie shows series unchanged.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv;

import com.google.gson.annotations.SerializedName;

import models.Movie;

/** One TV series of a list: TMDB names it and dates its first air date instead of a title and release date. */
public class Result extends Movie {

    @SerializedName("name")
    private String name;

    @SerializedName("first_air_date")
    private String firstAirDate;

    public String getName() { return name; }

    @Override
    public String getTitle() { return name; }

    @Override
    public String getReleaseDate() { return firstAirDate; }
}
