/*
 * Shows a list of comments, each with a poster name (or "Anonymous"), text with tappable links, a
 * locale-formatted date, a like count with a tinted like button, and an avatar. Edit and delete
 * buttons appear only on rows whose user id equals the signed-in Firebase user's id, which is
 * re-read each time a row view is created. Taps on edit, delete, like and the row itself go to
 * callbacks given to the constructor. A like goes through only for a signed-in, non-anonymous
 * user; anyone else gets a toast.
 */
package adapters;

import app.home.DrawableIds;
import app.home.LayoutIds;
import app.home.ViewIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import models.Comment;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Holds the signed-in user's uid, or an empty string when nobody is signed in. It is set in
     * onCreateViewHolder and compared with each comment's user id in bindComment.
     */
    String currentUserId;
    private Context context;
    private List<Comment> comments;
    /**
     * Receives a comment id and the like count shown when the row was bound.
     */
    private BiConsumer<String, Integer> likeClickHandler;
    private Consumer<Comment> itemClickHandler;
    private Consumer<Comment> editClickHandler;
    /**
     * Receives a comment id together with the comment itself.
     */
    private BiConsumer<String,Comment> deleteClickHandler;

    // Constructor
    public CommentAdapter(Context context,
                          List<Comment> comments,
                          BiConsumer<String,Integer> likeClickHandler,
                          Consumer<Comment> itemClickHandler,
                          Consumer<Comment> editClickHandler,
                          BiConsumer<String,Comment> deleteClickHandler) {
        // The item, edit and delete handlers may be null; a null handler makes that tap do
        // nothing.
        this.context = context;
        this.comments = comments;
        this.likeClickHandler = likeClickHandler;
        this.itemClickHandler = itemClickHandler;
        this.deleteClickHandler = deleteClickHandler;
        this.editClickHandler = editClickHandler;
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindComment(holder,position);

    }

    public void bindComment(CommentViewHolder holder, int position) {
        // Every listener below captures this Comment object rather than the position, so a tap
        // acts on the comment that was bound, even if the list shifts later.
        Comment comment = comments.get(position);

        // Set username
        if (comment.getUserName() == null || comment.getUserName().isEmpty()) {
            holder.userName.setText("Anonymous");
        } else {
            holder.userName.setText(comment.getUserName());
        }

        // Set comment text
        holder.commentText.setText(comment.getCommentText());

        // Format and set date
        Date date = new Date(comment.getTimestamp());
        // Formats as day, short month name, four-digit year and 12-hour time with an AM/PM marker,
        // using the device's default locale for the month name and marker. A new formatter is
        // built on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        String formattedDate = sdf.format(date);
        if (!formattedDate.isEmpty()) {
            holder.dateText.setText(formattedDate);
        } else {
            holder.dateText.setText("01 Jan 2024, 12:00 AM");
        }

        // Set likes count
        holder.likesText.setText(comment.getLikes() + " likes");

        // Zero likes tints the button gray and any other count tints it red; both branches set a
        // tint, so a recycled row never keeps the previous comment's colour.
        if(comment.getLikes() == 0)
        {
            holder.likeButton.setColorFilter(Color.GRAY);
        }
        else
        {
            holder.likeButton.setColorFilter(Color.RED);
        }
        // Load user avatar
        if (comment.getUserProfileUrl().isEmpty()) {
            holder.avatar.setImageResource(DrawableIds.placeholder);
        } else {
            // Crops the avatar to a circle and shows the placeholder while loading and again if
            // the load fails.
            Glide.with(context)
                    .load(comment.getUserProfileUrl())
                    .placeholder(DrawableIds.placeholder)
                    .error(DrawableIds.placeholder)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.avatar);
        }

        // Visibility changes only when the comment has a user id; otherwise both buttons keep
        // whatever state the view last had.
        if (comment.getUserId() != null) {
            if (comment.getUserId().equals(currentUserId)) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
            } else {
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE); // Hide delete button if not the user's comment
            }
        }


        holder.editButton.setOnClickListener(v -> {
            onEditClick(comment, v);
        });

        holder.deleteButton.setOnClickListener(v -> {
            onDeleteClick(comment, v);
        });

        holder.likeButton.setOnClickListener(v -> {
            onLikeClick(comment, v);
        });

        holder.itemView.setOnClickListener(v -> {
            onItemClick(comment, v);
        });
    }


    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_comment, parent, false);
        // The current user is read again each time a view is created, so the ownership check
        // follows sign-in changes as new holders are made.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        currentUserId = currentUser != null ? currentUser.getUid() : "";
        return new CommentViewHolder(view);
    }


    private void onEditClick(Comment comment, View v) {
        if (editClickHandler != null) {
            editClickHandler.accept(comment);
        }
    }

    private void onDeleteClick(Comment comment, View v) {
        if (deleteClickHandler != null) {
            deleteClickHandler.accept(comment.getId(), comment);
        }
    }

    private void onLikeClick(Comment comment, View v) {
        // Handle like click event
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An anonymous Firebase session counts as not signed in for liking.
        if (user != null && !user.isAnonymous()) {
            likeClickHandler.accept(comment.getId(), comment.getLikes());
        } else {
            AndroidUtil.showToast(context, "Sign in using Email to like a comment!");
        }
    }

    private void onItemClick(Comment comment, View v) {
        // Handle click event on item
        if (itemClickHandler != null) {
            itemClickHandler.accept(comment);
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView userName;
        TextView commentText;
        TextView dateText;
        TextView likesText;
        ImageButton likeButton;
        Button deleteButton;
        Button editButton;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.comment_avatar);
            userName = itemView.findViewById(ViewIds.comment_user_name);
            commentText = itemView.findViewById(ViewIds.comment_text);
            // Linkify.ALL turns web addresses, email addresses, phone numbers and similar text in
            // the comment into links, and setLinksClickable makes those links respond to taps.
            commentText.setAutoLinkMask(Linkify.ALL);
            commentText.setLinksClickable(true);
            dateText = itemView.findViewById(ViewIds.comment_date);
            likesText = itemView.findViewById(ViewIds.comment_likes);
            likeButton = itemView.findViewById(ViewIds.comment_like_button);
            deleteButton = itemView.findViewById(ViewIds.comment_delete_button);
            editButton = itemView.findViewById(ViewIds.comment_edit_button);
        }
    }
}
