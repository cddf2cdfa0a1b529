/*
 * Read-only view of one comment. It has no no-argument constructor, so it is always built through
 * the full constructor from the document's fields, with defaults for missing ones.
 */
package models;

/**
 * One comment of a trailer screen, read from a Firestore document of movies/{id}/comments.
 */
public class Comment {

    private String userName;
    private String userProfileUrl;
    private String commentText;
    private long timestamp;
    private int likes;
    private String id;
    private String userId;

    public Comment(String userName, String userProfileUrl, String commentText, Long timestamp,
                   int likes, String id, String userId) {
        this.userName = userName;
        // A missing picture URL becomes an empty string, so image loading never receives null from
        // this getter.
        this.userProfileUrl = userProfileUrl != null ? userProfileUrl : "";
        this.commentText = commentText;
        // The boxed Long lets a missing timestamp arrive as null, which is stored as 0; unboxing
        // the null directly would throw.
        this.timestamp = timestamp != null ? timestamp : 0L;
        this.likes = likes;
        this.id = id;
        this.userId = userId;
    }

    public String getUserName() { return userName; }
    public String getUserProfileUrl() { return userProfileUrl; }
    public String getCommentText() { return commentText; }
    public long getTimestamp() { return timestamp; }
    public int getLikes() { return likes; }
    public String getId() { return id; }
    public String getUserId() { return userId; }
}
