/*
 * Binds each Movie of the given list into a row built from item_movie_list, and reuses a recycled
 * row when the ListView offers one. A series is told apart only by being the TV Result subclass.
 * Its getters already return the series name and first air date, so binding is the same for movies
 * and series, and only the target screens differ. All three buttons go through open, which checks
 * premium status at tap time. It then either starts the chosen screen with the item id or shows
 * the paywall sheet through the stored FragmentManager.
 */
package adapters;

import app.home.DrawableIds;
import app.home.LayoutIds;
import app.home.ViewIds;

import models.Movie;

import paywall.PaywallBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app123456789999.com.example.adnanarmanfamiga.movieapp.PopularTv.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedMovies.RecommendedMoviesActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedMovies.SimilarMoviesActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedTVseries.RecommendedTVActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.similarRecommendedTVseries.SimilarTVActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WatchProvidersActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WatchTVProvidersActivity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of the movie and TV list screens: poster, title (or series name), rating and date, with
 * Similar, Recommended and Where to watch buttons. Row taps stay with the screen's ListView.
 */
public class MovieListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as given, not copied, so a caller that appends to this list and then calls
     * notifyDataSetChanged, as popular does, gets new rows without a new adapter.
     */
    private final List<? extends Movie> items;
    /**
     * Used only to show the paywall sheet from open.
     */
    private final FragmentManager fragmentManager;

    public MovieListAdapter(Context context, List<? extends Movie> items, FragmentManager fragmentManager) {
        this.context = context;
        this.items = items;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    /**
     * The row id is the movie or series id, so the id argument of a ListView item click carries it
     * as well.
     */
    @Override
    public long getItemId(int position) { return items.get(position).getId(); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous item's text, image load and listeners. Each of
        // them is set again below, and Glide's into replaces any load still pending on that
        // ImageView, so nothing of the old item remains.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(LayoutIds.item_movie_list, parent, false);
        Movie item = items.get(position);
        // TV rows open the series versions of the three screens.
        boolean tv = item instanceof Result;

        ((TextView) row.findViewById(ViewIds.movie_title)).setText(item.getTitle());
        ((TextView) row.findViewById(ViewIds.movie_rating)).setText(String.format("%s/10", item.getVoteAverage()));
        ((TextView) row.findViewById(ViewIds.movie_release_date)).setText(item.getReleaseDate());
        Glide.with(context)
                .load("https://image.tmdb.org/t/p/w500" + item.getPosterPath())
                .placeholder(DrawableIds.placeholder)
                .into((ImageView) row.findViewById(ViewIds.movie_poster));

        // These listeners capture this position's item and are replaced on every bind, so a
        // recycled row opens the item it now shows.
        row.findViewById(ViewIds.similar_button).setOnClickListener(v ->
                open(tv ? SimilarTVActivity.class : SimilarMoviesActivity.class, item.getId()));
        row.findViewById(ViewIds.recommended_button).setOnClickListener(v ->
                open(tv ? RecommendedTVActivity.class : RecommendedMoviesActivity.class, item.getId()));
        row.findViewById(ViewIds.watch_button).setOnClickListener(v ->
                open(tv ? WatchTVProvidersActivity.class : WatchProvidersActivity.class, item.getId()));
        return row;
    }

    /** Premium users get the screen for this item; everyone else the paywall sheet. */
    private void open(Class<?> screen, int id) {
        // Premium status is read on each tap rather than at bind time, so a change applies to rows
        // already on screen.
        if (SharedPrefUtil.isPremium(context)) {
            Intent intent = new Intent(context, screen);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            new PaywallBottomSheet().show(fragmentManager, "PaywallBottomSheet");
        }
    }
}
