/*
 * Entry screen that either sends an already signed-in user straight on to MAIN, or shows a
 * horizontally auto-scrolling strip of movie posters with email and guest sign-in buttons.
 * onCreate checks FirebaseAuth to pick the path. When no user is signed in, it fetches movies over
 * Retrofit and wires the buttons. Both sign-in routes call checkUserProfile, which writes a
 * default Firestore "users" document only when none exists, and then leave for MAIN. The poster
 * scroll runs on a main-looper Handler that onDestroy clears.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp

import adapters.PosterAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MovieApi
import databinding.ActivityMainBinding
import models.Movie
import models.MovieResponse
import models.UserModel
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.firebase.ui.auth.AuthUI

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var movieRecyclerView: RecyclerView
    private lateinit var emailSignInButton: Button
    private lateinit var guestSignInButton: Button
    /**
     * Next adapter index the auto-scroll moves to; it is shared across runs of the scroll runnable
     * and wraps to 0 once it reaches the item count.
     */
    private var scrollPosition = 0
    private lateinit var adapter: PosterAdapter
    private val auth: FirebaseAuth = Firebase.auth
    private val firestore = FirebaseFirestore.getInstance()

    /**
     * Ties the startActivityForResult in launchEmailSignIn to the check in onActivityResult;
     * results with any other request code are ignored there.
     */
    private val signInRequestCode = 123
    /**
     * Bound to the main looper, so the scroll runnable can touch the RecyclerView directly.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())

    /**
     * A successful sign-in opens MAIN and finishes this screen; a failed one keeps it open, so the
     * user can try again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == signInRequestCode) {
            if (resultCode == RESULT_OK) {
                // If sign-in reports OK but there is no current user, nothing further happens and
                // this screen stays open.
                val user = auth.currentUser ?: return
                // The profile check is asynchronous; navigation below does not wait for it to
                // finish.
                checkUserProfile(user)
                Toast.makeText(
                    this,
                    if (user.isAnonymous) "Welcome Anonymous!" else "Welcome ${user.displayName}",
                    Toast.LENGTH_SHORT
                ).show()
                val intent = Intent(this, MAIN::class.java)
                // CLEAR_TASK with NEW_TASK empties the task before MAIN starts, so Back from MAIN
                // does not return to this screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this, "Sign-in failed. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // The poster auto-scroll reposts itself, so it is stopped with the screen.
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseApp.initializeApp(this)

        // Initialize view binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize views
        movieRecyclerView = binding.movieRecyclerView
        emailSignInButton = binding.emailSignInButton
        guestSignInButton = binding.guestSignInButton

        // Set up RecyclerView
        movieRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Check if user is logged in, navigate directly to MAIN
        if (auth.currentUser != null) {
            checkUserProfile(auth.currentUser!!)
            redirectToMain()
        } else {
            // If user is not logged in, enable sign-in buttons and fetch movies
            fetchMovies()
            setupSignInButtons()
        }
    }

    private fun saveUserProfile(user: FirebaseUser) {
        val userId = user.uid
        // Anonymous users are stored as "Anonymous"; otherwise the display name is used, or "No
        // name" when it is null.
        val userName = if (user.isAnonymous) "Anonymous" else user.displayName ?: "No name"
        val userProfileUrl = user.photoUrl?.toString() ?: ""
        val followers = ArrayList<String>()
        val following = ArrayList<String>()
        val like = 0
        val comment = 0
        val email = user.email ?: ""
        var fcmToken = ""

        // The token arrives in a callback, so it is stored by its own update through
        // FirebaseUtil.currentUserDetails() rather than through the map built below.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            fcmToken = if (task.isSuccessful) {
                val token = task.result
                FirebaseUtil.currentUserDetails().update("fcmToken", token)
                token
            } else {
                ""
            }
        }

        val userProfile = hashMapOf(
            "userId" to userId,
            "userName" to userName,
            "userProfileUrl" to userProfileUrl,
            "followers" to followers,
            "following" to following,
            "like" to like,
            "comment" to comment,
            "email" to email,
            "fcmToken" to fcmToken
        )

        // With SetOptions.merge only the listed fields are written, and any other fields already
        // on the document are kept.
        firestore.collection("users").document(userId)
            .set(userProfile, SetOptions.merge())
            .addOnSuccessListener {
                Log.d("Firestore", "User profile created successfully for: ${user.uid}")
            }
            .addOnFailureListener { e ->
                Log.w("Firestore", "Error creating user profile", e)
            }
    }

    private fun checkUserProfile(user: FirebaseUser) {
        val userId = user.uid
        // Writing only when the document is missing keeps an existing profile's followers, counts
        // and token from being reset to defaults on every sign-in.
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("Firestore", "User profile exists: $userId")
                } else {
                    Log.d("Firestore", "Creating new user profile for: $userId")
                    saveUserProfile(user)
                }
            }
            .addOnFailureListener { e ->
                Log.w("Firestore", "Failed to check user profile existence", e)
            }
    }

    private fun fetchMovies() {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("tmdb.base.url", "https://api.themoviedb.org/3/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(MovieApi::class.java)

        api.getMovies().enqueue(object : Callback<MovieResponse> {
            // A network failure is ignored: the poster strip stays empty, while the sign-in
            // buttons still work.
            override fun onFailure(call: Call<MovieResponse>, t: Throwable) {}

            override fun onResponse(
                call: Call<MovieResponse>,
                response: Response<MovieResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // A body with null results becomes an empty list, so the adapter is still set,
                    // with zero items.
                    val movies = response.body()?.results ?: emptyList()
                    setupAdapter(movies)
                }
            }
        })
    }

    private fun launchEmailSignIn() {
        val providers = listOf(
            AuthUI.IdpConfig.EmailBuilder().build()
        )

        val signInIntent = AuthUI.getInstance().createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .build()

        // The FirebaseUI result comes back to onActivityResult under signInRequestCode.
        startActivityForResult(signInIntent, signInRequestCode)
    }

    private fun redirectToMain() {
        Log.d("Called","onCreate: called redirection")
        // These are the extras of the intent that launched this screen; they decide whether a chat
        // is opened as well as MAIN.
        val extras = intent.extras
        if (extras != null) {
            val userId = extras.getString("userId")
            // With a userId extra, MAIN opens first and ChatActivity opens above it. If the user
            // lookup fails, only MAIN opens.
            if (!userId.isNullOrEmpty()) {
                FirebaseUtil.allUserCollectionReference().document(userId).get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // toObject gives null when the document does not exist, and that value
                            // is passed on to ChatActivity unchanged.
                            val user = task.result.toObject(UserModel::class.java)
                            val homeIntent = Intent(this, MAIN::class.java)
                            // NO_ANIMATION lets MAIN appear without a transition just before
                            // ChatActivity covers it.
                            homeIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                            startActivity(homeIntent)
                            val chatIntent = Intent(this, ChatActivity::class.java)
                            AndroidUtil.passUserDetailsModelAsIntent(chatIntent, user)
                            chatIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(chatIntent)
                            finish()
                        } else {
                            startActivity(Intent(this, MAIN::class.java))
                            finish()
                        }
                    }
            } else {
                // If no userId in extras, continue with default behavior
                val homeIntent = Intent(this, MAIN::class.java)
                // Same task-clearing launch as after email sign-in, so this screen cannot be
                // reached with Back.
                homeIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(homeIntent)
                finish()
            }
        } else {
            // If no extras, continue with default behavior
            val homeIntent = Intent(this, MAIN::class.java)
            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(homeIntent)
            finish()
        }
    }

    private fun setupAdapter(movies: List<Movie>) {
        // Each successful fetch builds a new adapter, replacing whatever was shown before.
        adapter = PosterAdapter(this,movies)
        movieRecyclerView.adapter = adapter
        // The scroll loop is sized to this list; scrollPosition is not reset here and carries over
        // from any earlier loop.
        startAutoScroll(movies.size)
    }

    private fun startAutoScroll(itemCount: Int) {
        val autoScrollRunnable = object : Runnable {
            override fun run() {
                // With 3 movies the runnable scrolls to 0, 1 and 2; scrollPosition then equals 3,
                // is reset, and the next step scrolls to 0 again, one step per second.
                if (scrollPosition == itemCount) {
                    scrollPosition = 0
                }
                // Post-increment scrolls to the current index first and then advances it for the
                // next tick.
                movieRecyclerView.smoothScrollToPosition(scrollPosition++)
                // Reposting itself keeps the loop running until onDestroy removes all callbacks
                // from the handler.
                scrollHandler.postDelayed(this, 1000)
            }
        }

        scrollHandler.postDelayed(autoScrollRunnable, 1000)

        // Every touch event cancels the pending step and reschedules it one second later, so the
        // strip pauses while the user is touching it.
        movieRecyclerView.setOnTouchListener { _, _ ->
            scrollHandler.removeCallbacks(autoScrollRunnable)
            scrollHandler.postDelayed(autoScrollRunnable, 1000)
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls by
            // hand.
            false
        }
    }

    private fun setupSignInButtons() {
        emailSignInButton.setOnClickListener {
            launchEmailSignIn()
        }
        guestSignInButton.setOnClickListener {
            signInAnonymously()
        }
    }

    private fun signInAnonymously() {
        auth.signInAnonymously().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // After a successful anonymous sign-in, currentUser is the new anonymous user.
                val user = auth.currentUser!!
                checkUserProfile(user)
                Toast.makeText(this, "Welcome Anonymous!", Toast.LENGTH_SHORT).show()
                // redirectToMain reads this screen's launch extras, so a userId extra opens the
                // chat here too.
                redirectToMain() // Navigate to MAIN screen
            } else {
                Toast.makeText(this, "Authentication Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
