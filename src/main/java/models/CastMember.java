/*
 * Gson model of a cast entry, where JSON names map onto differently named fields, for example
 * "name" to actorName.
 */
package models;

import com.google.gson.annotations.SerializedName;

/** One cast entry of a TMDB credits response. */
public class CastMember {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String actorName;

    @SerializedName("character")
    private String characterName;

    /**
     * Holds profile_path exactly as sent and may be null; nothing here adds a base URL.
     */
    @SerializedName("profile_path")
    private String profileImageUrl;

    public int getId() { return id; }
    public String getActorName() { return actorName; }
    public String getCharacterName() { return characterName; }
    public String getProfileImageUrl() { return profileImageUrl; }
}
