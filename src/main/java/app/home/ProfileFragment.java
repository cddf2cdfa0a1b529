/*
 * Shows and edits the signed-in user's profile and opens that user's followers or following list.
 * onCreateView binds the views, then loadUserDetails reads the user's Firestore document into
 * userModel and fills the form. Save validates the inputs, copies them into userModel, fetches the
 * messaging token, and only when that fetch completes writes the whole model back. setLoading
 * swaps the progress bar and the Save button while either request runs. The follow buttons read
 * the user document again and list its stored user ids, each opening that user's profile screen.
 */
package app.home;

import adapters.UserListAdapter;

import kotlin.Unit;

import models.UserModel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.usermanager.ProfileActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.SharedPrefUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends Fragment {

    ImageView profileImage;
    RecyclerView userListView;
    EditText usernameInput;
    EditText emailInput;
    /**
     * Used for the follow-list read only; loading and saving the profile go through FirebaseUtil
     * instead.
     */
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    Button saveButton;
    ProgressBar progressBar;
    /**
     * Set by onUserDetailsLoaded and then changed in place by saveProfile; null until a load
     * succeeds.
     */
    UserModel userModel;
    CountryCodePicker countryPicker;
    Button followersButton, followingButton;

    public ProfileFragment() {
    }
    private void onSaveClicked(View view) {
        saveProfile();
    }

    private void onFollowersClicked(View view) {
        openFollowList("followers");
    }

    private void onFollowingClicked(View view) {
        openFollowList("following");
    }

    private void onTokenFetched(Task<String> task) {
        // If the fetch fails, userModel keeps whatever FCM token it already had. The profile is
        // written once the fetch has finished, so it carries the fetched token.
        if (task.isSuccessful()) {
            String token = task.getResult();
            userModel.setFcmToken(token);
        }
        saveUserDetails();
    }

    /**
     * Loading is cleared on both outcomes, so Save becomes usable again whether or not the write
     * went through.
     */
    private void onProfileSaved(Task<Void> task) {
        setLoading(false);
        if (task.isSuccessful()) {
            AndroidUtil.showToast(getContext(), "Updated successfully");
        } else {
            AndroidUtil.showToast(getContext(), "Updated failed");
        }
    }

    /**
     * Reads the document again on each click instead of using userModel, so the list shows the
     * stored array at that moment; type is the document field name, followers or following.
     */
    private void openFollowList(String type) {
        firestore.collection("users")
                .document(FirebaseUtil.currentUserId())
                .get()
                .addOnSuccessListener(snapshot -> {
                    showFollowList(type, snapshot);
                })
                .addOnFailureListener(e -> AndroidUtil.showToast(getContext(), "Failed to load the list"));
    }

    private void setClickListeners() {
        followersButton.setOnClickListener(this::onFollowersClicked);
        followingButton.setOnClickListener(this::onFollowingClicked);
    }

    private void onUserDetailsLoaded(Task<DocumentSnapshot> task) {
        setLoading(false);
        // A failed task and a missing document both end as null, since toObject returns null for a
        // document that does not exist.
        userModel = task.isSuccessful() ? task.getResult().toObject(UserModel.class) : null;
        // Without a loaded profile there is nothing to edit, so Save stays hidden.
        if (userModel == null) {
            // setLoading(false) above has just shown Save, so hiding it has to come after that
            // call.
            saveButton.setVisibility(View.GONE);
            AndroidUtil.showToast(getContext(), "Failed to load profile");
            return;
        }
        // An empty URL leaves the image view as the layout drew it instead of loading an empty
        // Uri.
        if(!userModel.getUserProfileUrl().isEmpty()){
            Uri uri = Uri.parse(userModel.getUserProfileUrl());
            AndroidUtil.setProfilePic(getContext(),uri,profileImage);
        }
        usernameInput.setText(userModel.getUserName());
        // For the anonymous account the auth email is a fixed placeholder address, so the stored
        // email is shown and left editable; for any other account the auth email is shown and
        // locked, and that is the value saveProfile saves.
        if(FirebaseUtil.email().equalsIgnoreCase("anonymous@gmail.com")) {
            emailInput.setText(userModel.getEmail());
            emailInput.setEnabled(true);
        } else {
            emailInput.setText(FirebaseUtil.email());
            emailInput.setEnabled(false);
        }
    }

    /**
     * Returns Unit so the method reference fits UserListAdapter's callback, which receives the
     * clicked user id.
     */
    private Unit openUserProfile(String userId) {
        Intent intent = new Intent(requireContext(), ProfileActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);

        return null;
    }

    private void showFollowList(String type, DocumentSnapshot snapshot) {
        if (snapshot == null) return;

        List<String> list;
        // instanceof is false for a missing field, so a document without this array gives an empty
        // list and an empty adapter.
        if (snapshot.get(type) instanceof List){
            list = (List<String>) snapshot.get(type);
        }
        else {
            list = new ArrayList<>();
        }

        if (list != null){
            userListView.setAdapter(
                    new UserListAdapter(list, this::openUserProfile)
            );
        }else{
            AndroidUtil.showToast(requireContext(),"You have no followers or You don't follow anyone yet");
        }
    }

    /**
     * Premium status comes from local shared preferences; a premium user is sent to the store's
     * subscription page through an ACTION_VIEW intent.
     */
    private void onPremiumClicked(View view) {
        if (SharedPrefUtil.isPremium(requireContext())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
            startActivity(intent);
        } else {
            AndroidUtil.showToast(requireContext(), "You don't have Premium Membership!");
        }
    }
    /**
     * Save and the progress bar are never visible together; each true call is followed by a false
     * call from a completion callback.
     */
    void setLoading(boolean isLoading){
        if (isLoading){
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    void saveProfile() {
        String username = usernameInput.getText().toString();
        // Rejects 0 to 2 characters, e.g. "ab" fails and "abc" passes; each failed check returns
        // before userModel changes or loading starts.
        if (username.isEmpty() || username.length() < 3) {
            usernameInput.setError("Username length should be at least 3 chars");
            return;
        }

        String country = countryPicker.getSelectedCountryEnglishName();
        String email = emailInput.getText().toString();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError("Please provide a valid email");
            return;
        }

        // The fields below are set after this request starts, but the listener runs later on the
        // main thread, after this method returns, so the model written in saveUserDetails already
        // holds the new name, country and email.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> onTokenFetched(task));

        userModel.setUserName(username);
        // The country name is stored upper-cased, e.g. a picker value of Germany is saved as
        // GERMANY.
        userModel.setCountry(country.toUpperCase());
        userModel.setEmail(email);

        setLoading(true);
    }
    /**
     * set writes the whole model to the current user's document, replacing its stored fields; the
     * only caller is onTokenFetched.
     */
    void saveUserDetails(){
        FirebaseUtil.currentUserDetails().set(userModel).addOnCompleteListener(task -> onProfileSaved(task));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(LayoutIds.profileLayoutId,container,false);
        profileImage = view.findViewById(ViewIds.profileImageId);
        usernameInput = view.findViewById(ViewIds.usernameInputId);
        emailInput = view.findViewById(ViewIds.emailInputId);
        saveButton = view.findViewById(ViewIds.saveButtonId);
        followersButton = view.findViewById(ViewIds.followersButtonId);
        followingButton = view.findViewById(ViewIds.followingButtonId);
        userListView = view.findViewById(ViewIds.userListViewId);
        LinearLayout premiumView = view.findViewById(ViewIds.premiumViewId);
        userListView.setLayoutManager(new LinearLayoutManager(requireContext()));

        countryPicker = view.findViewById(ViewIds.countryPickerId);
        progressBar = view.findViewById(ViewIds.progressBarId);

        // findViewById gives null when the layout has no premium row, so the listener is attached
        // only if the view exists.
        if (premiumView != null) {
            premiumView.setOnClickListener(this::onPremiumClicked);
        }
        // Has to run after progressBar and saveButton are bound, because setLoading changes both
        // straight away.
        loadUserDetails();

        saveButton.setOnClickListener(this::onSaveClicked);
        setClickListeners();

        return view;
    }
    void loadUserDetails(){

        setLoading(true);
        FirebaseUtil.currentUserDetails().get().addOnCompleteListener(task -> onUserDetailsLoaded(task));

    }

}
