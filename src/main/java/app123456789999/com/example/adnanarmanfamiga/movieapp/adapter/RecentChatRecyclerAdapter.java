/*
 * Binds each chatroom document to a row. The last message and its time come straight from the
 * model, while the other user's name, picture and the row's tap action wait on a second Firestore
 * read. The chatroom id stored as the row's tag lets that read's callback check whether the row
 * still shows the same room before it writes. A tap opens ChatActivity with the other user's
 * details in the Intent.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.LayoutIds;
import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.ChatActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;
import chatroom.ChatroomModel;
import models.UserModel;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

/** One row per chatroom: the other user's name and picture, the last message and its time. */
public class RecentChatRecyclerAdapter extends FirestoreRecyclerAdapter<ChatroomModel, RecentChatRecyclerAdapter.ChatroomModelViewHolder> {
    private final Context context;

    public RecentChatRecyclerAdapter(@NonNull FirestoreRecyclerOptions<ChatroomModel> options, Context context) {
        super(options);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull ChatroomModelViewHolder holder, int position, @NonNull ChatroomModel model) {
        boolean sentByMe = model.getLastMessageSenderId().equals(FirebaseUtil.currentUserId());
        // The user's own last messages get a prefix, so "hi" shows as "You : hi", while the other
        // user's messages show bare.
        holder.lastMessageText.setText(sentByMe ? "You : " + model.getLastMessage() : model.getLastMessage());
        holder.lastMessageTime.setText(FirebaseUtil.timestampToString(model.getLastMessageTimestamp()));
        // Cleared first, so a recycled row cannot open the previous room's chat while the read is
        // pending. The row becomes tappable only after the other user loads.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setTag(model.getChatroomId());
        FirebaseUtil.getOtherUserFromChatroom(model.getUserIds()).get().addOnCompleteListener(task -> {
            // The holder may show another chatroom by the time the user is read.
            if (!task.isSuccessful() || !model.getChatroomId().equals(holder.itemView.getTag())) return;
            UserModel otherUser = task.getResult().toObject(UserModel.class);
            // toObject gives null when the user document does not exist, and the row then gets no
            // name, picture or tap action from this bind.
            if (otherUser == null) return;
            holder.userName.setText(otherUser.getUserName());
            if (!otherUser.getUserProfileUrl().isEmpty()) {
                AndroidUtil.setProfilePic(context, Uri.parse(otherUser.getUserProfileUrl()), holder.profilePic);
            }
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ChatActivity.class);
                AndroidUtil.passUserDetailsModelAsIntent(intent, otherUser);
                // Starting an activity from a Context that is not an Activity needs this flag, and
                // the platform rejects the start without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        });
    }

    @NonNull
    @Override
    public ChatroomModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_recent_chat, parent, false);
        return new ChatroomModelViewHolder(view);
    }

    static class ChatroomModelViewHolder extends RecyclerView.ViewHolder {
        final TextView userName;
        final TextView lastMessageText;
        final TextView lastMessageTime;
        final ImageView profilePic;

        ChatroomModelViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(ViewIds.chatName);
            lastMessageText = itemView.findViewById(ViewIds.lastMessageTextView);
            lastMessageTime = itemView.findViewById(ViewIds.lastMessageTimeView);
            profilePic = itemView.findViewById(ViewIds.lastMessageSenderImageView);
        }
    }
}
