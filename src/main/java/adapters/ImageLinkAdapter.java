/*
 * Shows a list of local image banners, each tied to a web address, and opens that address when a
 * banner is tapped. Each ImageLinkItem pairs a drawable resource id with a URL string.
 * onBindViewHolder sets the image from the resource id and passes the item to openLink when the
 * row is tapped.
 */
package adapters;

import app.home.LayoutIds;
import app.home.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ImageLinkAdapter extends RecyclerView.Adapter<ImageLinkAdapter.ImageViewHolder> {

    private final Context context;
    private final List<ImageLinkItem> items;
    /**
     * Immutable pair of an image resource id and the link string that a tap on the image opens.
     */
    public static class ImageLinkItem {
        private final int resId;
        private final String url;

        public ImageLinkItem(int resId, String url) {
            this.resId = resId;
            this.url = url;
        }

        public int getResId() {
            return resId;
        }

        public String getUrl() {
            return url;
        }
    }

    public ImageLinkAdapter(Context context, List<ImageLinkItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        ImageLinkItem item = items.get(position);

        // The image comes from app resources, so binding loads nothing over the network.
        holder.image.setImageResource(item.getResId());

        // The lambda captures this row's item, so a tap opens the link that was bound at that
        // moment.
        holder.itemView.setOnClickListener(v -> {
            openLink(item,v);
        });

    }

    private void openLink(ImageLinkAdapter.ImageLinkItem item, View view) {
        // ACTION_VIEW with the parsed URI lets the system pick the app that handles it. For an
        // http link this is usually a browser. The view argument is not used.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
        context.startActivity(intent);
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(
                LayoutIds.item_image_row,
                parent,
                false
        );

        return new ImageViewHolder(v);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.imgbanner);
        }
    }

}
