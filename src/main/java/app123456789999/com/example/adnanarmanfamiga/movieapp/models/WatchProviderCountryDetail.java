/*
 * Holds one entry of a watch-providers reply as Gson reads it: a link string and three provider
 * lists under the flatrate, rent and buy keys. A list is null, not empty, when its key is absent,
 * so callers check each one before use.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchProviderCountryDetail {

    @SerializedName("link")
    private String link;

    @SerializedName("flatrate")
    private List<WatchProviderInfo> flatrate;

    @SerializedName("rent")
    private List<WatchProviderInfo> rent;

    @SerializedName("buy")
    private List<WatchProviderInfo> buy;

    public String getLink() {
        return link;
    }

    public List<WatchProviderInfo> getFlatrate() {
        return flatrate;
    }

    public List<WatchProviderInfo> getRent() {
        return rent;
    }

    public List<WatchProviderInfo> getBuy() {
        return buy;
    }
}
