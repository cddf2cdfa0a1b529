package app123456789999.com.example.adnanarmanfamiga.movieapp.model;

import models.Movie;

/** One movie of a recommendations or similar list; the fields are those of {@link Movie}. */
public class MovieDetails extends Movie {

    @Override
    public String toString() {
        return "MovieDetails{id=" + getId() + ", title='" + getTitle() + "'}";
    }
}
