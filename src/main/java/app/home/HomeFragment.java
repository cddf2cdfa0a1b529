/*
 * Builds the home screen of a movie app. On creation it initializes the mobile ads SDK and starts
 * loading a rewarded ad. When its view is created, it greets the current Firebase user and gives
 * each button a handler. The movie-list and search buttons go through launchIfOnline, which starts
 * the target activity only when Connectivity reports a connection. The rewardedAd field is shared
 * by loadRewardedAd, which fills it asynchronously, and showRewardedAd, which uses it up and
 * starts the next load. Logout and account deletion run through Firebase task callbacks, and each
 * one returns to MainActivity only if its task succeeds.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app123456789999.com.example.adnanarmanfamiga.movieapp.MainActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.nowPlayingMovie.second;
import app123456789999.com.example.adnanarmanfamiga.movieapp.popularMovie.popular;
import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.search;
import app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie.toprated;
import app123456789999.com.example.adnanarmanfamiga.movieapp.tvSeries.TVCATEGORY;
import app123456789999.com.example.adnanarmanfamiga.movieapp.upcomingMovie.UpcomingMovieActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utill.Connectivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Home screen: greets the signed-in user, opens the movie and TV screens, shows a rewarded
 * ad, and handles logout and account deletion.
 */
public class HomeFragment
        extends Fragment {

    /**
     * Set in onCreateView and read by updateWelcomeText, so it stays null until the view has been
     * created.
     */
    private com.google.firebase.auth.FirebaseAuth auth;
    private android.widget.TextView welcomeText;
    /**
     * Null until a load succeeds, and reset to null whenever a load fails. showRewardedAd
     * checks it before use.
     */
    private RewardedAd rewardedAd;
    private android.widget.Button logoutButton;
    private android.widget.Button deleteAccountButton;


    /**
     * Used by the movie-list and search buttons. It runs the action at once on the calling thread
     * only when isOnline reports a connection. Otherwise it shows a short toast and drops the
     * action, so an offline press does nothing more.
     */
    private void launchIfOnline(
            @NonNull final Runnable action
    ) {
        if (isOnline()) {
            action.run();
        } else {
            android.widget.Toast
                    .makeText(
                            requireContext(),
                            "Please, Check Your Internet Connection",
                            android.widget.Toast.LENGTH_SHORT
                    )
                    .show();
        }
    }


    /**
     * Sign-out happens only after the messaging token is deleted successfully. If deletion fails,
     * a toast says so and the user stays signed in.
     */
    private void logout() {
        // Token deletion finishes asynchronously, and the listener below runs once the task ends,
        // whether it succeeded or failed.
        com.google.firebase.messaging.FirebaseMessaging
                .getInstance()
                .deleteToken()
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(
                                    @NonNull final Task<Void> task
                            ) {
                                if (task.isSuccessful()) {
                                    com.google.firebase.auth.FirebaseAuth
                                            .getInstance()
                                            .signOut();
                                    final android.content.Intent intent =
                                            new android.content.Intent(
                                                    requireContext(),
                                                    MainActivity.class
                                            );
                                    // MainActivity is started before the hosting activity
                                    // finishes. The user lands there, and the home activity is no
                                    // longer on the back stack.
                                    startActivity(intent);
                                    requireActivity().finish();
                                } else {
                                    // A failed token deletion leaves the Firebase session as it
                                    // was, so pressing logout again retries the whole sequence.
                                    Toast.makeText(requireContext(), "Logout failed. Please, Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
    }

    /**
     * Checks for a signed-in user before any dialog appears. The user captured here is the one
     * deleted if Delete is pressed, even if the session changes while the dialog is open.
     */
    private void confirmDeleteAccount() {
        final com.google.firebase.auth.FirebaseUser user =
                com.google.firebase.auth.FirebaseAuth.getInstance()
                        .getCurrentUser();

        if (user == null) {
            android.widget.Toast.makeText(
                    requireContext(),
                    "No user is logged in.",
                    android.widget.Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // Nothing is deleted until the positive button is pressed, and Cancel only dismisses the
        // dialog.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle("Delete Account")
                .setMessage("Are you sure you want to delete your account? This action cannot be undone.")
                .setPositiveButton(
                        "Delete",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which
                            ) {
                                user.delete().addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        android.widget.Toast.makeText(
                                                requireContext(),
                                                "Account deleted successfully",
                                                android.widget.Toast.LENGTH_SHORT
                                        ).show();

                                        final android.content.Intent i = new android.content.Intent(
                                                requireContext(),
                                                MainActivity.class
                                        );
                                        // NEW_TASK combined with CLEAR_TASK throws away the
                                        // existing task, so MainActivity becomes the only screen
                                        // and back cannot return here.
                                        i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                    } else {
                                        // An unsuccessful task can carry a null exception, so the
                                        // toast falls back to a fixed text instead of reading a
                                        // message from null.
                                        String errorMsg =
                                                task.getException() != null
                                                        ? task.getException().getMessage()
                                                        : "Unknown error";
                                        android.widget.Toast.makeText(
                                                requireContext(),
                                                "Account deletion failed: " + errorMsg,
                                                android.widget.Toast.LENGTH_LONG
                                        ).show();
                                        // Every failure, whatever its cause, is followed by the
                                        // re-authentication hint, which appears after the failure
                                        // toast.
                                        showReauthenticateMessage();
                                    }
                                });
                            }
                        }
                )
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void showReauthenticateMessage() {
        Toast.makeText(
                requireContext(),
                "Please re-authenticate to delete your account.",
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Passes the fragment's context to Connectivity. requireContext throws if the fragment is not
     * attached, so this must only run while it is.
     */
    private boolean isOnline() {
        return Connectivity.isConnected(requireContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialization and the first ad load both start here, before any view exists. An ad may
        // therefore already be loaded by the first press of the ad button.
        MobileAds.initialize(
                requireContext(),
                HomeFragment::onMobileAdsInitialized
        );
        loadRewardedAd();
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(
                R.layout.fragment_home,
                container,
                false
        );
        // auth must be assigned before updateWelcomeText, which reads the current user through it.
        auth = com.google.firebase.auth.FirebaseAuth.getInstance();
        welcomeText = view.findViewById(R.id.welcomeTextView);

        // The greeting is set only when the view is created, so a later sign-in change shows up
        // only after the view is rebuilt.
        updateWelcomeText();

        // Each ID must exist in fragment_home. If one is missing, findViewById returns null and
        // the matching setOnClickListener call below throws.
        final Button upcomingBtn = view.findViewById(R.id.IDuc);
        final Button nowPlayingBtn = view.findViewById(R.id.IDnowplay);
        final Button popularBtn = view.findViewById(R.id.IDpopular);
        final Button topRatedBtn = view.findViewById(R.id.IDtoprated);
        final Button searchBtn = view.findViewById(R.id.IDSearch);
        final Button tvSeriesBtn = view.findViewById(R.id.IDtvseries);
        final Button showAdBtn = view.findViewById(R.id.IDShowAd);
        logoutButton = view.findViewById(R.id.LogoutID);
        deleteAccountButton = view.findViewById(R.id.deleteAccoutID);

        // The upcoming, now-playing, popular, top-rated and search handlers go through
        // launchIfOnline. The TV series, ad, logout and delete handlers do not.
        upcomingBtn.setOnClickListener(
                this::onUpcomingClicked
        );
        nowPlayingBtn.setOnClickListener(
                this::onNowPlayingClicked
        );
        popularBtn.setOnClickListener(
                this::onPopularClicked
        );

        topRatedBtn.setOnClickListener(
                this::onTopRatedClicked
        );

        searchBtn.setOnClickListener(
                this::onSearchClicked
        );
        tvSeriesBtn.setOnClickListener(
                this::onTvSeriesClicked
        );
        showAdBtn.setOnClickListener(
                this::onShowAdClicked
        );

        logoutButton.setOnClickListener(
                this::onLogoutClicked
        );

        deleteAccountButton.setOnClickListener(
                this::onDeleteAccountClicked
        );

        return view;

    }

    private void onUpcomingClicked(final View v) {
        launchIfOnline(this::openUpcomingMovies);
    }

    private void onNowPlayingClicked(final View v) {
        launchIfOnline(this::openNowPlaying);
    }

    private void onPopularClicked(final View v) {
        launchIfOnline(this::openPopularMovies);
    }

    private void onTopRatedClicked(final View v) {
        launchIfOnline(this::openTopRated);
    }

    private void onSearchClicked(final View v) {
        launchIfOnline(this::openSearch);
    }

    /**
     * Unlike the movie buttons, this opens TVCATEGORY without checking connectivity first.
     */
    private void onTvSeriesClicked(final View v) {
        startActivity(
                new Intent(
                        requireContext(),
                        TVCATEGORY.class
                )
        );
    }

    private void onShowAdClicked(final View v) {
        showRewardedAd();
    }

    private void onLogoutClicked(final View v) {
        logout();
    }

    private void onDeleteAccountClicked(final View v) {
        confirmDeleteAccount();
    }

    private static void onMobileAdsInitialized(
            final InitializationStatus s
    ) {
    }

    /**
     * These openers are reached only through launchIfOnline, so each one runs only after a
     * connection was reported.
     */
    private void openUpcomingMovies() {
        startActivity(
                new Intent(
                        requireContext(),
                        UpcomingMovieActivity.class
                )
        );
    }

    private void openNowPlaying() {
        startActivity(
                new Intent(
                        requireContext(),
                        second.class
                )
        );
    }

    private void openPopularMovies() {
        startActivity(
                new Intent(
                        requireContext(),
                        popular.class
                )
        );
    }

    private void openTopRated() {
        startActivity(
                new Intent(
                        requireContext(),
                        toprated.class
                )
        );
    }

    private void openSearch() {
        startActivity(
                new Intent(
                        requireContext(),
                        search.class
                )
        );
    }


    /**
     * Each call replaces rewardedAd with the result: the loaded ad on success, or null on
     * failure.
     */
    private void loadRewardedAd() {
        // The ad unit ID comes from a string resource, and the request is built with default
        // settings.
        RewardedAd.load(
                requireContext(),
                getString(R.string.interstitial_my),
                new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showRewardedAd report the ad as not
                        // loaded instead of showing an earlier one.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }
                }
        );
    }

    private void showRewardedAd() {
        // The connectivity check comes first, so even an ad that is already loaded is not shown
        // while offline.
        if (!isOnline()) {
            Toast.makeText(
                    requireContext(),
                    "Please Check Your Internet Connection",
                    Toast.LENGTH_LONG
            ).show();
            return;
        }
        if (rewardedAd != null) {
            // The reward callback runs only when the ads SDK grants a reward, so a user who leaves
            // the ad early gets no thank-you toast.
            rewardedAd.show(
                    requireActivity(),
                    HomeFragment.this::onAdRewardEarned
            );
            // An ad shows once: the next press gets a fresh one, whether or not a reward came.
            rewardedAd = null;
            loadRewardedAd();
            return;
        }
        // Reached while the first load is still pending or after a failed load, since both cases
        // leave rewardedAd null.
        Toast.makeText(
                requireContext(),
                "Ad not loaded yet",
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * The reward's amount and type are not read, so every earned reward gets the same toast.
     */
    private void onAdRewardEarned(RewardItem ignored) {
        Toast.makeText(
                requireContext(),
                "Thank you so much for supporting us",
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Leaves the text unchanged when nobody is signed in. Anonymous users, and users without a
     * display name, get a fixed greeting instead of a display name.
     */
    private void updateWelcomeText() {
        // For example, a non-anonymous user whose display name is "Movie Fan" sees "Welcome Movie
        // Fan", and one whose display name is null sees "Welcome!".
        if (auth.getCurrentUser() != null) {
            if (auth.getCurrentUser().isAnonymous()) {
                welcomeText.setText("Welcome Anonymous!");
            } else {
                String name = auth.getCurrentUser().getDisplayName();
                welcomeText.setText(name != null ? "Welcome " + name : "Welcome!");
            }
        }
    }
}
