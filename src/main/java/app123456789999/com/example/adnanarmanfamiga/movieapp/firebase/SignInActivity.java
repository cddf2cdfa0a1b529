/*
 * Sign-in screen. onCreate loads movies from the movie API into an auto-scrolling poster strip and
 * sends an already signed-in user straight to MAIN. Otherwise it waits for one of two buttons:
 * email sign-in through FirebaseUI, answered in onActivityResult under request code 123, or
 * anonymous Firebase sign-in. Either success runs syncUserProfile, which fetches the FCM token and
 * writes name, photo URL, token and uid to the user's document in "users", then moves on to MAIN.
 * The handler, runnable and scroll position are shared by the poster callback, the touch listener
 * and onDestroy.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.firebase;

import app.home.LayoutIds;
import app.home.ViewIds;

import adapters.PosterAdapter;

import com.firebase.ui.auth.AuthUI;

import api.MovieApi;

import models.Movie;
import models.MovieResponse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.MAIN;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SignInActivity extends AppCompatActivity {

    private FirebaseAuth auth;
    private FirebaseUser currentUser;
    private Button signInButton, anonymousSignInButton;
    private FirebaseFirestore firestore;

    /**
     * Log-only handlers for the Firestore update in saveUserProfile.
     */
    private static void onProfileUpdated(Void unused) {
        Log.d("Firestore", "User profile updated successfully.");
    }

    private static void onProfileUpdateFailed(Exception e) {
        Log.w("Firestore", "Error updating user profile", e);
    }

    private void goToMain() {
        startActivity(new Intent(this, MAIN.class));
        finish();
    }

    /**
     * Main-thread handler that runs the poster auto-scroll; onDestroy clears its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable scrollRunnable;
    /**
     * Next position to scroll to; it grows by one per tick and resets when it reaches itemCount.
     */
    private int scrollPosition = 0;

    // Advances the list by one item every second and wraps around at the end;
    // touching the list restarts the delay.
    private void setupAutoScroll(final RecyclerView recyclerView, final int itemCount) {
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // With three posters, ticks scroll to 0, 1 and 2; then scrollPosition reaches 3
                // and is reset, so the next tick goes back to 0.
                if (scrollPosition == itemCount) {
                    scrollPosition = 0;
                }
                recyclerView.smoothScrollToPosition(scrollPosition++);
                // Reposts itself, so scrolling repeats until onDestroy removes its callbacks.
                handler.postDelayed(this, 1000);
            }
        };

        handler.postDelayed(scrollRunnable, 1000);

        // A touch removes the pending tick and posts a new one, so the next automatic step comes
        // one second after the latest touch. Returning false leaves the event to the list, so
        // manual scrolling still works.
        recyclerView.setOnTouchListener((v, event) ->
        {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, 1000);
            return false;
        });
    }


    @Override
    protected void onDestroy() {
        // The poster auto-scroll reposts itself, so it is stopped with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void signInAnonymously() {
        // Passing the activity scopes the listener to its lifecycle, so the listener is dropped if
        // the activity stops before the task completes.
        auth.signInAnonymously().addOnCompleteListener(this, this::onAnonymousSignInComplete);
    }

    private void onAnonymousSignInComplete(Task<AuthResult> task) {

        if (task.isSuccessful()) {
            FirebaseUser user = auth.getCurrentUser();

            Toast.makeText(SignInActivity.this, "Welcome Anonymous!", Toast.LENGTH_SHORT).show();

            // The profile write runs asynchronously; the move to MAIN does not wait for it.
            syncUserProfile(user);

            goToMain();

        } else {
            Toast.makeText(SignInActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
        }
    }


    private void launchAuthUi() {
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build()
        );

        AuthUI.SignInIntentBuilder authUI = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers);

        // 123 is the request code that onActivityResult checks for this result.
        startActivityForResult(authUI.build(), 123);
    }

    public void syncUserProfile(FirebaseUser user) {

        if (user == null) return;

        // Anonymous users get a fixed name, and a missing photo is stored as an empty string.
        String name = user.isAnonymous() ? "Anonymous" : user.getDisplayName();
        String photoUrl = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "";

        String uid = user.getUid();

        // The token arrives asynchronously. The profile is written only once it does, and not at
        // all if fetching it fails.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
        {
            saveUserProfile(uid, name, photoUrl, task);
        });
    }

    private static void saveUserProfile(String userId, String userName, String photoUrl, Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }

        String fcmToken = task.getResult();

        // Further field/value pairs written together with "userName"
        Object[] args = {
                "userProfileUrl", photoUrl,
                "fcmToken", fcmToken,
                "userId", userId
        };

        // update() only changes an existing document; if users/{uid} does not exist, the write
        // fails and only the failure log runs.
        FirebaseFirestore.getInstance()
                .collection("users")
                .document(userId)
                .update("userName", userName,
                        args)
                .addOnSuccessListener(SignInActivity::onProfileUpdated)
                .addOnFailureListener(SignInActivity::onProfileUpdateFailed);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {

            if (resultCode == RESULT_OK) {
                FirebaseUser user = auth.getCurrentUser();

                // Throws NullPointerException if no user is signed in despite RESULT_OK.
                Objects.requireNonNull(user);

                if (user.isAnonymous()) {

                    Toast.makeText(SignInActivity.this, "Welcome Anonymous!", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(SignInActivity.this, "Welcome " + user.getDisplayName(), Toast.LENGTH_SHORT).show();
                }

                syncUserProfile(user);

                Intent intent = new Intent(this, MAIN.class);
                // NEW_TASK with CLEAR_TASK starts MAIN in a fresh task, so back does not return to
                // this screen.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                startActivity(intent);

                finish();


            } else {
                // Also reached when the user backs out of the sign-in UI, which returns a non-OK
                // result.
                Toast.makeText(SignInActivity.this, "Sign-in failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onEmailSignInClick(View v) {
        launchAuthUi();
    }

    private void onAnonymousSignInClick(View v) {
        signInAnonymously();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sign_in);

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        signInButton = findViewById(ViewIds.sign_in_button);
        anonymousSignInButton = findViewById(ViewIds.anonymous_sign_in_button);

        // The base URL comes from the tmdb.base.url system property when it is set, else the
        // default; Retrofit requires it to end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tmdb.base.url", "https://api.themoviedb.org/3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MovieApi movieApi = retrofit.create(MovieApi.class);

        movieApi.getMovies().enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    MovieResponse movieResponse = response.body();
                    List<Movie> moviesList = movieResponse.getResults();

                    RecyclerView recyclerView = findViewById(ViewIds.poster_recycler);

                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

                    PosterAdapter adapter = new PosterAdapter(getApplicationContext(), moviesList);
                    recyclerView.setAdapter(adapter);

                    // The item count is taken once here, so the wrap point matches this list.
                    setupAutoScroll(recyclerView, moviesList.size());

                }
            }

            // A failed poster request leaves the strip empty and shows no message.
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {

            }
        });

        currentUser = auth.getCurrentUser();

        // A user already signed in goes straight to MAIN, and this screen finishes.
        if (currentUser != null) {

            goToMain();
        }

        signInButton.setOnClickListener(this::onEmailSignInClick);
        anonymousSignInButton.setOnClickListener(this::onAnonymousSignInClick);
    }
}
