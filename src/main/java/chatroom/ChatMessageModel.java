/*
 * Maps a Firestore message document to a plain object. Firestore's mapping builds it through the
 * no-argument constructor, and code that creates a new message uses the three-argument one.
 */
package chatroom;

import com.google.firebase.Timestamp;

/** A chatrooms/{chatroomId}/chats/{id} document: one message, its sender and time. */
public class ChatMessageModel {
    private String message;
    private String senderId;
    private Timestamp timestamp;

    public ChatMessageModel() {
    }

    public ChatMessageModel(String message, String senderId, Timestamp timestamp) {
        this.message = message;
        this.senderId = senderId;
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }
}
