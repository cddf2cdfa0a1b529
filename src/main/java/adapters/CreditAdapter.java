/*
 * Shows a person's film and TV credits as rows with a poster, title, character and release date,
 * and opens a trailer screen when a row is tapped. The constructor takes the list and context, and
 * every bind reads them. onCreateViewHolder inflates a row and CreditViewHolder finds its views
 * once. onBindViewHolder fills the row and sets its tap, and openTrailer looks the credit up again
 * by position to choose the screen.
 */
package adapters;

import app.home.LayoutIds;
import app.home.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app123456789999.com.example.adnanarmanfamiga.movieapp.models.PersonDetailsResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;

import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.CreditViewHolder> {

    /**
     * Used to inflate rows, to load posters through Glide and to start the trailer activity.
     */
    private Context context;
    /**
     * Backing list: its size is the row count, and each adapter position indexes it directly.
     */
    private List<PersonDetailsResponse.Credit> credits;

    public CreditAdapter(Context context, List<PersonDetailsResponse.Credit> credits) {
        this.context = context;
        this.credits = credits;
    }
    @Override
    public int getItemCount() {
        return credits.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CreditViewHolder holder, int position) {


        PersonDetailsResponse.Credit credit = credits.get(position);
        // Adult credits are not shown: their row is hidden, so a recycled row shows nothing of the
        // credit it held before and takes no taps.
        if (credit.getAdult()) {
            holder.itemView.setVisibility(View.GONE);
            return; 
        }
        // Set back on every shown credit, because a recycled row may still be hidden from an
        // earlier adult credit.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.title.setText(credit.getTitle());
        holder.character.setText(credit.getCharacter());
        holder.releaseDate.setText(credit.getReleaseDate());
        // The poster path is appended to a fixed base URL, so a null path ends up as the text null
        // inside the URL.
        String imageUrl = "https://image.tmdb.org/t/p/w500" + credit.getPosterPath();
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .into(holder.poster);

        
        // The listener is replaced on every bind, so a recycled row never keeps the tap of the
        // credit it showed before.
        holder.itemView.setOnClickListener(v -> {
             openTrailer(position,v);
        });


    }

    // Movies and unknown media types open the movie trailer screen, TV credits the TV one
    private void openTrailer(int position, View v) {

        PersonDetailsResponse.Credit current = credits.get(position);

        Intent i;

        // Case is ignored here, so "TV" and "tv" both choose the TV screen.
        if (current.getMediaType().equalsIgnoreCase("movie")) {
            i = new Intent(context, trailer_activity.class);
        } else if (current.getMediaType().equalsIgnoreCase("tv")) {
            i = new Intent(context, tvtrailer.class);
        } else {
            i = new Intent(context, trailer_activity.class);
        }

        // Only the credit id goes to the started screen, under the key "id".
        i.putExtra("id", current.getId());
        context.startActivity(i);
    }


    @NonNull
    @Override
    public CreditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate
                (LayoutIds.item_credit, parent, false);
        return new CreditViewHolder(v);
    }

    /**
     * Finds the four row views once, when the row is created, so binding does no view lookups.
     */
    public static class CreditViewHolder extends RecyclerView.ViewHolder {
        
        ImageView poster;
        TextView character, title, releaseDate;

        public CreditViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(ViewIds.credit_poster);
            title = itemView.findViewById(ViewIds.credit_title);
            character = itemView.findViewById(ViewIds.credit_character);
            
            releaseDate = itemView.findViewById(ViewIds.credit_release_date);



        }
    }
}
