/*
 * Hosts one tab fragment at a time in mainFrameLayout. Three nav buttons each swap in a new
 * fragment instance, while the mood button starts a separate activity instead.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.home.LayoutIds;
import app.home.ProfileFragment;
import app.home.RecentChatsFragment;
import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem.EmotionBasedRecommenderActivity;

/**
 * The signed-in hub: Home first; the bottom bar switches to recent chats and the profile, and
 * opens the mood recommender.
 */
public class MAIN extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main_hub);

        findViewById(ViewIds.navHomeButton).setOnClickListener(v -> show(new HomeFragment()));
        findViewById(ViewIds.navChatsButton).setOnClickListener(v -> show(new RecentChatsFragment()));
        findViewById(ViewIds.navProfileButton).setOnClickListener(v -> show(new ProfileFragment()));
        findViewById(ViewIds.navMoodButton).setOnClickListener(
                v -> startActivity(new Intent(this, EmotionBasedRecommenderActivity.class)));

        // Only on first creation; after recreation the FragmentManager restores the fragment that
        // was shown, and adding Home again would replace it.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment is there. With no back stack entry, the back button
        // leaves the activity rather than returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.mainFrameLayout, fragment).commit();
    }
}
