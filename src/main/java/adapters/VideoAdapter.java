/*
 * Shows video thumbnails in a list, marks each one with a premium badge when the user is not
 * premium, and passes taps to a listener supplied by the caller. Each bind builds the thumbnail
 * URL from the video key and loads it through Glide. It then reads the premium flag from
 * SharedPrefUtil and sets the tap.
 */
package adapters;

import app.home.LayoutIds;
import app.home.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final Context context;
    private final List<Result> videos;
    private final OnVideoClickListener listener;

    /**
     * Lets the owning screen decide what a tap on a video does, including any premium handling.
     */
    public interface OnVideoClickListener {
        void onVideoClick(Result video);
    }

    public VideoAdapter(Context context, List<Result> videos,
                        OnVideoClickListener listener) {
        this.context  = context;
        this.videos   = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        View view = LayoutInflater.from(context).inflate(
                LayoutIds.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder,
                                 int position) {
        Result video = videos.get(position);

        // YouTube thumbnail URL — standard format
        String thumbUrl = "https://img.youtube.com/vi/"
                + video.getKey() + "/0.jpg";

        // For a video key of "abc" the thumbnail path is /vi/abc/0.jpg.
        Glide.with(context).load(thumbUrl).into(holder.thumbnail);



        // The flag is read again on every bind, so a change in premium state appears once rows are
        // bound again. Both branches set the visibility because a recycled row may still carry the
        // other state.
        if (!SharedPrefUtil.isPremium(context)) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.premiumBadge.setVisibility(View.GONE);
        }


        // The tap is passed on whether or not the user is premium, leaving the listener to decide
        // what happens for a locked video.
        holder.itemView.setOnClickListener(v -> {
            listener.onVideoClick(video);
        });
    }

    @Override
    public int getItemCount() { return videos.size(); }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView premiumBadge;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(ViewIds.video_thumbnail);
            premiumBadge= itemView.findViewById(ViewIds.premium_badge);
        }
    }
}
