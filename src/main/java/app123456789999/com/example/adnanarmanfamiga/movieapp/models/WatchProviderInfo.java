package app123456789999.com.example.adnanarmanfamiga.movieapp.models;

import com.google.gson.annotations.SerializedName;

/** One streaming, rental or purchase provider of a country. */
public class WatchProviderInfo {

    @SerializedName("provider_name")
    private String providerName;

    @SerializedName("logo_path")
    private String logoPath;

    public String getProviderName() { return providerName; }
    public String getLogoPath() { return logoPath; }
}
