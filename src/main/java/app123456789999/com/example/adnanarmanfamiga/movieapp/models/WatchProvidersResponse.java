/*
 * Top of a watch-providers reply: a numeric id and the results map, whose string keys each lead to
 * a WatchProviderCountryDetail; results is null and id is 0 when absent.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class WatchProvidersResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("results")
    private Map<String, WatchProviderCountryDetail> results;

    public int getId() {
        return id;
    }

    public Map<String, WatchProviderCountryDetail> getResults() {
        return results;
    }
}
