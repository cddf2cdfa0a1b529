/*
 * Shows the trailers, cast and comment thread for one title whose numeric id comes from the
 * launching intent. onCreate wires the views, starts the cast request, attaches a live Firestore
 * listener on movies/{id}/comments, and last requests the video list. The video response picks a
 * starting key and initializes the embedded YouTube player; later taps on the trailer strip reuse
 * that player through playVideo. Comment posts, likes, edits and deletes write straight to
 * Firestore, and the list on screen changes only when the snapshot listener delivers new data. The
 * fullscreen listener and the back callback share isFullscreen and exitFullscreen, and onDestroy
 * releases the player and detaches the listener.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature;

import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.CastAdapter;
import adapters.CommentAdapter;
import adapters.VideoAdapter;

import models.CastMember;
import models.Comment;

import paywall.PaywallBottomSheet;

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

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class tvtrailer extends AppCompatActivity {
    /**
     * Video results in API order, set by loadVideos; handleVideos reads its first element, so this
     * field must be filled before handleVideos runs.
     */
    private List<Result> videos;
    int movieId;
    private YouTubePlayerView playerView;
    private FrameLayout fullscreenContainer;
    /**
     * Set by the fullscreen listener and read by the back callback to choose between leaving
     * fullscreen and finishing the activity.
     */
    private boolean isFullscreen = false;
    /**
     * Exit callback handed over by the player on entering fullscreen; it is only assigned there,
     * which is why the back handler checks isFullscreen before invoking it.
     */
    private Function0<Unit> exitFullscreen;
    private RecyclerView videosRecycler;
    private VideoAdapter videoAdapter;
    private RecyclerView castRecycler, commentsRecycler;
    private FirebaseFirestore firestore;
    private FirebaseAuth auth;
    private EditText commentInput;
    private ImageButton postButton;
    private CommentAdapter commentAdapter;
    /**
     * Registration of the comments snapshot listener, kept so onDestroy can detach it.
     */
    private ListenerRegistration commentsListener;
    /**
     * Shared with commentAdapter by reference: loadComments mutates this list in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    private List<Comment> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_trailer);

        // Retrieve movie ID from bundle
        Bundle intentExtras = getIntent().getExtras();
        // The id is used both for the API calls and as the Firestore document name under movies;
        // getInt returns 0 when the key is absent.
        movieId = intentExtras.getInt("id");

        // Initialize RecyclerView for videos
        videosRecycler = findViewById(ViewIds.trailers_recycler);
        videosRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castRecycler = findViewById(ViewIds.cast_recycler);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Initialize Firestore and Auth instances
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        // castRecycler has no adapter yet at this point; the cast adapter is attached only when
        // the response arrives.
        loadCast(); // Load cast data

        commentsRecycler = findViewById(ViewIds.comments_recycler);
        commentInput = findViewById(ViewIds.comment_input);
        postButton = findViewById(ViewIds.post_button);
        // The four lambdas route adapter events back to this activity: like, open the author's
        // profile, edit and delete.
        commentAdapter = new CommentAdapter(this, comments,
                (commentId, likes) -> likeComment(commentId, likes),
                (comment) -> openProfile(comment),  // Handle profile click
                (comment)-> onCommentEditClicked(comment),  // Listener for edit action
                (commentId, comment) -> onCommentDeleteClicked(commentId, comment));  // Listener for delete action

        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(commentAdapter);

        // Attached after the adapter is set, because every snapshot ends in notifyDataSetChanged
        // on commentAdapter.
        listenForComments();

        // Handle posting comments
        postButton.setOnClickListener(this::onPostClick);
        playerView = findViewById(ViewIds.youtube_player_view);
        fullscreenContainer = findViewById(ViewIds.fullscreen_container);

        // Registering the view as a lifecycle observer lets the player react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(playerView);

        // Enabled for the whole activity lifetime, so system back always lands here. In fullscreen
        // it asks the player to leave fullscreen and forces portrait; otherwise it closes the
        // activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFullscreen) {
                    exitFullscreen.invoke();
                    tvtrailer.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isFullscreen = false;
                } else {
                    finish();
                }
            }
        });

        // Called last because the player is initialized only from this response, so playerView
        // stays uninitialized until it arrives.
        loadVideos();
    }
    private void listenForComments() {
        CollectionReference commentsRef = this.firestore
                .collection("movies")
                .document(String.valueOf(this.movieId))
                .collection("comments");

        // Ascending timestamp order puts the newest comment last, which is why loadComments
        // scrolls to the final position.
        commentsListener = commentsRef.orderBy("timestamp").addSnapshotListener((snapshots, e) -> loadComments(snapshots, e));
    }


    /**
     * Every load starts at second 0.
     */
    private static void loadVideo(String videoKey, YouTubePlayer  youTubePlayer) {
        youTubePlayer.loadVideo(videoKey, 0.0f);
    }
    /**
     * getYouTubePlayerWhenReady defers the load until the player is ready, so a tap that arrives
     * before initialization finishes is not lost.
     */
    private void playVideo(String videoKey) {
        this.playerView.getYouTubePlayerWhenReady(youTubePlayer -> loadVideo(videoKey, youTubePlayer));
    }
    /**
     * Overwritten by handleVideos with the first result's key before the player is initialized.
     */
    private String videoKey = "S0Q4gqBUs7c";

    /**
     * Uses the first element in API order, which is the last card in the reversed trailer strip.
     * With a null or empty list the activity shows a toast and closes.
     */
    private void handleVideos(List<Result> results) {
        if (results != null && !results.isEmpty()) {
            this.videoKey = this.videos.get(0).getKey();
            initYouTubePlayer(videoKey);
        } else {
            Toast.makeText(this, "No trailer found. Enjoy something else!", Toast.LENGTH_LONG).show();
            finishAfterTransition();
        }

    }
    /**
     * A non-successful response or a null body leaves castRecycler without an adapter and no
     * message; only transport failures show a toast.
     */
    private void loadCast() {
        MovieApiService.getInstance().getMovieApi().getSeriesCredits(movieId, getString(StringIds.api_key)).enqueue(new Callback<CreditsResponse>() {
            @Override
            public void onResponse(Call<CreditsResponse> call, Response<CreditsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<CastMember> cast = response.body().getCast();
                    CastAdapter castAdapter = new CastAdapter(tvtrailer.this, cast, getSupportFragmentManager());
                    castRecycler.setAdapter(castAdapter);
                }
            }

            @Override
            public void onFailure(Call<CreditsResponse> call, Throwable t) {
                Toast.makeText(tvtrailer.this, "Failed to load casting information", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void loadVideos() {
        // The language parameter is fixed at en-US.
        MovieApiService.getInstance().getMovieApi().getSeriesVideos(this.movieId, getString(StringIds.api_key), "en-US").enqueue(new Callback<Example>() {

            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(tvtrailer.this.getApplicationContext(), "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (response.isSuccessful()) {

                    tvtrailer.this.videos = response.body().getResults();
                    if (tvtrailer.this.videos != null) {

                        if (!tvtrailer.this.videos.isEmpty()) {
                            // A copy is reversed, so the strip shows the list backwards while
                            // videos keeps the API order that handleVideos reads.
                            List<Result> reversedVideos = new ArrayList<>(tvtrailer.this.videos);
                            Collections.reverse(reversedVideos);

                            // Pass the listener to handle video selection
                            tvtrailer.this.videoAdapter = new VideoAdapter(
                                    tvtrailer.this,
                                    reversedVideos,
                                    video -> {
                                        // Premium status is checked on every tap, not when the
                                        // adapter is built. Non-premium users get the paywall
                                        // sheet, and whatever is playing keeps playing.
                                        if (SharedPrefUtil.isPremium(tvtrailer.this)) {
                                            playVideo(video.getKey());
                                        } else {
                                            // Show the bottom sheet for non-premium users
                                            PaywallBottomSheet bottomSheet = new PaywallBottomSheet();
                                            bottomSheet.show(getSupportFragmentManager(), "PaywallBottomSheet");
                                        }
                                    }
                            );
                            videosRecycler.setAdapter(videoAdapter);
                        }
                        // Also called when the list is empty, so that case reaches the
                        // toast-and-finish branch in handleVideos.
                        handleVideos(videos);
                    } else {
                        Toast.makeText(tvtrailer.this.getApplicationContext(), "No trailer found for Now! ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any non-successful HTTP status is reported to the user as a connectivity
                    // problem.
                    Toast.makeText(tvtrailer.this.getApplicationContext(), "Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    private void initYouTubePlayer(String videoKey) {
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .build();
        // Automatic initialization is switched off so the view can be initialized here with
        // options that enable controls and the fullscreen button.
        playerView.setEnableAutomaticInitialization(false);
        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // An empty key only produces a toast; the player stays ready with nothing loaded.
                if (!videoKey.isEmpty()) {
                    youTubePlayer.loadVideo(videoKey, 0f);
                }else {
                    Toast.makeText(tvtrailer.this, "No valid video ID found.", Toast.LENGTH_SHORT).show();
                }
            }
        }, options);
        playerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
                // Storing the exit callback lets the back handler leave fullscreen without the
                // user touching the player.
                isFullscreen = true;
                tvtrailer.this.exitFullscreen = exitFullscreen;

                // API 30 and above use WindowInsetsController with swipe-to-show transient bars.
                // Older versions use the system UI flags, where IMMERSIVE_STICKY gives the same
                // swipe behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getWindow().getInsetsController().hide(
                            WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }

                // The inline player and comment UI are hidden, and the player's own fullscreen
                // view is placed in fullscreenContainer.
                commentsRecycler.setVisibility(View.GONE);
                findViewById(ViewIds.comment_section).setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);

                fullscreenContainer.setVisibility(View.VISIBLE);
                fullscreenContainer.addView(fullscreenView);

                // Forces landscape while fullscreen; onExitFullscreen and the back handler both
                // force portrait again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onExitFullscreen() {
                // Mirrors onEnterFullscreen step for step: system bars shown, inline views made
                // visible, container hidden and emptied.
                isFullscreen = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getWindow().getInsetsController().show(
                            WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

                commentsRecycler.setVisibility(View.VISIBLE);
                findViewById(ViewIds.comment_section).setVisibility(View.VISIBLE);
                playerView.setVisibility(View.VISIBLE);

                fullscreenContainer.setVisibility(View.GONE);
                // Emptying the container means the next onEnterFullscreen can add the fullscreen
                // view again; Android rejects adding a view that still has a parent.
                fullscreenContainer.removeAllViews();

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }
    /**
     * Each snapshot carries the full ordered query result, so the list is rebuilt from scratch
     * rather than patched. On error only a log line is written and the comments already shown
     * stay.
     */
    private void loadComments(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {
        if (e != null) {
            Log.e("trailer_activity", "Failed to load comments: " + e.getMessage());
            return;
        }

        if (querySnapshot != null) {
            this.comments.clear();
            Iterator<QueryDocumentSnapshot> iterator = querySnapshot.iterator();

            while(iterator.hasNext()) {
                DocumentSnapshot document = iterator.next();
                Comment comment = new Comment(document.getString("userName"), document.getString("userProfileUrl"), document.getString("commentText"), document.getLong("timestamp"), document.getLong("likes").intValue(), document.getId(), document.getString("userId"));

                // Documents without a userId are left out of the displayed list.
                if (document.getString("userId") == null) {
                    continue;
                }
                this.comments.add(comment);
            }

            this.commentAdapter.notifyDataSetChanged();
            // The empty check avoids scrolling to position -1 when the movie has no comments.
            if (!this.comments.isEmpty()) {
                this.commentsRecycler.scrollToPosition(this.comments.size() - 1);
            }
        }

    }
    private void onPostClick(View view) {
        // An anonymous Firebase session counts as not signed in here, so only non-anonymous
        // accounts reach postComment.
        if (auth.getCurrentUser() != null && !auth.getCurrentUser().isAnonymous()) {
            postComment();
        } else {
            AndroidUtil.showToast(this, "Sign in using Email to post a comment!");
        }
    }
    private void postComment() {
        String commentText = this.commentInput.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input is also rejected.
        if (commentText.isEmpty()) {
            Toast.makeText(this, "Comment cannot be empty!", Toast.LENGTH_SHORT).show();
            return;
        }

        FirebaseUser user = this.auth.getCurrentUser();
        String userId = user != null ? user.getUid() : null;
        // A missing display name becomes "Anonymous" and a missing photo becomes an empty string,
        // so every stored comment has the string fields loadComments reads.
        String userName = user != null && user.getDisplayName() != null ? user.getDisplayName() : "Anonymous";
        String userProfileUrl = user != null && user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "";
        if (userId == null) {
            Toast.makeText(this, "User ID is not available!", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> comment = new HashMap<>();
            comment.put("userId", userId);
            comment.put("userName", userName);
            comment.put("userProfileUrl", userProfileUrl);
            comment.put("commentText", commentText);
            // Device wall-clock milliseconds; listenForComments orders the thread by this value.
            comment.put("timestamp", System.currentTimeMillis());
            comment.put("likes", 0);
            // The new comment is not added to the local list; it appears when the snapshot
            // listener fires. On success the input is cleared and the keyboard hidden; on failure
            // only a log line is written.
            this.firestore.collection("movies").document(String.valueOf(this.movieId)).collection("comments").add(comment).addOnSuccessListener((documentReference) -> clearCommentInput(documentReference)).addOnFailureListener((e) -> logCommentError(e));
        }

    }

    /**
     * FieldValue.increment(1) adds one on the server, so likes sent at the same time from
     * different devices all count and the stored total is not computed on the client. Every call
     * adds one.
     */
    private void likeComment(String commentId, int currentLikes) {
        this.firestore.collection("movies")
                .document(String.valueOf(this.movieId))
                .collection("comments")
                .document(commentId)
                .update("likes", FieldValue.increment(1))
                .addOnSuccessListener((aVoid) -> onLiked(aVoid))
                .addOnFailureListener((e) -> onLikeFailed(e));
    }

    private void clearCommentInput(DocumentReference documentReference) {
        this.commentInput.setText("");
        // The keyboard is hidden against the input's window token, so this must run while
        // commentInput is still attached.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.commentInput.getWindowToken(), 0);
    }

    private static void logCommentError(Exception e) {
        Log.e("trailer_activity", "Failed to load comments: " + e.getMessage());
    }

    private void onCommentEditClicked(Comment comment) {
        // Check if the current user is the comment's author
        FirebaseUser currentUser = auth.getCurrentUser();
        // Compares the comment's stored userId with the signed-in uid; deleteComment uses the same
        // author check.
        if (comment.getUserId().equals(currentUser.getUid())) {
            // Show edit dialog
            showEditDialog(comment);
        } else {
            // Show toast that the user is not authorized to edit
            AndroidUtil.showToast(this, "You are not authorized to edit this comment!");
        }
    }
    private void showEditDialog(Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Edit Comment");

        final EditText input = new EditText(this);
        input.setText(comment.getCommentText());  // Pre-fill the current comment text
        builder.setView(input);

        // The Update button closes the dialog in every case; if the trimmed text is empty, nothing
        // is written.
        builder.setPositiveButton("Update", (dialog, which) -> updateComment(input, comment, dialog, which));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
    private void updateComment(EditText input, Comment comment, DialogInterface dialog, int which) {
        String updatedCommentText = input.getText().toString().trim();
        // Only commentText is changed; timestamp and likes keep their values, so the comment keeps
        // its place in the ordered thread.
        if (!updatedCommentText.isEmpty()) {
            // Update the comment in Firestore
            firestore.collection("movies")
                    .document(String.valueOf(movieId))
                    .collection("comments")
                    .document(comment.getId())
                    .update("commentText", updatedCommentText)
                    .addOnSuccessListener(this::onCommentUpdated)
                    .addOnFailureListener(this::onCommentUpdateFailed);
        }
    }

    private void onCommentUpdated(Void aVoid) {
        Toast.makeText(this, "Comment updated!", Toast.LENGTH_SHORT).show();
    }
    private void onCommentUpdateFailed(Exception e) {
        Toast.makeText(this, "Failed to update comment: " + e.getMessage(), Toast.LENGTH_SHORT).show();

    }
    private void openProfile(Comment comment) {
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        // ProfileActivity receives the author's uid under the key userId.
        profileIntent.putExtra("userId", comment.getUserId());  // Pass the userId of the comment author
        startActivity(profileIntent);
    }

    private void onLiked(Void aVoid) {
        Toast.makeText(this, "Liked!", Toast.LENGTH_SHORT).show();
    }

    private void onLikeFailed(Exception e) {
        Toast.makeText(this, "Failed to like comment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void onCommentDeleteClicked(String commentId, Comment comment) {
        deleteComment(commentId, comment);
    }
    /**
     * Deletion runs at once with no confirmation; the snapshot listener then removes the comment
     * from the list.
     */
    private void deleteComment(String commentId, Comment comment) {
        FirebaseUser currentUser = auth.getCurrentUser();

        if (comment.getUserId().equals(currentUser.getUid())) {
            // Proceed with deleting the comment if the user is the author
            firestore.collection("movies")
                    .document(String.valueOf(movieId))
                    .collection("comments")
                    .document(commentId)  // This is the comment ID to delete
                    .delete()
                    .addOnSuccessListener(this::onCommentDeleted)
                    .addOnFailureListener(this::onCommentDeleteFailed);
        } else {
            // Show a toast if the user is unauthorized
            AndroidUtil.showToast(this, "You are not authorized to delete this comment!");
        }
    }

    private void onCommentDeleted(Void aVoid) {
        Toast.makeText(this, "Comment deleted!", Toast.LENGTH_SHORT).show();
    }

    private void onCommentDeleteFailed(Exception e) {
        Toast.makeText(this, "Failed to delete comment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and removing the snapshot listener here stops playback and prevents
        // further loadComments calls after the activity is destroyed.
        playerView.release();
        commentsListener.remove();
        Log.d("trailer_activity", "YouTube PlayerView released");
    }
}
