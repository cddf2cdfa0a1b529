/*
 * Maps a Firestore chatroom document to a plain object. The no-argument constructor serves
 * Firestore's mapping, and the full constructor builds a new room. The last message's text, sender
 * and time are stored on the room itself, separate from the chats subcollection that holds each
 * message.
 */
package chatroom;

import com.google.firebase.Timestamp;

import java.util.List;

/** A chatrooms/{chatroomId} document: its two users and the last message, its sender and time. */
public class ChatroomModel {
    private String chatroomId;
    /**
     * Should hold the room's two participants. FirebaseUtil.getOtherUserFromChatroom picks the one
     * who is not the current user by comparing the first and last entries.
     */
    private List<String> userIds;
    private Timestamp lastMessageTimestamp;
    private String lastMessageSenderId;
    private String lastMessage;

    public ChatroomModel() {
    }

    public ChatroomModel(String chatroomId, List<String> userIds, Timestamp lastMessageTimestamp,
                         String lastMessageSenderId, String lastMessage) {
        this.chatroomId = chatroomId;
        this.userIds = userIds;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.lastMessageSenderId = lastMessageSenderId;
        this.lastMessage = lastMessage;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public Timestamp getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public String getLastMessageSenderId() {
        return lastMessageSenderId;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
