/*
 * Opens each watch-provider screen with an "id", then drives its country picker and checks the
 * flatrate, rent and buy lists, together with the toast shown for a country that has no providers.
 * count() returns -1 when a list has no adapter, which tells a cleared list apart from an empty
 * one. It reuses TrailerActivityTest's idle and row helpers, and the movie and TV screens run
 * through the same grids scenario.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static app123456789999.com.example.adnanarmanfamiga.movieapp.TrailerActivityTest.idle;
import static app123456789999.com.example.adnanarmanfamiga.movieapp.TrailerActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.home.ViewIds;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WatchProvidersActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WatchTVProvidersActivity;
import app123456789999.com.example.adnanarmanfamiga.movieapp.watchProvider.WebViewActivity;

/** The movie and TV watch-provider screens ("id") on the TMDB stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchProvidersTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static int count(Activity a, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        // -1 for a missing adapter, distinct from 0 for an adapter with no rows.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private void grids(Class<? extends Activity> screen, int id, String kind) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        CountryCodePicker picker = a.findViewById(ViewIds.countryCodePicker);
        // The picker starts on IN, where this title has no providers.
        idle(() -> "No watch providers available for IN".equals(ShadowToast.getTextOfLatestToast()));

        // Picking a country reloads all three lists for that locale.
        picker.setCountryForNameCode("US");
        // Waits on the buy list, then expects 2 buy, 1 flatrate and 1 rent provider.
        idle(() -> count(a, ViewIds.buyRecyclerView) == 2);
        assertEquals(1, count(a, ViewIds.flatrateRecyclerView));
        assertEquals(1, count(a, ViewIds.rentRecyclerView));

        row(a.findViewById(ViewIds.buyRecyclerView), 1).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.themoviedb.org/" + kind + "/" + id + "/watch?locale=US", web.getStringExtra("extra_url"));

        // A country without providers empties the lists instead of leaving the US ones under it.
        picker.setCountryForNameCode("FR");
        idle(() -> "No watch providers available for FR".equals(ShadowToast.getTextOfLatestToast()));
        // -1 means each adapter was removed, not merely emptied.
        assertEquals(-1, count(a, ViewIds.flatrateRecyclerView));
        assertEquals(-1, count(a, ViewIds.rentRecyclerView));
        assertEquals(-1, count(a, ViewIds.buyRecyclerView));
    }

    @Test
    public void movieProvidersForPickedCountry() throws Exception {
        grids(WatchProvidersActivity.class, 1006, "movie");
    }

    @Test
    public void tvProvidersForPickedCountry() throws Exception {
        grids(WatchTVProvidersActivity.class, 2006, "tv");
    }
}
