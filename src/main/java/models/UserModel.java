/*
 * Maps a Firestore user document both ways: Firestore's mapping uses the empty constructor and the
 * getters and setters, while AndroidUtil's intent passing uses the four-argument constructor.
 * Lists start out empty and the picture URL is never handed out as null, so readers need no null
 * checks for those fields.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * A users/{uid} document: the fields MainActivity writes, plus country. Every field is carried so
 * that ProfileFragment's set(userModel) keeps followers, following, like and comment.
 */
public class UserModel {
    private String userId;
    private String userName;
    /**
     * Starts as an empty string, but the four-argument constructor may replace it with null, which
     * getUserProfileUrl turns back into an empty string.
     */
    private String userProfileUrl = "";
    private String email;
    private String fcmToken;
    private String country;
    /**
     * Starts as an empty list, so a freshly built model never holds a null followers or following
     * list.
     */
    private List<String> followers = new ArrayList<>();
    private List<String> following = new ArrayList<>();
    /**
     * like and comment start at 0 when a model is built locally.
     */
    private int like;
    private int comment;

    public UserModel() {
    }

    public UserModel(String userId, String userName, String userProfileUrl, String fcmToken) {
        this.userId = userId;
        this.userName = userName;
        this.userProfileUrl = userProfileUrl;
        this.fcmToken = fcmToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfileUrl() {
        // A null from either constructor path or from the document comes out as an empty string,
        // so callers never get null here.
        return userProfileUrl == null ? "" : userProfileUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
