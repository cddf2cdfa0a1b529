/*
 * Gson model of one video entry, with key, name and type filled from the same-named JSON fields.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video;

import com.google.gson.annotations.SerializedName;

/** One video; key is its YouTube id. */
public class Result {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    /**
     * Kept as the raw string sent; nothing here filters videos by type.
     */
    @SerializedName("type")
    private String type;

    public String getKey() { return key; }
    public String getName() { return name; }
    public String getType() { return type; }
}
