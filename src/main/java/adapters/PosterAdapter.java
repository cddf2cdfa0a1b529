/*
 * Shows a list of movies as poster images only, with no text and no tap handling. Each bind builds
 * the poster URL from the movie's poster path and loads it through Glide into the row's single
 * image view.
 */
package adapters;

import app.home.LayoutIds;
import app.home.ViewIds;

import models.Movie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {

    private Context context;
    private List<Movie> posters;

    public PosterAdapter(Context context, List<Movie> posters) {
        this.context = context;
        this.posters = posters;
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(
                LayoutIds.item_poster,
                parent,
                false
        );

        return new PosterViewHolder(v);
    }


    /**
     * Declared without static, so each holder keeps a reference to its adapter; it holds only the
     * poster view.
     */
    public class PosterViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);

            poster = itemView.findViewById(ViewIds.poster_image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {

        Movie m = posters.get(position);

        // The path is joined to a fixed base URL as plain text, so a path of "/x.jpg" gives the
        // base followed by "/x.jpg".
        String imageUrl =
                "https://image.tmdb.org/t/p/w500" + m.getPosterPath();

        Glide
                .with(context)
                .load(imageUrl)
                .into(holder.poster);

    }

    @Override
    public int getItemCount() {
        return posters.size();
    }



}
