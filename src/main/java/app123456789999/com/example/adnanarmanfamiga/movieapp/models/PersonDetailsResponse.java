/*
 * Carries one person's details as Gson fills them from JSON: profile fields, a list of other
 * names, nested external ids, combined cast credits and profile images. Callers reach nested data
 * through chained getters, for example getCombinedCredits().getCast() for the credit list, and
 * each getter returns the stored object as it is.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of a person details response. Field names are the JSON keys themselves, so renaming a field
 * changes which key it reads; a credit's title and date also read a TV entry's name and first air date.
 */
public class PersonDetailsResponse {

    private String birthday;
    private String name;
    private String biography;
    private String place_of_birth;
    private String profile_path;
    /**
     * Null, not empty, when the reply has no also_known_as key; the same holds for every object
     * and list field here, since Gson leaves absent fields at their defaults.
     */
    private List<String> also_known_as;
    private ExternalIds external_ids;
    private CombinedCredits combined_credits;
    private Images images;

    public String getBirthday() { return birthday; }
    public String getName() { return name; }
    public String getBiography() { return biography; }
    public String getPlaceOfBirth() { return place_of_birth; }
    public String getProfilePath() { return profile_path; }
    public List<String> getAlsoKnownAs() { return also_known_as; }
    public ExternalIds getExternalIds() { return external_ids; }
    public CombinedCredits getCombinedCredits() { return combined_credits; }
    public Images getImages() { return images; }

    /**
     * Ids of the person on outside services; each one is null when its key is missing or set to
     * JSON null.
     */
    public static class ExternalIds {
        private String imdb_id;
        private String facebook_id;
        private String instagram_id;
        private String twitter_id;
        private String tiktok_id;

        public String getImdbId() { return imdb_id; }
        public String getFacebookId() { return facebook_id; }
        public String getInstagramId() { return instagram_id; }
        public String getTwitterId() { return twitter_id; }
        public String getTiktokId() { return tiktok_id; }
    }

    public static class CombinedCredits {
        private List<Credit> cast;
        public List<Credit> getCast() { return cast; }
    }

    /**
     * One cast entry. If a JSON object carries both title and name, or both date keys, Gson keeps
     * whichever of the pair it reads last.
     */
    public static class Credit {
        /**
         * Stays 0 when the id key is missing, and adult stays false, as primitive fields have no
         * null.
         */
        private int id;
        @SerializedName(value = "title", alternate = "name")
        private String title;
        private String character;
        private String media_type;
        private String poster_path;
        @SerializedName(value = "release_date", alternate = "first_air_date")
        private String release_date;
        private boolean adult;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getCharacter() { return character; }
        public String getMediaType() { return media_type; }
        public String getPosterPath() { return poster_path; }
        public String getReleaseDate() { return release_date; }
        public boolean getAdult() { return adult; }
    }

    public static class Images {
        private List<Image> profiles;
        public List<Image> getProfiles() { return profiles; }

        /**
         * One profile image, holding only the string stored under file_path.
         */
        public static class Image {
            private String file_path;
            public String getFilePath() { return file_path; }
        }
    }
}
