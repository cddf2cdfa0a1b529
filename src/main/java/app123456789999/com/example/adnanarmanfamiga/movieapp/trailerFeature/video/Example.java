/*
 * Gson target for a videos response: the owner's id and its list of Result entries, filled by
 * reflection and read through getters only.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Videos of a movie or series. */
public class Example {

    @SerializedName("id")
    private int id;

    @SerializedName("results")
    private List<Result> results;

    public int getId() { return id; }
    public List<Result> getResults() { return results; }
}
