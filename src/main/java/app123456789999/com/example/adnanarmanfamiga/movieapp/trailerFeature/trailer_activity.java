/*
 * Shows one movie's trailers, cast and a live comment thread, all keyed by the integer "id" extra
 * from the launching intent. onCreate wires the views, starts the cast and video requests through
 * Retrofit, and attaches a Firestore snapshot listener on movies/{id}/comments. That listener
 * rebuilds the shared comments list that CommentAdapter renders. Adapter callbacks send likes,
 * edits, deletes and profile taps back here; each write goes to the same collection and reaches
 * the screen through the listener. Fullscreen state is shared between the player's fullscreen
 * listener and the Back callback through isFullscreen and exitFullscreen.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.CreditsResponse;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video.Example;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.video.Result;
import app123456789999.com.example.adnanarmanfamiga.movieapp.usermanager.ProfileActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import adapters.CastAdapter;
import adapters.CommentAdapter;
import adapters.VideoAdapter;
import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;
import models.CastMember;
import models.Comment;
import paywall.PaywallBottomSheet;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class trailer_activity extends AppCompatActivity {
    /**
     * Registered as a lifecycle observer in onCreate, so it follows the activity's lifecycle
     * events. It is released in onDestroy.
     */
    private YouTubePlayerView playerView;
    /**
     * Holds the view the player hands over while fullscreen. It is emptied and hidden again on
     * exit.
     */
    private FrameLayout fullscreenContainer;

    private RecyclerView commentsRecycler;
    private EditText commentInput;
    private ImageButton postButton;
    private CommentAdapter commentAdapter;
    /**
     * Set once by listenForComments in onCreate and removed in onDestroy, which stops snapshot
     * callbacks.
     */
    private ListenerRegistration commentsListener;
    private FirebaseFirestore firestore;
    private FirebaseAuth auth;
    /**
     * Keeps the API order of the results. handleVideoList takes its first item, while the trailer
     * row shows a reversed copy.
     */
    private List<Result> videos;
    private RecyclerView trailersRecycler, castRecycler;
    private VideoAdapter trailerAdapter;
    /**
     * Overwritten by the first result's key in handleVideoList before initPlayer runs with it.
     */
    private String currentVideoKey = "S0Q4gqBUs7c";
    /**
     * Written by the fullscreen listener and read by the Back callback to decide between leaving
     * fullscreen and finishing.
     */
    private boolean isFullscreen = false;
    /**
     * Supplied by the player on entering fullscreen and set in the same step as isFullscreen =
     * true, so Back only invokes it after it has been assigned.
     */
    private Function0<Unit> exitFullscreen;

    /**
     * Read once from the intent. Its string form is the Firestore document id under "movies", and
     * the raw int is the path value for the credits and videos requests.
     */
    int movieId;
    /**
     * The same list object is handed to CommentAdapter. onCommentsLoaded clears and refills it in
     * place, so the adapter keeps seeing updates; assigning a new list would leave the adapter on
     * the old one.
     */
    private List<Comment> comments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_trailer);

        // ----------  movie-ID ----------
        movieId = getIntent().getExtras().getInt("id");

        trailersRecycler = findViewById(ViewIds.trailers_recycler);
        // Horizontal, not reversed. The trailer order comes from the reversed copy built in
        // loadTrailers, not from the layout manager.
        trailersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        castRecycler = findViewById(ViewIds.cast_recycler);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Both instances are needed before the adapter callbacks and the comment listener below
        // can use them.
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        commentsRecycler = findViewById(ViewIds.comments_recycler);
        commentInput = findViewById(ViewIds.comment_input);
        postButton = findViewById(ViewIds.post_button);

        // The four callbacks are, in order: like (id, shown count), open profile, edit, and delete
        // (id, comment). Each forwards to a method here, and the author checks for edit and delete
        // happen in those methods, not in the adapter.
        commentAdapter = new CommentAdapter(this,
                comments,
                    (commentId, likes) -> {
                        likeComment(commentId, likes);
                    },
                    comment -> { openCommenterProfile(comment);
                    },
                    comment -> {onEditComment(comment);
                    },
                (commentId, comment) -> {
                    requestDeleteComment(commentId, comment);
                }
        );


        // Vertical list. Oldest comments are at the top because of the ascending query order.
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(commentAdapter);

        // Both start asynchronous work that fills views later. The adapter is already attached, so
        // the first comment snapshot has somewhere to render.
        loadCastList();
        listenForComments();

        // Posting passes through onPostClicked, which checks the sign-in state before postComment
        // runs.
        postButton.setOnClickListener(this::onPostClicked);

        playerView = findViewById(ViewIds.youtube_player_view);
        fullscreenContainer = findViewById(ViewIds.fullscreen_container);
        // Registering the view as an observer ties it to the activity's lifecycle events.
        getLifecycle().addObserver(playerView);


        // While fullscreen, Back does not leave the screen. It asks the player to leave fullscreen,
        // which brings back the views and system bars, and requests portrait. Otherwise Back
        // finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                if (isFullscreen) {
                    // Leaving fullscreen through the player runs onExitFullscreen, which restores
                    // the hidden views and the system bars.
                    exitFullscreen.invoke();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isFullscreen = false;
                } else {
                    finish();
                }
            }

        });

        // Runs last because its response calls initPlayer, which needs playerView and
        // fullscreenContainer found above.
        loadTrailers();
    }

    private void postComment() {
        // Trimming means input made only of spaces becomes empty and is rejected below.
        String commentText = commentInput.getText().toString().trim();
        if (commentText.isEmpty()) {

            Toast.makeText(this, "Comment cannot be empty!", Toast.LENGTH_SHORT).show();
            return;
        }

        // retrieve  user details
        FirebaseUser currentUser = auth.getCurrentUser();
        // onPostClicked already requires a signed-in, non-anonymous user, so this is a second
        // check that stops a write without an author id.
        String userId = (currentUser != null) ? currentUser.getUid() : null;
        // The "Anonymous" name only applies when there is no user or the user is anonymous.
        // Otherwise the display name is stored as returned.
        String userName = (currentUser == null || currentUser.isAnonymous())
                ? "Anonymous"
                : currentUser.getDisplayName();
        // An empty string is stored when the user has no photo, so the field is always present on
        // new comments.
        String userProfileUrl = (currentUser != null && currentUser.getPhotoUrl() != null)
                ? currentUser.getPhotoUrl().toString()
                : "";

        if (userId == null) {
            Toast.makeText(this, "User ID is not available!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Create a new comment map
        Map<String, Object> commentMap = new HashMap<>();
        commentMap.put("userId", userId);
        commentMap.put("userName", userName);
        commentMap.put("userProfileUrl", userProfileUrl);
        commentMap.put("commentText", commentText);
        // Client time in milliseconds. listenForComments orders by this field, so the list order
        // follows the posting devices' clocks.
        commentMap.put("timestamp", System.currentTimeMillis());
        // Starts at 0. likeComment only increments it, and onCommentsLoaded reads it back as a
        // Long.
        commentMap.put("likes", 0);

        // Save the comment to Firestore
        firestore.collection("movies")
                .document(String.valueOf(movieId))
                .collection("comments")
                .add(commentMap)
                .addOnSuccessListener(documentReference -> {
                    // Only the input is cleared here. The new comment reaches the list through the
                    // snapshot listener, not by being added locally.
                    clearCommentInput(documentReference);
                })
                .addOnFailureListener(e -> {
                    // A failed post is only logged. The typed text stays in the field because
                    // clearCommentInput runs on success only.
                    logPostError(e);
                });
    }

    /**
     * Opens a dialog with an EditText prefilled with the current text. Update hands that field to
     * saveEditedComment.
     */
    private void showEditDialog(Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Edit Comment");

        final EditText input = new EditText(this);
        input.setText(comment.getCommentText());
        builder.setView(input);


        builder.setPositiveButton("Update", (dialog, which) -> {
            saveEditedComment(input,comment, dialog, which);
 });
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    private void onUpdateSuccess(Void unused) {
        // The comment was successfully updated
        Toast.makeText(this, "Comment updated!", Toast.LENGTH_SHORT).show();
    }

    private void onUpdateFailure(Exception e) {
        // Failed to update comment, show the error message
        Toast.makeText(this, "Failed to update comment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void onDeleteSuccess(Void unused) {
        // The comment was successfully deleted
        Toast.makeText(this, "Comment deleted!", Toast.LENGTH_SHORT).show();
    }

    private void onDeleteFailure(Exception e) {
        // Failed to delete comment, show the error message
        Toast.makeText(this, "Failed to delete comment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void onLikeSuccess(Void unused) {
        // Successfully liked the comment
        Toast.makeText(this, "Liked!", Toast.LENGTH_SHORT).show();
    }

    private void onLikeFailure(Exception e) {
        // Failed to like the comment, show the error message
        Toast.makeText(this, "Failed to like comment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Text that is empty after trimming is dropped without a message. Only commentText changes;
     * timestamp and likes are kept, so the comment keeps its place in the ordered list.
     */
    private void saveEditedComment(EditText input, Comment comment, DialogInterface dialog, int which) {
        String updatedComment = input.getText().toString().trim();
        if (!updatedComment.isEmpty()) {
            // comment.getId() is the Firestore document id that onCommentsLoaded stored in each
            // Comment.
            firestore.collection("movies").document(String.valueOf(movieId))
                    .collection("comments").document(comment.getId())
                    .update("commentText", updatedComment)
                    .addOnSuccessListener(unused
                            -> { onUpdateSuccess(unused);
                    })
                    .addOnFailureListener(e -> { onUpdateFailure(e);
                    });
        }
    }

    private void deleteComment(String commentId, Comment comment) {

        // Only the comment's author, matched by uid, gets a delete. Comments without a userId
        // never reach the list, because onCommentsLoaded drops them.
        if (comment.getUserId() != null && comment.getUserId().equals(auth.getCurrentUser().getUid())) {
            // Nothing is removed locally. The snapshot listener delivers the new result set
            // without this document.
            firestore.collection("movies").document(String.valueOf(movieId))
                    .collection("comments")
                    .document(commentId)
                    .delete()
                    .addOnSuccessListener(unused
                            ->{ onDeleteSuccess(unused);
                    })
                    .addOnFailureListener(e -> {
                        onDeleteFailure(e);
                    });
        } else {
            AndroidUtil.showToast(this,"You are not authorized to delete this comment!");


        }
    }



    /**
     * This writes an increment of the stored count rather than the adapter's copy plus one, so
     * likes given at the same time are all counted.
     */
    private void likeComment(String commentId, int currentLikes) {
        // The number shown in the list changes when the listener delivers the updated document,
        // not from this callback.
        firestore.collection("movies").document(String.valueOf(movieId))
                .collection("comments").document(commentId)
                .update("likes", FieldValue.increment(1))
                .addOnSuccessListener(unused -> {
                    onLikeSuccess(unused);
                })
                .addOnFailureListener(e -> {
                    onLikeFailure(e);
                });
    }

    private void loadCastList() {
        // The API key comes from a string resource and is sent with the movie id.
        MovieApiService.getInstance().getMovieApi().getMovieCredits(movieId, getString(StringIds.api_key)).enqueue(new Callback<CreditsResponse>() {
            @Override
            public void onResponse(Call<CreditsResponse> call, Response<CreditsResponse> response) {
                // A non-successful response or a null body leaves the cast row without an adapter
                // and shows no message. Only transport failures reach onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    List<CastMember> castList = response.body().getCast();
                    // A new adapter is built per response. It also gets the fragment manager for
                    // its own use.
                    CastAdapter castAdapter = new CastAdapter(trailer_activity.this, castList, getSupportFragmentManager());
                    castRecycler.setAdapter(castAdapter);
                }
            }

            @Override
            public void onFailure(Call<CreditsResponse> call, Throwable t) {
                Toast.makeText(trailer_activity.this, "Failed to load casting information", Toast.LENGTH_SHORT).show();
            }
        });
    }
        /**
         * Ascending timestamp order puts the newest comment last, which is where onCommentsLoaded
         * scrolls after each update. The listener is removed in onDestroy.
         */
        private void listenForComments() {
            // The registration is kept so onDestroy can detach the listener.
            commentsListener = firestore.collection("movies").document(String.valueOf(movieId))
                    .collection("comments")
                    .orderBy("timestamp") // Order comments by timestamp (oldest first)
                    .addSnapshotListener((snapshot, error) -> {
                        onCommentsLoaded(snapshot, error);
                        // Event listener to load comments in real-time
                    });
        }

        /**
         * Opens ProfileActivity for the comment's author, passing the author's uid as the "userId"
         * extra.
         */
        private void openCommenterProfile(Comment comment) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("userId", comment.getUserId());
        startActivity(intent);
    }

    /**
     * Delegates straight to deleteComment with no confirmation step. The author check happens
     * there.
     */
    private void requestDeleteComment(String commentId, Comment comment) {
        deleteComment(commentId, comment);
    }

    private void onEditComment(Comment comment) {
        // Same author rule as deleteComment: the edit dialog opens only when the comment's userId
        // matches the signed-in uid.
        if(comment.getUserId()!=null && comment.getUserId().equals(auth.getCurrentUser().getUid())) {
            showEditDialog(comment);
        } else {
            AndroidUtil.showToast(this,"You are not authorized to edit this comment!");


        }

    }

    /**
     * Anonymous and signed-out sessions are stopped here. The "Anonymous" name in postComment is
     * only a fallback.
     */
    private void onPostClicked(View v) {
        // Both a null user and an anonymous session fall through to the sign-in toast.
        if(auth.getCurrentUser() != null && !auth.getCurrentUser().isAnonymous()) {
            postComment();
        } else {
            AndroidUtil.showToast(this,"Sign in using Email to post a comment!");
        }
    }

    /**
     * Each snapshot carries the full ordered result set, so the list is rebuilt from scratch
     * rather than patched by change type.
     */
    private void onCommentsLoaded(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        // On error the previous list stays on screen unchanged, and the error is only logged.
        if (error != null) {
            Log.e("trailer_activity", "Failed to load comments: " + error.getMessage());
                return;
            }

            if (snapshot != null) {
                // Cleared in place, because the adapter holds this same list object.
                comments.clear();
                for (QueryDocumentSnapshot document : snapshot) {
                    Comment comment = new Comment(
                            document.getString("userName"),        // Load the userName from Firestore
                            document.getString("userProfileUrl"),  // Load the userProfileUrl from Firestore
                            document.getString("commentText"),     // Load the comment text
                            document.getLong("timestamp"),         // Load the timestamp
                            document.getLong("likes").intValue(),  // Load the likes (assuming it's an integer)
                            document.getId(),                       // Load the comment document ID
                            document.getString("userId")           // Load the userId to associate with the comment
                    );
// Documents without a userId are skipped. For example, three documents with one missing userId
// show as two comments, and none can reach the edit or delete paths without an author.
if(document.getString("userId")!=null) {
    comments.add(comment); // Add the comment to the list
}
                }
                // A full refresh, matching the full rebuild above.
                commentAdapter.notifyDataSetChanged(); // Update the RecyclerView
                if (!comments.isEmpty()) {
                    // Scrolls to the last index. With 5 comments that is position 4, which is the
                    // newest because of the ascending timestamp order.
                    commentsRecycler.scrollToPosition(comments.size() - 1); // Scroll to the bottom
                }
            }
        }

        /**
         * Empties the field and hides the keyboard using the input's window token. The returned
         * reference is not needed here.
         */
        private void clearCommentInput(DocumentReference documentReference){
            commentInput.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }

        /**
         * Static because it only writes to the log. No message is shown to the user.
         */
        private static void logPostError(Exception e) {
            Log.e("trailer_activity", "Failed to post comment: " + e.getMessage());
        }

        /**
         * Loads the movie's videos in en-US. A null result list shows a toast, and an empty list
         * shows one and closes the screen. A non-empty list fills the trailer row and starts the
         * player.
         */
        private void loadTrailers() {
            MovieApiService.getInstance()
                    .getMovieApi()
                    .getMovieVideos(
                            movieId,
                            getString(StringIds.api_key),
                            "en-US"
                    ).enqueue(new Callback<Example>() {
                        @Override
                        public void onResponse(Call<Example> call, Response<Example> response) {
                            if (response.isSuccessful()) {
                                Example example = response.body();
                                // Stored in the field. A successful response is expected to carry
                                // a body here.
                                videos = example.getResults();

                                // With a null list the player is never initialized and the screen
                                // stays open, unlike the empty-list case.
                                if (videos == null) {
                                    Toast.makeText(getApplicationContext(), "No trailer found for Now! ", Toast.LENGTH_SHORT).show();

                                } else if (!videos.isEmpty()) {
                                    // Reverse the videos list
                                    List<Result> reversedVideos = new ArrayList<>(videos);
                                    // The copy is reversed so that videos keeps API order. For
                                    // example, [A, B, C] shows as C, B, A in the row, while the
                                    // player starts with A.
                                    Collections.reverse(reversedVideos);

                                    // Initialize adapter and set it to the RecyclerView
                                    trailerAdapter = new VideoAdapter(trailer_activity.this, reversedVideos, video -> {
                                        // The premium flag is checked on every tap, not once at
                                        // load time.
                                        if (SharedPrefUtil.isPremium(trailer_activity.this)) {
                                            // Loads the tapped key into the player that
                                            // handleVideoList already initialized.
                                            playVideo(video.getKey());
                                        } else {
                                            // Non-premium taps only show the paywall sheet, and
                                            // the current video keeps playing.
                                            PaywallBottomSheet bottomSheet = new PaywallBottomSheet();
                                            bottomSheet.show(getSupportFragmentManager(), "PaywallBottomSheet");
                                        }
                                    });
                                    trailersRecycler.setAdapter(trailerAdapter);

                                    // Set the first video as the initial video for the player
                                    handleVideoList(videos);
                                } else {
                                    // An empty list reaches handleVideoList, which shows a toast
                                    // and closes the screen.
                                    handleVideoList(videos);
                                }
                            } else {
                                // A non-2xx response shows the same connection message as a
                                // transport failure.
                                Toast.makeText(getApplicationContext(), "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<Example> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();

                        }
                    });
        }

        /**
         * Only a non-empty list starts the player. Null or empty closes the activity after the
         * toast.
         */
        private void handleVideoList(List<Result> videos) {
            if (videos != null && !videos.isEmpty()) {
                Log.d("VIDEO_LIST", "parseAndInitializeYouTubePlayer: size: " + videos.size() + "value" + videos);
                // Takes the first item of the API-ordered list, which appears last in the reversed
                // row.
                currentVideoKey = videos.get(0).getKey();
                initPlayer(currentVideoKey);
            } else {
                Toast.makeText(this, "No trailer found. Enjoy something else!", Toast.LENGTH_LONG).show();
                // Finishes with any running exit transition.
                finishAfterTransition();
            }
        }

        /**
         * The call waits until the player is ready. The row only exists after handleVideoList has
         * already called initPlayer, so the view has been initialized by the time a tap arrives.
         */
        private void playVideo(String videoKey) {
            playerView.getYouTubePlayerWhenReady(youTubePlayer -> loadVideo(videoKey, youTubePlayer));
        }

        /**
         * Loads the key and starts playback from 0 seconds.
         */
        private static void loadVideo(String key, YouTubePlayer youTubePlayer) {
            youTubePlayer.loadVideo(key, 0.0f);
        }

        private void initPlayer(String videoKey) {
            // controls(1) shows the player controls, and fullscreen(1) shows the fullscreen button
            // that triggers the listener below.
            final IFramePlayerOptions option = new IFramePlayerOptions.Builder()
                    .controls(1).fullscreen(1).build();

            // Automatic initialization is turned off so that initialize can be called by hand with
            // the custom options.
            playerView.setEnableAutomaticInitialization(false);

            playerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // An empty key shows a toast instead of loading.
                    if (!videoKey.isEmpty()) {
                        youTubePlayer.loadVideo(videoKey, 0.0f);
                    } else {
                        Toast.makeText(trailer_activity.this, "No valid video ID found.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                    // On a player error the view is released. It is not reinitialized here, so
                    // later trailer taps have no ready player to load into.
                    playerView.release();
                }
            }, option);

            // Entering and leaving fullscreen swap the player into and out of fullscreenContainer,
            // and fix the orientation.
            playerView.addFullscreenListener(new FullscreenListener() {
                @Override
                public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                    isFullscreen = true;
                    // Saved so the Back callback can leave fullscreen the same way the player's
                    // own button does.
                    trailer_activity.this.exitFullscreen = exitFullscreen;

                    // From API 30 the window insets controller hides the bars. Older versions use
                    // the decor view's system UI flags.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
                        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        // A swipe shows the bars only for a moment, after which they hide again.
                        getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    }else{
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }


                    // Hide other views when in fullscreen mode
                    commentsRecycler.setVisibility(View.GONE);
                    // The comment section is hidden together with its list, so only the fullscreen
                    // container is visible.
                    findViewById(ViewIds.comment_section).setVisibility(View.GONE);
                    playerView.setVisibility(View.GONE);

                    // Show fullscreen container for the player
                    fullscreenContainer.setVisibility(View.VISIBLE);
                    // The library supplies fullscreenView, which lives in the container until
                    // exit.
                    fullscreenContainer.addView(fullscreenView);

                    // Set landscape mode
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                @Override
                public void onExitFullscreen() {
                    isFullscreen = false;

                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
                        // Shows the same bar types that onEnterFullscreen hid.
                        getWindow().getInsetsController().show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());

                    }else{
                        // Clears the immersive flags set on older versions.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                    // Show other views again when exiting fullscreen
                    commentsRecycler.setVisibility(View.VISIBLE);
                    // Restores exactly the views that were hidden on entry.
                    findViewById(ViewIds.comment_section).setVisibility(View.VISIBLE);
                    playerView.setVisibility(View.VISIBLE);

                    // Hide fullscreen container
                    fullscreenContainer.setVisibility(View.GONE);
                    // Removing the fullscreen view detaches it, so the next fullscreen entry can
                    // add it to the container again.
                    fullscreenContainer.removeAllViews();

                    // Restore portrait mode
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        }

        @Override
        protected void onDestroy() {
            // Runs on every destroy, including a recreate after a rotation.
            super.onDestroy();

            // The player view and the comments listener are released when the activity is destroyed.
            playerView.release();
            // Stops snapshot callbacks so that onCommentsLoaded no longer runs for this destroyed
            // activity.
            commentsListener.remove();
            Log.d("trailer_activity", "YouTube PlayerView released");
        }


}
