/*
 * Runs one chat between the signed-in user and the user passed in the Intent. onCreate reads that
 * user and derives the chatroom id from both ids through FirebaseUtil. It then binds a
 * FirestoreRecyclerAdapter to the room's messages, ordered by timestamp, and that adapter receives
 * updates only between onStart and onStop. Sending writes the room document and adds a new message
 * with the same timestamp. The live query then brings the new message into the list.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.home.LayoutIds;
import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;
import chatroom.ChatMessageModel;
import chatroom.ChatroomModel;
import models.UserModel;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Query;

/**
 * The chat with the user passed through AndroidUtil's extras: the live messages of the two users'
 * chatroom, oldest first, and a box that sends a new one.
 */
public class ChatActivity extends AppCompatActivity {
    UserModel otherUser;
    String chatroomId;
    EditText messageInput;
    RecyclerView recyclerView;
    ChatRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_chat);

        otherUser = AndroidUtil.getUserModelFromIntent(getIntent());
        // Computed once here; the query below and every send use this id.
        chatroomId = FirebaseUtil.getChatroomId(FirebaseUtil.currentUserId(), otherUser.getUserId());

        messageInput = findViewById(ViewIds.chatMessageInput);
        recyclerView = findViewById(ViewIds.chatMessageRecyclerViewId);
        TextView otherUsername = findViewById(ViewIds.chatName);
        otherUsername.setText(otherUser.getUserName());
        findViewById(ViewIds.backButtonId).setOnClickListener(v -> finish());
        // Input of only whitespace trims to empty and is not sent, and the trimmed text is what
        // gets stored.
        findViewById(ViewIds.sendMessageButton).setOnClickListener(v -> {
            String message = messageInput.getText().toString().trim();
            if (!message.isEmpty()) sendMessageToUser(message);
        });

        // Ascending order puts the oldest message first, so the newest one is at the last adapter
        // position.
        Query query = FirebaseUtil.getChatroomMessageReference(chatroomId)
                .orderBy("timestamp", Query.Direction.ASCENDING);
        adapter = new ChatRecyclerAdapter(new FirestoreRecyclerOptions.Builder<ChatMessageModel>()
                .setQuery(query, ChatMessageModel.class).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only onChanged is overridden, so the jump to the last position runs when the adapter
        // reports a whole-data change. It does not run on item-range notifications, whose default
        // observer methods do nothing.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listening starts here, after onCreate has built the adapter. Without the matching
        // stopListening in onStop, the query would keep delivering updates to a stopped screen.
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    /** Creates or updates the chatroom with this last message, then adds the message. */
    void sendMessageToUser(String message) {
        String currentUserId = FirebaseUtil.currentUserId();
        Timestamp now = Timestamp.now();
        // set replaces the whole room document with a fresh ChatroomModel on every send, so the
        // last message, its sender and its timestamp come from this send. This write is not
        // awaited before the message is added.
        FirebaseUtil.getChatroomReference(chatroomId).set(new ChatroomModel(chatroomId,
                Arrays.asList(currentUserId, otherUser.getUserId()), now, currentUserId, message));
        // The input is cleared only once the message is stored, so the text stays in the box when
        // the add fails.
        FirebaseUtil.getChatroomMessageReference(chatroomId)
                .add(new ChatMessageModel(message, currentUserId, now))
                .addOnSuccessListener(ref -> messageInput.setText(""));
    }

    /** Own messages on the right, the other user's on the left. */
    static class ChatRecyclerAdapter extends FirestoreRecyclerAdapter<ChatMessageModel, ChatRecyclerAdapter.ChatModelViewHolder> {
        ChatRecyclerAdapter(@NonNull FirestoreRecyclerOptions<ChatMessageModel> options) {
            super(options);
        }

        @Override
        protected void onBindViewHolder(@NonNull ChatModelViewHolder holder, int position, @NonNull ChatMessageModel model) {
            // The same layout serves both sides, so gravity and background are set on every bind.
            // A recycled row may last have shown the other side.
            boolean mine = model.getSenderId().equals(FirebaseUtil.currentUserId());
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            holder.messageText.setBackgroundColor(mine ? 0xFFB3E5FC : 0xFFE0E0E0);
            holder.messageText.setText(model.getMessage());
        }

        @NonNull
        @Override
        public ChatModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_message, parent, false);
            return new ChatModelViewHolder(view);
        }

        static class ChatModelViewHolder extends RecyclerView.ViewHolder {
            final TextView messageText;

            ChatModelViewHolder(@NonNull View itemView) {
                super(itemView);
                messageText = itemView.findViewById(ViewIds.chatMessageText);
            }
        }
    }
}
