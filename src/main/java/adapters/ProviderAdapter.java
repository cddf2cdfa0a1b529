/*
 * Lists watch providers as cards with a logo and a name, and opens one fixed link in
 * WebViewActivity when a provider is tapped. The constructor receives the logo base URL and the
 * link once, and every bind passes them on. ProviderViewHolder.bind fills in the name, loads the
 * logo and wires the card. onBindViewHolder also wires the whole row, and both routes send the
 * same link under the "extra_url" key.
 */
package adapters;

import app.home.LayoutIds;
import app.home.ViewIds;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app123456789999.com.example.adnanarmanfamiga.movieapp.models.WatchProviderInfo;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WebViewActivity;

import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    private List<WatchProviderInfo> providers;
    /**
     * Prefix placed in front of every provider's logo path to build the image URL.
     */
    private String logoBaseUrl;
    /**
     * One link shared by all rows; none of the rows uses a link of its own.
     */
    private String link;

    /**
     * providers may be null. getItemCount then reports zero rows, so no bind happens.
     */
    public ProviderAdapter(List<WatchProviderInfo> providers, String logoBaseUrl, String link) {
        this.providers = providers;
        this.logoBaseUrl = logoBaseUrl;
        this.link = link;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return providers != null ? providers.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderViewHolder holder, int position) {
       
        // This line only runs after getItemCount has reported rows, so providers is not null here.
        holder.bind(providers.get(position), logoBaseUrl, link);
        // The card inside the row gets its own listener in bind; both listeners start
        // WebViewActivity with the same link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(holder.itemView.getContext(), WebViewActivity.class);
                i.putExtra("extra_url", link);
                holder.itemView.getContext().startActivity(i);
            }
        });
        
        
    }

    @NonNull
    @Override
    public ProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        LayoutIds.item_provider, 
                        parent, false);
        return new ProviderViewHolder(view);
    }

    static class ProviderViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        CardView card;

        public ProviderViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(ViewIds.provider_logo);
            name = itemView.findViewById(ViewIds.provider_name);
            card = itemView.findViewById(ViewIds.provider_card);

        }


        public void bind(WatchProviderInfo provider, String logoBaseUrl, String link) {
            name.setText(provider.getProviderName());

            // Base and path are joined as plain strings, so base "b/" and path "p.png" give
            // "b/p.png".
            Glide.with(itemView.getContext())
                    .load(logoBaseUrl + provider.getLogoPath())
                    .into(logo);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(link, view);
                }
            });





        }

        private void openUrl(String link, View view) {
            // The activity is started through the holder's own view context, so the adapter does
            // not need to keep a context.
            Intent i = new Intent(itemView.getContext(), WebViewActivity.class);
            i.putExtra("extra_url", link);
            itemView.getContext().startActivity(i);

        }


    }
}
