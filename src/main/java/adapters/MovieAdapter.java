/*
 * Lists movies as cards with a poster, title, rating and release date, and reports taps to a
 * listener supplied by the caller rather than starting screens itself. The adapter only inflates
 * rows and passes each MovieDetails, together with the listener, to MovieViewHolder.bind. bind
 * fills the views, loads the poster through Glide and sets the tap.
 */
package adapters;

import app.home.LayoutIds;
import app.home.ViewIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app123456789999.com.example.adnanarmanfamiga.movieapp.model.MovieDetails;

import java.util.List;

public class MovieAdapter extends
        RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    private final Context context;
    private final List<MovieDetails> movies;
    private final OnMovieClickListener listener;

    /**
     * Callback through which the owning screen decides what a tap on a movie does.
     */
    public interface OnMovieClickListener {
        void onMovieClick(MovieDetails movie);
    }

    public MovieAdapter(
            Context    context,
            List<MovieDetails> movies,
            OnMovieClickListener listener
    ) {
        this.context  = context;
        this.movies   = movies;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(
                        LayoutIds.item_movie,
                        parent, false);
        return new MovieViewHolder(view);
    }
    @Override
    public void onBindViewHolder(
            @NonNull MovieViewHolder holder, int position) {


        // Binding is handed to the holder, which also receives the listener so it can wire the tap
        // itself.
        holder.bind(movies.get(position), listener);
    }

    @Override
    public int getItemCount() { return movies.size(); }

    // ── ViewHolder (static nested) ────────────────────────────
    static class MovieViewHolder
            extends RecyclerView.ViewHolder {

        private final ImageView poster;
        private final TextView  title;
        private final TextView  rating;
        private final TextView  releaseDate;


        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);

            poster      = itemView.findViewById(ViewIds.movie_poster);
            title       = itemView.findViewById(ViewIds.movie_title);
            rating      = itemView.findViewById(ViewIds.movie_rating);
            releaseDate = itemView.findViewById(ViewIds.movie_release_date);
        }

        public void bind(
                MovieDetails movie,
                OnMovieClickListener listener
        ) {
            title.setText(movie.getTitle());
            // The vote average is turned into text and given a suffix, so 7.5 shows as "7.5/10".
            rating.setText(String.format(
                    "%s/10", movie.getVoteAverage()));
            // Formatting with %s turns a null date into the text null instead of throwing.
            releaseDate.setText(String.format(
                    "%s", movie.getReleaseDate()));

            // With AUTOMATIC, Glide chooses which form of the image to keep in its disk cache
            // based on where the image comes from.
            Glide.with(itemView.getContext())
                    .load("https://image.tmdb.org/t/p/w500" + movie.getPosterPath())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(poster);


            // Reset on every bind, so a recycled card reports the movie it shows now.
            itemView.setOnClickListener(v ->
                    listener.onMovieClick(movie));
        }
    }
}
