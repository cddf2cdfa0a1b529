/*
 * Displays a person's gallery images as centre-cropped thumbnails, loaded with Glide from a fixed
 * image base path plus each image's file path at the w500 size. Tapping a thumbnail opens
 * FullScreenImageActivity and passes the same file path at original size in the "image_url" extra.
 */
package adapters;

import app.home.DrawableIds;
import app.home.LayoutIds;
import app.home.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity.FullScreenImageActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.PersonDetailsResponse;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private final Context context;
    /**
     * Entries are read only through getFilePath(); the list is held as passed in.
     */
    private final List<PersonDetailsResponse.Images.Image> images;

    public ImageAdapter(Context context, List<PersonDetailsResponse.Images.Image> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String imageUrl = "https://image.tmdb.org/t/p/w500" + images.get(position).getFilePath();

        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(DrawableIds.placeholder)
                .into(holder.imageView);

        // Captures the bound position, which openFullScreen uses to look the entry up again on
        // tap.
        holder.itemView.setOnClickListener(v -> openFullScreen(position,v));
    }
    private void openFullScreen(int position,View v) {
        // The full-screen view uses the original-size variant, while the grid loads the smaller
        // w500 one.
        String imageUrl = "https://image.tmdb.org/t/p/original" + images.get(position).getFilePath();

        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra("image_url", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Keeps the single ImageView so binding doesn't repeat findViewById.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.gallery_image);
        }
    }
}
