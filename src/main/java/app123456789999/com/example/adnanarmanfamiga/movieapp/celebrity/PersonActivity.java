/*
 * Shows a person's profile. onCreate binds the views and sets up the collapsing toolbar, then
 * reads the "person_id" extra and, if it is present, makes one network request whose answer fills
 * the text fields, profile picture, credit list, social links and image grid. The three recycler
 * lists get their layout managers in bindViews but their real adapters only when the response
 * arrives. Each nested section of the answer (credits, external ids, images) is null-checked on
 * its own, so a partial answer still fills the sections it has.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity;

import app.home.DrawableIds;
import app.home.LayoutIds;
import app.home.StringIds;
import app.home.ViewIds;

import adapters.CreditAdapter;
import adapters.ImageAdapter;
import adapters.ImageLinkAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.NetworkRepo.MovieApiService;
import app123456789999.com.example.adnanarmanfamiga.movieapp.models.PersonDetailsResponse;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonActivity extends AppCompatActivity {

    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private ImageView profileImage;
    private TextView nameView, birthdayView, placeOfBirthView, biographyView, alsoKnownAsView;
    private RecyclerView castRecycler;
    /**
     * Starts as an empty adapter and is replaced by a new one once credits arrive.
     */
    private CreditAdapter castAdapter;
    private RecyclerView linksRecycler;
    /**
     * Assigned only in setExternalLinks; until then the links list has no adapter.
     */
    private ImageLinkAdapter linksAdapter;
    private RecyclerView imagesRecycler;

    private void bindViews() {
        collapsingToolbar = findViewById(ViewIds.collapsing_toolbar);
        toolbar = findViewById(ViewIds.toolbar);

        profileImage = findViewById(ViewIds.profile_image);

        nameView = findViewById(ViewIds.person_name);
        birthdayView = findViewById(ViewIds.person_birthday);
        placeOfBirthView = findViewById(ViewIds.person_place_of_birth);

        biographyView = findViewById(ViewIds.person_biography);

        alsoKnownAsView = findViewById(ViewIds.person_also_known_as);

        castRecycler = findViewById(ViewIds.cast_recycler);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // An empty adapter first, so the list has one before the request answers; setCastAdapter
        // swaps it out later.
        castAdapter = new CreditAdapter(this, new ArrayList<>());
        castRecycler.setAdapter(castAdapter);


        linksRecycler = findViewById(ViewIds.links_recycler);
        linksRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        imagesRecycler = findViewById(ViewIds.images_recycler);
        // Profile images are laid out in a three-column grid.
        imagesRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    }


    /**
     * Fetches the person and fills the screen. Retrofit runs this callback on the main thread,
     * which is why it can set views directly. A failed HTTP status or a network error is only
     * logged and leaves the screen as onCreate set it up.
     */
    private void loadPerson(int id) {
        String apiKey = getString(StringIds.api_key);
        // Asks the API to fold credits, external ids and images into the same reply, so this one
        // call covers every section below.
        String appendToResponse = "combined_credits,external_ids,images";

        MovieApiService.getInstance().getMovieApi()
                .getPersonDetails(id, apiKey, appendToResponse).enqueue(new Callback<PersonDetailsResponse>() {
            @Override
            public void onResponse(Call<PersonDetailsResponse> call, Response<PersonDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PersonDetailsResponse body = response.body();

                    nameView.setText(body.getName());
                    birthdayView.setText(body.getBirthday());
                    placeOfBirthView.setText(body.getPlaceOfBirth());
                    // Replaces the placeholder title from setupToolbar; since the expanded title
                    // is transparent, the name shows only once the toolbar collapses.
                    collapsingToolbar.setTitle(body.getName());

                    // No picture without a path, nor for a screen the user left before the answer
                    // came (Glide refuses a destroyed activity).
                    if (body.getProfilePath() != null && !isDestroyed()) {
                        // The path from the answer is appended to the image base URL with its
                        // fixed size segment.
                        String profileUrl = "https://image.tmdb.org/t/p/w500" + body.getProfilePath();
                        Glide.with(PersonActivity.this)
                                .load(profileUrl)
                                .centerCrop()
                                .into(profileImage);
                    }

                    biographyView.setText(body.getBiography());

                    // Fall back to the person's name when no alternative names are known
                    if (body.getAlsoKnownAs() != null && !body.getAlsoKnownAs().isEmpty())
                    {
                        // For example, a list of two names A and B becomes "A, B".
                        String alsoKnownAs = TextUtils.join(", ", body.getAlsoKnownAs());
                        alsoKnownAsView.setText(alsoKnownAs);

                    } else {
                        alsoKnownAsView.setText(body.getName());
                    }

                    if (body.getCombinedCredits() != null) {
                        // Only the cast part of the combined credits is shown.
                        List<PersonDetailsResponse.Credit> credits = body.getCombinedCredits().getCast();
                        setCastAdapter(credits);
                    }

                    if (body.getExternalIds() != null)
                    {
                        setExternalLinks(body.getExternalIds());

                    }

                    if (body.getImages() != null && body.getImages().getProfiles() != null) {
                        setImagesAdapter(body.getImages().getProfiles());
                    }

                } else {
                    Log.e("PersonActivity", "Failed to fetch person details: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PersonDetailsResponse> call, Throwable t) {
                Log.e("PersonActivity", "API call failed", t);
            }
        });
    }


    /**
     * Builds a new adapter rather than filling the empty one made in bindViews.
     */
    private void setCastAdapter(List<PersonDetailsResponse.Credit> castList) {
        castAdapter = new CreditAdapter(this, castList);
        castRecycler.setAdapter(castAdapter);
    }


    private void setImagesAdapter(List<PersonDetailsResponse.Images.Image> profiles) {
        ImageAdapter adapter = new ImageAdapter(this, profiles);
        imagesRecycler.setAdapter(adapter);

    }


    /**
     * Turns each non-null id into an icon plus profile URL, in the order Facebook, Instagram,
     * Twitter, IMDb. Only null skips an entry, so an empty string still counts as present. When
     * every id is null, the adapter gets an empty list.
     */
    private void setExternalLinks(PersonDetailsResponse.ExternalIds externalIds) {

        Log.d("EXTRA_IDS", "onResponse: " + externalIds.getFacebookId());

        List<ImageLinkAdapter.ImageLinkItem> items = new ArrayList<>();

        if (externalIds.getFacebookId() != null) {
            items.add(new ImageLinkAdapter.ImageLinkItem(DrawableIds.ic_facebook, "https://www.facebook.com/" + externalIds.getFacebookId()));
        }

        if (externalIds.getInstagramId() != null) {

            items.add(new ImageLinkAdapter.ImageLinkItem(DrawableIds.ic_instagram, "https://www.instagram.com/" + externalIds.getInstagramId()));
        }

        if (externalIds.getTwitterId() != null) {

            items.add(new ImageLinkAdapter.ImageLinkItem(DrawableIds.ic_twitter, "https://twitter.com/" + externalIds.getTwitterId()));
        }

        if (externalIds.getImdbId() != null) {

            items.add(new ImageLinkAdapter.ImageLinkItem(DrawableIds.ic_imdb, "https://www.imdb.com/name/" + externalIds.getImdbId()));
        }

        linksAdapter = new ImageLinkAdapter(this, items);
        linksRecycler.setAdapter(linksAdapter);
    }

    /**
     * Puts the toolbar in the action bar slot so the up arrow shows; onOptionsItemSelected handles
     * its press.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        collapsingToolbar.setTitle("Person Details");
        // A transparent expanded title hides the text while the header is open.
        collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_person);

        bindViews();
        setupToolbar();

        // -1 marks a missing extra. In that case no request is made, and the screen keeps its
        // placeholder title and empty lists.
        int personId = getIntent().getIntExtra("person_id", -1);

        Log.d("PersonActivity", "person_id: " + personId);

        if (personId != -1) {
            loadPerson(personId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
