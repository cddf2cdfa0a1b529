/*
 * Shows a user's profile from the Firestore "users" collection and lets the signed-in user follow
 * or unfollow that user, open a chat with them, and browse the profile's followers or following
 * list. onCreate binds the views, reads the signed-in uid and the "userId" extra, then starts the
 * asynchronous profile load. The follow and message click handlers are attached only when that
 * load succeeds. The follow state is carried by the button's click listener, which
 * bindFollowButton replaces after each successful write. Tapping a count or its label fetches the
 * profile again and fills the list with user ids, and tapping an id opens another instance of this
 * activity.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.usermanager

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.DrawableIds
import app.home.LayoutIds
import app.home.ViewIds
import models.UserModel
import adapters.UserListAdapter
import app123456789999.com.example.adnanarmanfamiga.movieapp.ChatActivity
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

class ProfileActivity : AppCompatActivity() {

    private lateinit var profileImage: ImageView
    private lateinit var userName: TextView
    private lateinit var followersCount: TextView
    private lateinit var followingCount: TextView
    private lateinit var followersButton: TextView
    private lateinit var followingButton: TextView
    private lateinit var followButton: Button
    private lateinit var messageButton: Button
    private lateinit var recyclerView: RecyclerView

    /**
     * Uid of the signed-in user. It is assigned in onCreate before any Firestore call, and every
     * listener reads it.
     */
    private lateinit var currentUserId: String
    /**
     * Id of the profile being shown, taken from the "userId" extra. It equals currentUserId when
     * users view their own profile.
     */
    private lateinit var profileUserId: String

    private val firestore = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityProfile)

        // Bind UI
        profileImage = findViewById(ViewIds.profileImageId)
        userName = findViewById(ViewIds.userNameId)
        followersCount = findViewById(ViewIds.followersCountId)
        followingCount = findViewById(ViewIds.followingCountId)
        followersButton = findViewById(ViewIds.followersButtonId)
        followingButton = findViewById(ViewIds.followingButtonId)
        followButton = findViewById(ViewIds.followButtonId)
        messageButton = findViewById(ViewIds.messageButtonId)
        recyclerView = findViewById(ViewIds.userListViewId)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Get IDs
        currentUserId = FirebaseAuth.getInstance().currentUser?.uid ?: return
        profileUserId = intent.getStringExtra("userId") ?: return

        // Load data
        loadProfile(profileUserId)
        // On one's own profile the button stays disabled. The later bindFollowButton call keeps
        // the "YOU" text because setFollowButtonText compares the same two ids.
        if (currentUserId == profileUserId) {
            followButton.isEnabled = false
            followButton.text = "YOU"
            messageButton.text = "SELF NOTE"
        } else {
            messageButton.text = "MESSAGES"
        }

        setupCountClickListeners()
    }

    /**
     * Only success is handled. On failure the views keep their layout defaults, and neither the
     * follow button nor the message button gets a listener.
     */
    private fun loadProfile(userId: String) {
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { doc ->
                if (doc != null) {
                    val name = doc.getString("userName") ?: "Unknown"
                    val photoUrl = doc.getString("userProfileUrl") ?: ""
                    val fcmToken = doc.getString("fcmToken") ?: ""
                    // Missing arrays count as empty, so a new user shows 0 and 0. The counts come
                    // from this single read and are not refreshed after a follow or unfollow.
                    val followers = doc.get("followers") as List<String>? ?: listOf()
                    val following = doc.get("following") as List<String>? ?: listOf()

                    userName.text = name
                    followersCount.text = followers.size.toString()
                    followingCount.text = following.size.toString()

                    // An empty or failing photo URL shows the default drawable, cropped to a
                    // circle.
                    Glide.with(this)
                        .load(photoUrl)
                        .placeholder(DrawableIds.defaultProfileImage)
                        .error(DrawableIds.defaultProfileImage)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(profileImage)

                    // Whether the signed-in user follows this profile is decided by the profile's
                    // "followers" array, not by the signed-in user's "following" array.
                    val isFollowing = followers.contains(currentUserId)
                    bindFollowButton(isFollowing)

                    val userModel = UserModel(userId, name, photoUrl, fcmToken)
                    messageButton.setOnClickListener {
                        openChat(userModel)
                    }
                }
            }
    }

    private fun openChat(userModel: UserModel) {
        val isPremium = SharedPrefUtil.isPremium(this)

        // Non-premium users are blocked when their own account is anonymous or when the target's
        // name is "Anonymous" in any letter case. Premium users skip both checks.
        if (!isPremium && (FirebaseUtil.isAnonymous() || userModel.userName.equals("Anonymous", ignoreCase = true))) {
            AndroidUtil.showToast(this, "Can't chat with Anonymous user!")
        } else {
            val intent = Intent(this, ChatActivity::class.java).apply {
                // Inside apply, this is the Intent being built, so the user details go into the
                // intent that is started below.
                AndroidUtil.passUserDetailsModelAsIntent(this, userModel)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }


    /**
     * The listener captures the isFollowing value passed in, so each tap acts on the state from
     * the last bind. If a write fails, the old listener stays and the next tap repeats the same
     * action.
     */
    private fun bindFollowButton(isFollowing: Boolean) {
        setFollowButtonText(isFollowing)

        // followUser and unfollowUser rebind the button with the new state on success.
        followButton.setOnClickListener {
            if (isFollowing) unfollowUser() else followUser()
        }
    }

    private fun setFollowButtonText(isFollowing: Boolean) {
        // isFollowing is checked before the self check. For another user who is not followed, the
        // result is "FOLLOW".
        followButton.text = when {
            isFollowing -> "UNFOLLOW"
            currentUserId == profileUserId -> "YOU"
            else -> "FOLLOW"
        }
    }

    /**
     * These are two separate writes. The button is rebound only when the write to the current
     * user's "following" succeeds. arrayUnion adds the id only if it is not already present.
     */
    private fun followUser() {
        firestore.collection("users").document(profileUserId)
            .update("followers", FieldValue.arrayUnion(currentUserId))

        firestore.collection("users").document(currentUserId)
            .update("following", FieldValue.arrayUnion(profileUserId))
            .addOnSuccessListener {
                bindFollowButton(true)
            }
    }

    /**
     * Works like followUser in reverse. arrayRemove deletes every occurrence of the id and does
     * nothing if the id is absent. Only the second write's success rebinds the button.
     */
    private fun unfollowUser() {
        firestore.collection("users").document(profileUserId)
            .update("followers", FieldValue.arrayRemove(currentUserId))

        firestore.collection("users").document(currentUserId)
            .update("following", FieldValue.arrayRemove(profileUserId))
            .addOnSuccessListener {
                bindFollowButton(false)
            }
    }

    /**
     * Each count and its label share the same handler, so tapping either opens the same list.
     */
    private fun setupCountClickListeners() {
        followersCount.setOnClickListener { loadFollowList("followers") }
        followingCount.setOnClickListener { loadFollowList("following") }
        followersButton.setOnClickListener { loadFollowList("followers") }
        followingButton.setOnClickListener { loadFollowList("following") }
    }

    /**
     * Re-reads the profile instead of reusing loadProfile's data, so the list shows the stored
     * array at tap time. Each tap replaces the adapter.
     */
    private fun loadFollowList(field: String) {
        firestore.collection("users").document(profileUserId).get()
            .addOnSuccessListener { doc ->
                if (doc != null) {
                    // A missing field, or a value that is not a list, gives an empty list.
                    val users = doc.get(field) as? List<String> ?: listOf()
                    // Each tapped id opens a new ProfileActivity on top of this one, so browsing
                    // through lists stacks activities on the back stack.
                    recyclerView.adapter = UserListAdapter(users) { userId ->
                        val intent = Intent(this, ProfileActivity::class.java).apply {
                            putExtra("userId", userId)
                        }
                        startActivity(intent)
                    }
                }
            }
    }
}
