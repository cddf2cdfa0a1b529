/*
 * Holds the id and cast list that Gson fills from a credits JSON object, matching fields by their
 * annotated keys.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import models.CastMember;

/** Cast of a movie or series (TMDB credits). */
public class CreditsResponse {

    @SerializedName("id")
    private int id;

    /**
     * Gson leaves this null when the JSON has no cast key.
     */
    @SerializedName("cast")
    private List<CastMember> cast;

    public int getId() { return id; }
    public List<CastMember> getCast() { return cast; }
}
