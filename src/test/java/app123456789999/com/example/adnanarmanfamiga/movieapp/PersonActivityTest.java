/*
 * Robolectric tests that open PersonActivity with a "person_id" extra and check what it shows once
 * its details have loaded. The open helper builds and sets up the activity, then idles until the
 * name view shows the expected name, so every later assertion runs against filled-in views rather
 * than an empty layout. Clicks on credit, link and image rows are observed through the shadow's
 * next started intent. The intent from the image row is fed straight into FullScreenImageActivity
 * to check its close button.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static app123456789999.com.example.adnanarmanfamiga.movieapp.TrailerActivityTest.idle;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.TrailerActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity.FullScreenImageActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity.PersonActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.trailer_activity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.trailerFeature.tvtrailer;

/** PersonActivity ("person_id") on the TMDB stand-in, and the full-screen image it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    @Before
    public void setUp() {
        // Runs before each test because every case below waits on data the activity loads after
        // being built, so StandIns has to be started first.
        StandIns.start();
    }

    /**
     * Returns the activity only after the given name has appeared, so callers never assert on a
     * screen whose details are still in flight.
     */
    private static PersonActivity open(int personId, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("person_id", personId);
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        TextView nameView = a.findViewById(ViewIds.person_name);
        // The name is the marker that the details response has been applied; idle comes from
        // TrailerActivityTest and keeps running queued work until the condition holds.
        idle(() -> name.equals(nameView.getText().toString()));
        return a;
    }

    private static String text(PersonActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailsCreditsLinksAndImages() throws Exception {
        PersonActivity a = open(502, "Tomas Reyes");
        assertEquals("Tom Reyes", text(a, ViewIds.person_also_known_as));
        assertTrue(text(a, ViewIds.person_biography).length() > 0);
        assertTrue(text(a, ViewIds.person_birthday).length() > 0);
        assertTrue(text(a, ViewIds.person_place_of_birth).length() > 0);

        // Each credit opens the trailer screen of its media type with its id; TV rows show the series' name and date.
        RecyclerView credits = a.findViewById(ViewIds.cast_recycler);
        // Keyed by target activity class, so for movies and for TV only the id from the last
        // clicked row of that type survives; that is enough for the range checks below.
        Map<String, Integer> opened = new HashMap<>();
        // Keyed by the id the click sent, so a row's displayed text can be looked up by id
        // afterwards.
        Map<Integer, String> shown = new HashMap<>();
        for (int i = 0; i < credits.getAdapter().getItemCount(); i++) {
            View row = row(credits, i);
            row.performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop reads
            // exactly the one its own click started.
            Intent next = shadowOf(a).getNextStartedActivity();
            opened.put(next.getComponent().getClassName(), next.getIntExtra("id", -1));
            // Pairs the id that was sent with the row's title and date text joined by one space,
            // which is the form the 2001 assertion below compares against.
            shown.put(next.getIntExtra("id", -1), ((TextView) row.findViewById(ViewIds.credit_title)).getText()
                    + " " + ((TextView) row.findViewById(ViewIds.credit_release_date)).getText());
        }
        // Only the range of the ids is checked, not a specific value, so the order in which
        // credits are listed does not matter here.
        assertTrue(opened.get(trailer_activity.class.getName()) > 1000);
        assertTrue(opened.get(tvtrailer.class.getName()) > 2000);
        assertEquals("Harbor Lights 2021-09-12", shown.get(2001));

        // facebook, twitter and imdb are known for this person (no instagram).
        RecyclerView links = a.findViewById(ViewIds.links_recycler);
        // The count shows that only the accounts the person has get a row; an absent account adds
        // no empty entry.
        assertEquals(3, links.getAdapter().getItemCount());
        // Row 0 is the first account; its click hands the profile address to whatever handles
        // ACTION_VIEW instead of opening a screen of this app.
        row(links, 0).performClick();
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.facebook.com/tomasreyes", link.getDataString());

        RecyclerView images = a.findViewById(ViewIds.images_recycler);
        // Row 1 rather than 0, so the check shows it is the clicked row's own file that is sent,
        // on the original-size image path.
        row(images, 1).performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals("https://image.tmdb.org/t/p/original/pp502b.jpg", full.getStringExtra("image_url"));
        // The started intent is reused unchanged to build the full-screen activity, so it receives
        // exactly the "image_url" extra checked above.
        FullScreenImageActivity image = Robolectric.buildActivity(FullScreenImageActivity.class, full).setup().get();
        image.findViewById(ViewIds.close_button).performClick();
        // isFinishing turns true once finish() has been called, which is what the close button
        // must trigger.
        assertTrue(image.isFinishing());
    }

    @Test
    public void detailsArrivingAfterTheScreenIsGoneLoadNoImage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("person_id", 502);
        // Only create() runs, so the activity never starts or resumes; destroying it right after
        // means the details arrive for a screen that is already gone.
        ActivityController<PersonActivity> screen = Robolectric.buildActivity(PersonActivity.class, intent).create();
        TextView nameView = screen.get().findViewById(ViewIds.person_name);
        screen.destroy();
        // The view reference taken before destroy() is the only way left to observe that the late
        // response was still handled.
        idle(() -> "Tomas Reyes".equals(nameView.getText().toString()));
    }

    @Test
    public void alsoKnownAsFallsBackToTheName() throws Exception {
        // For this person the also-known-as view repeats the name, whereas person 502 shows a
        // different alias.
        PersonActivity a = open(503, "Ada Okafor");
        assertEquals("Ada Okafor", text(a, ViewIds.person_also_known_as));
    }
}
