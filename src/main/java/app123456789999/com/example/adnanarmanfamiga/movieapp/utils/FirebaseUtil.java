/*
 * Gives every screen the same Firebase Auth lookups and the same Firestore paths: users/{uid} for
 * user documents, and chatrooms/{id} with a chats subcollection for messages. The chatroom id is
 * built from the two user ids in a fixed order, so both users reach the same document. Methods
 * that use currentUserId need a signed-in user, because it returns null otherwise.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.utils;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FirebaseUtil {

    /** The signed-in user's uid, or null. */
    public static String currentUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public static boolean isAnonymous() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && user.isAnonymous();
    }

    /** The sign-in e-mail; "anonymous@gmail.com" for a user without one (ProfileFragment's placeholder). */
    public static String email() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null || user.getEmail() == null ? "anonymous@gmail.com" : user.getEmail();
    }

    public static DocumentReference currentUserDetails() {
        // Needs a signed-in user, because currentUserId is null without one.
        return allUserCollectionReference().document(currentUserId());
    }

    public static CollectionReference allUserCollectionReference() {
        return FirebaseFirestore.getInstance().collection("users");
    }

    public static CollectionReference allChatroomCollectionReference() {
        return FirebaseFirestore.getInstance().collection("chatrooms");
    }

    /** The same id for both users of a chat, whichever of them asks. */
    public static String getChatroomId(String userId1, String userId2) {
        // The ids are put in lexicographic order before they are joined, so ("b7","a3") and
        // ("a3","b7") both give "a3_b7"; two equal ids give "a3_a3".
        return userId1.compareTo(userId2) < 0 ? userId1 + "_" + userId2 : userId2 + "_" + userId1;
    }

    public static DocumentReference getChatroomReference(String chatroomId) {
        return allChatroomCollectionReference().document(chatroomId);
    }

    public static CollectionReference getChatroomMessageReference(String chatroomId) {
        return getChatroomReference(chatroomId).collection("chats");
    }

    /** The users/{id} document of the chatroom's user who is not the current one. */
    public static DocumentReference getOtherUserFromChatroom(List<String> userIds) {
        // Expects the two participants: if the first id is the current user the last one is taken,
        // otherwise the first; a one-element list therefore returns that same id.
        String other = userIds.get(0).equals(currentUserId()) ? userIds.get(userIds.size() - 1) : userIds.get(0);
        return allUserCollectionReference().document(other);
    }

    public static String timestampToString(Timestamp timestamp) {
        // Only hours and minutes on a 24-hour clock, so the date is dropped. A new formatter is
        // made on each call, so no SimpleDateFormat instance (a class that is not thread-safe) is
        // shared between threads.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(timestamp.toDate());
    }
}
