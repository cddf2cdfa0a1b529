/*
 * Nothing else runs at application start; the only work here is WorkManager's configuration.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/** The application: gives WorkManager its configuration, so WorkManager.getInstance initializes it on first use. */
public class MovieApp extends Application implements Configuration.Provider {

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A builder with nothing set gives WorkManager its default settings.
        return new Configuration.Builder().build();
    }
}
