/*
 * Fills a RecyclerView with cast members, one row each, showing actor and character names and a
 * profile picture loaded with Glide. Premium status is read from SharedPrefUtil on every bind. It
 * hides the premium badge and decides what a tap does: premium users open PersonActivity with the
 * member's id, and others get a toast plus a paywall bottom sheet shown through the supplied
 * FragmentManager.
 */
package adapters;

import app.home.DrawableIds;
import app.home.LayoutIds;
import app.home.ViewIds;

import models.CastMember;

import paywall.PaywallBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity.PersonActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    private Context context;
    private List<CastMember> cast;
    private FragmentManager fragmentManager;

    /**
     * The list is stored by reference, not copied, so a caller that changes it must notify the
     * adapter before the next layout.
     */
    public CastAdapter(Context context, List<CastMember> castList, FragmentManager fragmentManager) {
        this.context = context;
        this.cast = castList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_cast, parent, false);
        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        CastMember castMember = cast.get(position);

        holder.actorName.setText(castMember.getActorName());
        holder.characterName.setText(castMember.getCharacterName());

        // Appends the member's relative profile path to a fixed image base path to form the URL;
        // the placeholder shows until the load finishes.
        Glide.with(context)
                .load("https://image.tmdb.org/t/p/w185" + castMember.getProfileImageUrl())
                .placeholder(DrawableIds.placeholder)
                .into(holder.profileImage);

        // Read on every bind rather than cached, so a purchase only shows once rows are rebound;
        // the click listener below captures this same value.
        boolean isPremium = SharedPrefUtil.isPremium(context);
        // The badge is visible only for non-premium users.
        holder.premiumBadge.setVisibility(isPremium ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            if (isPremium) {
                Intent intent = new Intent(context, PersonActivity.class);
                // Passes the member's id under the "person_id" extra.
                intent.putExtra("person_id", cast.get(position).getId());
                context.startActivity(intent);
            } else {
                AndroidUtil.showToast(context, "If you have completed purchase, Reopen the App for refresh!");
                PaywallBottomSheet paywallBottomSheet = new PaywallBottomSheet();
                paywallBottomSheet.show(fragmentManager, "PaywallBottomSheet");
            }
        });


    }

    @Override
    public int getItemCount() {
        return cast.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding doesn't repeat findViewById calls.
     */
    public static class CastViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView actorName;
        TextView characterName;
        ImageView premiumBadge;
        public CastViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(ViewIds.cast_profile_image);
            actorName = itemView.findViewById(ViewIds.cast_actor_name);
            characterName = itemView.findViewById(ViewIds.cast_character_name);
            premiumBadge = itemView.findViewById(ViewIds.premium_badge);
        }
    }
}
